/*
 * Keeps final, typed references to a form layout's title bar, Button, TextView, RecyclerView and
 * eight Zebra widgets. A subclass assigns them once through the protected constructor. Nothing
 * here reads or changes them.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class SymptomFormBaseBinding extends ViewDataBinding {
    public final Button button;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final TitleBar titleBar;
    public final Zebra zebra1;
    public final Zebra zebra2;
    public final Zebra zebra3;
    public final Zebra zebra4;
    public final Zebra zebra5;
    public final Zebra zebra6;
    public final Zebra zebra7;
    public final Zebra zebra8;

    /**
     * The eight Zebra parameters share a type and are assigned to zebra1 through zebra8 strictly
     * by position. A subclass must pass them in that order, because a swap still compiles.
     */
    protected SymptomFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button button, RecyclerView recyclerView, TitleBar titleBar, TextView textView, Zebra zebra1, Zebra zebra2, Zebra zebra3, Zebra zebra4, Zebra zebra5, Zebra zebra6, Zebra zebra7, Zebra zebra8) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.textView = textView;
        this.zebra1 = zebra1;
        this.zebra2 = zebra2;
        this.zebra3 = zebra3;
        this.zebra4 = zebra4;
        this.zebra5 = zebra5;
        this.zebra6 = zebra6;
        this.zebra7 = zebra7;
        this.zebra8 = zebra8;
    }
}
