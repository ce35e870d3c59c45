/*
 * Adds space to the right of and below the cells of a RecyclerView grid, and paints the theme's
 * listDivider in those gaps. getItemOffsets reserves the divider's intrinsic width and height,
 * except for the last column and the last row. Those are found from the adapter position, the item
 * count and the GridLayoutManager span count, which is 1 for other layout managers. onDraw paints,
 * for each visible child, a horizontal line under it and a vertical line to its right.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines between the cells of a grid list, drawn with the theme's list divider: a line under
 * every cell but the last row and right of every cell but the last column.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null when the theme gives no listDivider; then no offsets are added and nothing is drawn.
     */
    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The horizontal line is stretched by the divider width, so it also covers the
            // crossing with the vertical line to its right.
            int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
            // The vertical line runs from the child's top margin edge to its bottom margin edge,
            // at its right margin edge.
            top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            left = child.getRight() + params.rightMargin;
            mDivider.setBounds(left, top, left + mDivider.getIntrinsicWidth(), bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The last row is the final, possibly partial, row. E.g. 10 items in 3 spans leave 10 % 3
        // = 1, so only position 9; 9 items give positions 6 to 8.
        boolean lastRow = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        // Each item counts as one span, so in 3 spans positions 2, 5 and 8 end a row.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : mDivider.getIntrinsicWidth(), lastRow ? 0 : mDivider.getIntrinsicHeight());
    }
}
