/*
 * Holds the department screen's views as public final fields, each assigned once in the
 * constructor from views a subclass supplies.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class DepartmentBindingBase extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView changeHosText;
    public final TextView contentText;
    public final TextView depDesText;
    public final TextView depHosText;
    public final TextView depLevelText;
    public final TextView depNameText;
    public final ZRecyclerView recyclerView;
    public final TitleBar titleBar;

    /**
     * Arguments are positional. After the ImageView, ZRecyclerView and TitleBar, the six TextViews
     * become contentText, changeHosText, depDesText, depHosText, depLevelText and depNameText, in
     * that order. i is the local observable field count passed on to ViewDataBinding.
     */
    protected DepartmentBindingBase(DataBindingComponent component, View view, int i, ImageView imageView, ZRecyclerView zRecyclerView, TitleBar titleBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(component, view, i);
        this.iconImage = imageView;
        this.recyclerView = zRecyclerView;
        this.titleBar = titleBar;
        this.contentText = textView;
        this.changeHosText = textView2;
        this.depDesText = textView3;
        this.depHosText = textView4;
        this.depLevelText = textView5;
        this.depNameText = textView6;
    }
}
