/*
 * Scrolling-view behavior for a view below an AppBarLayout in a CoordinatorLayout. It acts like
 * its superclass, except that it logs the vertical fling velocity and the consumed vertical scroll
 * before passing each call on.
 */
package com.obdavia.hospital.patient.ui.index;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.melvarex.base.utils.LogUtils;

public class MyBehavior extends AppBarLayout.ScrollingViewBehavior {


    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to create a behavior named
     * in layout XML.
     */
    public MyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        LogUtils.logInfo("velocityY " + velocityY);
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        LogUtils.logInfo("dyConsumed " + dyConsumed);
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

}
