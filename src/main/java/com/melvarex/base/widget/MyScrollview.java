/*
 * Wraps NestedScrollView so that one listener hears each time the scroll position crosses into or
 * out of the bottom of the first child. onScrollChanged compares the visible bottom edge with that
 * child's measured height, and it calls the listener only when the result differs from the stored
 * flag.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * Tells its listener when scrolling reaches the bottom of the content and when it leaves it.
 */
public class MyScrollview extends NestedScrollView {

    private OnScrollToBottomListener mOnScrollToBottomListener;
    /**
     * Holds the last state reported to the listener. It starts false, so the first report is
     * always the arrival at the bottom.
     */
    private boolean mAtBottom;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        mOnScrollToBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no child there is no height to compare against. At offset 0 the check is skipped,
        // so a jump straight back to the top does not by itself report leaving the bottom.
        if (getChildCount() == 0 || t == 0) {
            return;
        }
        // For example, offset 600 plus a view height of 800 reaches a child measured at 1400, and
        // 1400 >= 1400 counts as the bottom.
        boolean atBottom = t + getHeight() >= getChildAt(0).getMeasuredHeight();
        if (atBottom != mAtBottom) {
            mAtBottom = atBottom;
            if (mOnScrollToBottomListener != null) {
                mOnScrollToBottomListener.onScrollBottomListener(atBottom);
            }
        }
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }
}
