/*
 * Keeps final references to seven views of one layout, an ImageView, a LinearLayout, a
 * RelativeLayout, a RecyclerView, a TitleBar and two TextViews, so code reaches them as fields. A
 * subclass finds the views and passes them to the protected constructor, which builds the
 * ViewDataBinding base first.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ProfileListBinding extends ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.RelativeLayout emptyLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final android.widget.TextView createText;
    public final android.widget.TextView joinText;
    /**
     * createText and joinText are both TextView, so swapping those two arguments compiles and
     * binds each field to the other view.
     */
    protected ProfileListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageView
        , android.widget.LinearLayout contentLayout
        , android.widget.RelativeLayout emptyLayout
        , android.support.v7.widget.RecyclerView recyclerView
        , com.melvarex.base.widget.TitleBar titleBar
        , android.widget.TextView createText
        , android.widget.TextView joinText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.createText = createText;
        this.joinText = joinText;
    }
}
