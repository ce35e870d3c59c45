/*
 * Adapts Glide to the image picker's ImageLoader interface. Each display call loads the path with
 * full disk caching and a default error image. It also remembers the activity, so that
 * clearMemoryCache can later wipe Glide's disk cache.
 */
package com.melvarex.base.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.melvarex.base.R;

public class GlideImageLoader implements ImageLoader {

    private Context mContext;

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {//显示图片
        // Keeps the latest activity; until displayImage has run, clearMemoryCache does nothing.
        mContext=activity;
        Glide.with(activity)
                .load(path)
                .error(R.mipmap.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }


    public void clearMemoryCache() {
        if(mContext!=null){
            // The disk cache is cleared on a new thread because the work is file I/O; the method
            // returns before the clearing finishes.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //清除缓存
                    Glide.get(mContext).clearDiskCache();
                }
            }).start();
        }
    }
}
