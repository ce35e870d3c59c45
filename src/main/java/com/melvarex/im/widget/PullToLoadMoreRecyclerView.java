/*
 * Watches touches before the RecyclerView handles them. When a drag moves down by more than the
 * touch slop while the list can't scroll further up, it calls onLoadMore. Every scroll callback
 * calls onScolling. Each event is still passed to super, so normal scrolling is unaffected.
 */
package com.melvarex.im.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A RecyclerView that asks for older items when it is pulled down at its top.
 */
public class PullToLoadMoreRecyclerView extends RecyclerView {
    private OnPullToLoadMoreListener mListener;
    private final int mTouchSlop;
    private float mDownY;

    public PullToLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullToLoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Also fires for layout passes that report a zero delta, not only for drags and
                // flings.
                if (mListener != null) mListener.onScolling();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // The down position is the reference from which later moves are measured.
            mDownY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && mListener != null
                && e.getY() - mDownY > mTouchSlop && !canScrollVertically(-1)) {
            // Resetting the reference means each further onLoadMore needs another slop of pull.
            // With a slop of 16, one drag 60 pixels past the top can fire at 17, 34 and 51, which
            // is three calls.
            mDownY = e.getY();
            mListener.onLoadMore();
        }
        return super.dispatchTouchEvent(e);
    }

    public void setOnPullToLoadMoreListener(OnPullToLoadMoreListener listener) {
        mListener = listener;
    }

    public interface OnPullToLoadMoreListener {
        void onLoadMore();

        void onScolling();
    }
}
