// Stand-in for hongyang's TagFlowLayout: a FlowLayout of the adapter's tag views that reports taps.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            // Tags here are the adapter's own views with no selection state; the library wraps
            // each in a checkable TagView and passes that to onTagClick.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }
}
