/*
 * Keeps final, typed references to the views of one layout so callers reach them directly instead
 * of searching the view tree. A subclass finds each view and passes it to the protected
 * constructor. The constructor forwards its first three arguments to ViewDataBinding and stores
 * the rest in public fields that are set once and never reassigned.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class CalendarBinding extends ViewDataBinding {
    public final LinearLayout explainLayout;
    public final ImageView explainIcon;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView daysText;
    public final TextView monthText;

    /**
     * Views arrive by position, so the casts in CalendarBindingImpl must stay in this parameter
     * order.
     */
    protected CalendarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, 
            LinearLayout explainLayout, ImageView explainIcon, ImageView leftIcon, ImageView rightIcon, 
            RecyclerView recyclerView, TitleBar titleBar, TextView daysText, TextView monthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.explainLayout = explainLayout;
        this.explainIcon = explainIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.daysText = daysText;
        this.monthText = monthText;
    }

}
