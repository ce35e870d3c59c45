/*
 * Stacks a 44 dp tab row, a 1 px line and a container that holds, from bottom to top, the content
 * view, a tinted mask and a frame with one panel per tab. Tapping a tab highlights it, shows its
 * panel over the content with the mask, and reports the tab's index in the row. Tapping the same
 * tab, tapping the mask or calling closeMenu hides the panel and the mask and resets the
 * highlight. setDropDownMenu must run before any tab is tapped, and popupViews needs at least as
 * many views as tabTexts, since each tab looks up a panel.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.R;

import java.util.List;

/**
 * A row of tabs over a content view; a tab opens its panel over the content, a second tap or
 * closeMenu() shuts it. Tabs sit at even child indexes of the row with dividers between them, and
 * the listener gets that index.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Unselected and selected tab text colours, read once here.
     */
    private final int mTextColor;
    private final int mSelectedColor;
    private final LinearLayout mTabMenuView;
    private final FrameLayout mContainerView;
    private FrameLayout mPopupMenuViews;
    private View mMaskView;
    /**
     * Row child index of the open tab, always even, or -1 when no tab is open.
     */
    private int mCurrentTabPosition = -1;
    private OnDropDownMenuListener mOnDropDownMenuListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextColor = ContextCompat.getColor(context, R.color.colorText);
        mSelectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        setOrientation(VERTICAL);
        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setOrientation(HORIZONTAL);
        mTabMenuView.setBackgroundColor(Color.WHITE);
        addView(mTabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dpTpPx(44)));
        View underLine = new View(context);
        underLine.setBackgroundColor(ContextCompat.getColor(context, R.color.colorLineBackground));
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mContainerView = new FrameLayout(context);
        addView(mContainerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnDropDownMenuListener(OnDropDownMenuListener listener) {
        mOnDropDownMenuListener = listener;
    }

    /**
     * tabTexts.get(i) opens popupViews.get(i); contentView fills the space under the tabs.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Clearing both rows first lets a later call replace the whole menu.
        mTabMenuView.removeAllViews();
        mContainerView.removeAllViews();
        // Tabs and 1 px dividers interleave: three tabs become tab, divider, tab, divider, tab at
        // indexes 0 to 4, so tab k sits at index 2k.
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i));
            if (i < tabTexts.size() - 1) {
                View divider = new View(getContext());
                divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorLineBackground));
                LayoutParams params = new LayoutParams(1, LayoutParams.MATCH_PARENT);
                // Each divider is inset 12 dp at the top and bottom of the 44 dp row.
                params.topMargin = params.bottomMargin = dpTpPx(12);
                mTabMenuView.addView(divider, params);
            }
        }
        // The add indexes fix the stacking order: content at 0 lowest, mask at 1, panel frame at 2
        // on top.
        mContainerView.addView(contentView, 0);
        mMaskView = new View(getContext());
        mMaskView.setBackgroundColor(Color.parseColor("#88888888"));
        mMaskView.setVisibility(GONE);
        // A tap on the mask outside the panel closes the menu.
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mContainerView.addView(mMaskView, 1);
        mPopupMenuViews = new FrameLayout(getContext());
        mPopupMenuViews.setVisibility(GONE);
        // The panel frame wraps its content height, so the mask below it stays visible and can be
        // tapped.
        mContainerView.addView(mPopupMenuViews, 2,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Panels are added visible, and switchMenu hides all but the chosen one.
        for (View popupView : popupViews) {
            popupView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mPopupMenuViews.addView(popupView);
        }
    }

    private void addTab(String text) {
        final TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(mTextColor);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tab);
            }
        });
        // Equal weights spread the tabs evenly across the row.
        mTabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Text of the open tab, e.g. the choice made in its panel.
     */
    public void setTabText(String text) {
        // Relabels the open tab and is ignored when none is open, so call it before closeMenu.
        if (mCurrentTabPosition != -1) {
            ((TextView) mTabMenuView.getChildAt(mCurrentTabPosition)).setText(text);
        }
    }

    /**
     * Only the frame and the mask are hidden; the open panel keeps its visibility until the next
     * switchMenu sets every panel again.
     */
    public void closeMenu() {
        if (mCurrentTabPosition != -1) {
            ((TextView) mTabMenuView.getChildAt(mCurrentTabPosition)).setTextColor(mTextColor);
            mPopupMenuViews.setVisibility(GONE);
            mMaskView.setVisibility(GONE);
            mCurrentTabPosition = -1;
        }
    }

    private void switchMenu(View target) {
        // Steps over even indexes only, which are the tabs; the panel for row index i is child i/2
        // of the frame, e.g. the tab at 2 uses panel 1.
        for (int i = 0; i < mTabMenuView.getChildCount(); i += 2) {
            TextView tab = (TextView) mTabMenuView.getChildAt(i);
            View popupView = mPopupMenuViews.getChildAt(i / 2);
            if (tab == target) {
                // Tapping the open tab closes the menu, and the loop still goes on to reset the
                // other tabs.
                if (mCurrentTabPosition == i) {
                    closeMenu();
                } else {
                    mCurrentTabPosition = i;
                    tab.setTextColor(mSelectedColor);
                    popupView.setVisibility(VISIBLE);
                    mPopupMenuViews.setVisibility(VISIBLE);
                    mMaskView.setVisibility(VISIBLE);
                    if (mOnDropDownMenuListener != null) {
                        // The listener receives the row index (0, 2, 4 …), not the tab's ordinal.
                        mOnDropDownMenuListener.onTabItemClick(i);
                    }
                }
            } else {
                // Every other tab is reset and its panel hidden, so tapping a new tab while one is
                // open switches to it directly.
                tab.setTextColor(mTextColor);
                popupView.setVisibility(GONE);
            }
        }
    }

    public int dpTpPx(float value) {
        // Converts dp to px, rounded to nearest: 44 dp at density 2.75 gives 121.0 + 0.5,
        // truncated to 121; 12 dp at density 1.5 gives 18.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) + 0.5f);
    }

    public interface OnDropDownMenuListener {
        void onTabItemClick(int position);
    }
}
