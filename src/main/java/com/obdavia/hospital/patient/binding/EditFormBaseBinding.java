/*
 * Exposes the views of an edit form screen as final fields: a save button, a content edit text,
 * two image views, a divider, a content layout, a ZRecyclerView, a TitleBar and three Zebra views.
 * A subclass resolves them once and passes them in the order of the protected constructor's
 * parameters.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class EditFormBaseBinding extends ViewDataBinding {

    // views
    public final Button saveButton;
    public final EditText contentEdit;
    public final ImageView imageView;
    public final ImageView radioIcon;
    public final View divider;
    public final LinearLayout contentLayout;
    public final ZRecyclerView recyclerView;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final Zebra nameZebra;
    public final Zebra phoneZebra;
    public final Zebra titleZebra;

    /**
     * Parameters are positional and several share a type (two ImageViews, three Zebras), so
     * swapping arguments still compiles but binds the wrong view; root and localFieldCount go to
     * ViewDataBinding first.
     */
    protected EditFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button saveButton, EditText contentEdit, ImageView imageView, ImageView radioIcon, View divider, LinearLayout contentLayout, ZRecyclerView recyclerView,    com.melvarex.base.widget.TitleBar titleBar, Zebra nameZebra, Zebra phoneZebra, Zebra titleZebra) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.contentEdit = contentEdit;
        this.imageView = imageView;
        this.radioIcon = radioIcon;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.nameZebra = nameZebra;
        this.phoneZebra = phoneZebra;
        this.titleZebra = titleZebra;
    }
}
