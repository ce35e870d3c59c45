package com.melvarex.im.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.d.b.b_2;
import com.bumptech.glide.g_2;
import com.lzy.imagepicker.c.a_2;
import com.melvarex.im.R;

public class ImGlideImageLoader implements a_2 {
    private Context mContext;
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        mContext=activity;
        g_2.a(activity).a(path).b(R.mipmap.default_image).a(b_2.ALL).a(imageView);
    }
    public void clearMemoryCache() {

        if (mContext!=null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    g_2.a(mContext).i();
                }
            }).start();

        }

    }
}
