/*
 * Gives typed, public final access to nine views of one layout on a ViewDataBinding subclass.
 * These include an EditText, a CircleImageView avatar, a TitleBar, a DropChooseLayout and a
 * ZebraInputLayout. Subclasses map the inflated tree and pass each view to the protected
 * constructor, and the class declares no bindable variable.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileEditBinding extends android.databinding.ViewDataBinding {

    public final DropChooseLayout dropChooseLayout;
    public final EditText editText;
    public final CircleImageView avatar;
    public final ImageView image;
    public final RelativeLayout container;
    public final TextView textView;
    public final TitleBar titleBar;
    public final ZebraInputLayout zebraInputLayout;
    public final Zebra zebra;

    /**
     * localFieldCount goes straight to ViewDataBinding. Each view is stored once, and because the
     * fields are final, none can be swapped out after construction.
     */
    protected ProfileEditBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , DropChooseLayout dropChooseLayout
            , EditText editText
            , CircleImageView avatar
            , ImageView image
            , RelativeLayout container
            , TextView textView
            , TitleBar titleBar
            , ZebraInputLayout zebraInputLayout
            , Zebra zebra) {
        super(bindingComponent, root_, localFieldCount);
        this.dropChooseLayout = dropChooseLayout;
        this.editText = editText;
        this.avatar = avatar;
        this.image = image;
        this.container = container;
        this.textView = textView;
        this.titleBar = titleBar;
        this.zebraInputLayout = zebraInputLayout;
        this.zebra = zebra;
    }
}
