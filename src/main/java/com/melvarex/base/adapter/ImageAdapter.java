/*
 * Data-binding adapters for the image attribute: when the bound path is non-empty, Glide loads it
 * into the view, and a null or empty path leaves the current image unchanged.
 */
package com.melvarex.base.adapter;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 加载图片的适配器
 */

public class ImageAdapter {

    @BindingAdapter("bind:image")
    public static void setImage(CircleImageView iv, String path) {
        if (!TextUtils.isEmpty(path)) {
            Glide.with(iv.getContext()).load(path).into(iv);
        }
    }

    @BindingAdapter("bind:image")
    public static void setImage(ImageView iv, String path) {
        if (!TextUtils.isEmpty(path)) {
            Glide.with(iv.getContext()).load(path).into(iv);
        }
    }
}
