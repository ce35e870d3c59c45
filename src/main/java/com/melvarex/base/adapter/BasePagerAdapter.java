/*
 * Pages a fixed list of already-built views in a ViewPager, where each page's key object is the
 * view itself, added on instantiate and removed on destroy.
 */
package com.melvarex.base.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 有界面层次的PagerAdapter(ViewPaget适配器)
 */

public class BasePagerAdapter<T extends View> extends PagerAdapter {


    protected List<T> mDatas;

    public BasePagerAdapter(List<T> data) {
        // A null list becomes empty, so getCount returns 0 rather than throwing.
        if (data == null) {
            data = new ArrayList<>();
        }
        mDatas = data;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mDatas.get(position));
        // Returning the same view that was added lets isViewFromObject match pages by identity.
        return mDatas.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mDatas.get(position));
    }

}
