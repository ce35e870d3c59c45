/*
 * Glide-backed loader for the image picker: displayImage loads a path with a placeholder and full
 * disk caching, and stores the activity so clearMemoryCache has a context to pass to Glide.
 */
package com.melvarex.im.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.im.R;

public class ImGlideImageLoader implements ImageLoader {
    private Context mContext;
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        mContext=activity;
        Glide.with(activity).load(path).placeholder(R.mipmap.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
    /**
     * Does nothing before displayImage has run. Otherwise it clears Glide's disk cache on a new
     * thread, because Glide does not allow that call on the main thread.
     */
    public void clearMemoryCache() {

        if (mContext!=null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(mContext).clearDiskCache();
                }
            }).start();

        }

    }
}
