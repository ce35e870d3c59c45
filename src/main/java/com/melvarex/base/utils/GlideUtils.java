/*
 * Loads a URL into an ImageView with Glide. A null or empty URL loads an empty string with errorId
 * as both placeholder and error, so that image is shown.
 */
package com.melvarex.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void show(Context context, ImageView imageView, String url, int errorId) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load("").placeholder(errorId).error(errorId).into(imageView);
            return;
        }
        Glide.with(context).load(url).error(errorId).into(imageView);
    }
}
