/*
 * Holds final references to the fifteen views of a form screen: a StateButton, a remark EditText,
 * four ImageText options, three ImageViews, four TextViews, a title bar and a Zebra view. A
 * subclass finds the views and passes them once through the constructor, and the fields never
 * change afterward.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarex.base.widget.ImageText;
import com.melvarex.base.widget.StateButton;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class SubmitFormBaseBinding extends ViewDataBinding{



    // views
    @NonNull
    public final StateButton btnSave;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final ImageText itAe;
    @NonNull
    public final ImageText itBe;
    @NonNull
    public final ImageText itConventional;
    @NonNull
    public final ImageText itMax;
    @NonNull
    public final ImageView ivHeart1;
    @NonNull
    public final ImageView ivHeart2;
    @NonNull
    public final ImageView ivHeart3;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final Zebra zlName;

    /**
     * The three ImageView and four TextView parameters are positional. A subclass that passes
     * ivHeart2's view as ivHeart1, or tv1's view as tvData, still compiles but binds the wrong
     * view.
     */
    protected SubmitFormBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , StateButton btnSave
        , EditText etRemark
        , ImageText itAe
        , ImageText itBe
        , ImageText itConventional
        , ImageText itMax
        , ImageView ivHeart1
        , ImageView ivHeart2
        , ImageView ivHeart3
        , TitleBar titleBar
        , TextView tv1
        , TextView tv2
        , TextView tv3
        , TextView tvData
        , Zebra zlName
    ) {
        // The superclass constructor must run first, so every view field is assigned only after
        // ViewDataBinding has been given the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etRemark = etRemark;
        this.itAe = itAe;
        this.itBe = itBe;
        this.itConventional = itConventional;
        this.itMax = itMax;
        this.ivHeart1 = ivHeart1;
        this.ivHeart2 = ivHeart2;
        this.ivHeart3 = ivHeart3;
        this.titleBar = titleBar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvData = tvData;
        this.zlName = zlName;
    }
}
