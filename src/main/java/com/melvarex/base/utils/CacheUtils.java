/*
 * Stores and loads Serializable models through ACache, rooted at the app's files directory. Models
 * are keyed by the class's simple name, so each simple name holds at most one model and same-named
 * classes from different packages share a slot.
 */
package com.melvarex.base.utils;

import android.content.Context;

import com.melvarex.base.cache.ACache;

import java.io.Serializable;

public class CacheUtils {

    private ACache mACache;

    public CacheUtils(Context context) {
        mACache = ACache.get(context.getFilesDir());
    }

    public <T extends Serializable> T getModel(Class<? extends T> clazz) {
        String key = clazz.getSimpleName();
        return (T) mACache.getAsObject(key);
    }

    public <T extends Serializable> void putModel(T model) {
        if (null != model) {
            mACache.put(model.getClass().getSimpleName(), model);
        }
    }

    public void clear() {
        mACache.clear();
    }
}
