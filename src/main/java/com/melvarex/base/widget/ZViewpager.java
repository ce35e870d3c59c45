/*
 * A ViewPager that never intercepts touch events, so touches go to its children first; the pager
 * can only swipe through its own onTouchEvent, when no child takes the touch.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ZViewpager extends ViewPager {
    public ZViewpager(Context context) {
        super(context);
    }

    public ZViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 从不拦截触摸事件，全部交给子View处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
