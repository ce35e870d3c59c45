// Stand-in for FlycoTabLayout's SegmentTabLayout: a row of titled segments, the current one
// filled; a tap selects a segment and reports it.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    private static final int COLOR = Color.rgb(0x21, 0x96, 0xf3);

    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes are ignored here, whereas FlycoTabLayout's SegmentTabLayout reads its
     * colours, corner radius and indicator style from them; this stub always uses fixed colours.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrentTab) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(mCurrentTab, Math.max(0, titles.length - 1)));
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setBackgroundColor(i == position ? COLOR : Color.WHITE);
            tab.setTextColor(i == position ? Color.WHITE : COLOR);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
