/*
 * Item decoration for grid RecyclerViews that reserves a gap of spacing pixels between cells and
 * paints those gaps with one solid-colour Paint. getItemOffsets spreads the horizontal gaps across
 * the columns and adds bottom space on every row except the last, using getSpanCount and
 * isLastRow. onDraw then fills a strip below and a strip to the right of each attached child. The
 * span and row/column tests handle GridLayoutManager and StaggeredGridLayoutManager, with the
 * staggered case depending on orientation.
 */
package com.obdavia.hospital.patient.ui.signIn;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int spacing;

    public GridDividerDecoration(int spacing, int color) {
        this.spacing = spacing;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Uses the layout position, not the adapter position, so the offsets follow where the view
        // is actually placed.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // 列数
        int spanCount = getSpanCount(parent);
        // item总数
        int childCount = parent.getAdapter().getItemCount();
        // 是否为最后一行
        boolean isLastRow = isLastRow(parent, itemPosition, spanCount, childCount);
        // 是否为最后一列
        boolean isLastColum = isLastColumn(parent, itemPosition, spanCount, childCount);

        /** 均分 */
        //列间距
        int columnSpacing = spacing * (spanCount - 1) / spanCount;
        // The left and right insets of every column add up to columnSpacing, so all cells shrink
        // by the same width. Example: spacing 12 and 4 columns give columnSpacing 9 and itemWidth
        // 3. Column 0 gets 0/9 and column 1 gets 3/6, so the gap between them is 9 + 3 = 12.
        int itemWidth = (spacing - columnSpacing);
        int left = itemWidth * (itemPosition % spanCount);
        int right = columnSpacing - left;
        /** 对应rect.set(0,0,0,0) 每个矩形边框距离item四个方向上的距离*/
        outRect.set(left, 0, right, isLastRow ? 0 : spacing);
    }

    /**
     * ItemDecoration.onDraw runs before the item views draw, so any part of a strip that overlaps
     * a cell is hidden beneath it.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        drawDividers(c, parent);
    }

    /**
     * Paints the space reserved in getItemOffsets. A strip spacing tall sits under each child,
     * across its width. A strip spacing wide sits to its right and reaches spacing below the
     * child, so the corner where the two strips meet is filled too. Only children currently
     * attached are drawn.
     */
    private void drawDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            final int left = child.getLeft();
            final int right = child.getRight();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + spacing;
            if (paint != null)
               canvas.drawRect(left, top, right, bottom, paint);

            final int top2 = child.getTop();
            final int bottom2 = child.getBottom() + spacing;
            final int left2 = child.getRight() + params.rightMargin;
            final int right2 = left2 + spacing;
            if (paint != null)
                canvas.drawRect(left2, top2, right2, bottom2, paint);
        }
    }

    /**
     * 是否为最后一列
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        // For grids and vertical staggered layouts, a position ends a row when pos + 1 is a
        // multiple of spanCount; with 7 spans that is position 6, 13 and so on.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0){
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0){
                    return true;
                }
            } else {
                // In a horizontal staggered layout the spans run down, so the last column is every
                // position past the last full group: 10 items in 4 spans round down to 8, so
                // positions 8 and 9 qualify.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否为最后一行
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                               int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The row count rounds up: 31 items in 7 columns give 4 full rows plus one, so 5 rows,
            // and position 28 lies in row 28 / 7 + 1 = 5, the last one.
            int lines = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            if (lines == (pos/spanCount + 1)){
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Uses the same round-down as the horizontal case in isLastColumn, so only
                // positions at or beyond the last multiple of spanCount count as the last row.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount){
                    return true;
                }
            } else {
                if ((pos + 1) % spanCount == 0){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns -1 when the layout manager is neither grid type.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }
}
