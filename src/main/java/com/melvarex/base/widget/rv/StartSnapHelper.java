/*
 * Changes LinearSnapHelper so that the chosen view settles with its start on the list's padded
 * start edge instead of at the centre. findSnapView keeps the first visible item while enough of
 * it remains; otherwise it picks the next one, or nothing at the end of the list.
 * calculateDistanceToFinalSnap returns how far that view's start is from the start edge. One
 * OrientationHelper per axis is cached and rebuilt when the layout manager changes.
 */
package com.melvarex.base.widget.rv;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the item nearest the start edge to that edge, instead of to the centre.
 */
public class StartSnapHelper extends LinearSnapHelper {

    private OrientationHelper mHorizontalHelper;
    private OrientationHelper mVerticalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Axes the manager can't scroll stay 0, so a vertical list gets [0, dy]. For example, a
        // view whose start is at 30 with 16 of start padding gives 14, so scrolling 14 forward
        // brings it onto the edge. A negative value scrolls back.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHelper(layoutManager, true);
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getHelper(layoutManager, false);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Other layout managers keep the parent class's centre-based choice.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        // An empty list, or one with nothing laid out, has nothing to snap to.
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // At the end of the list the last item stays fully in view rather than snapping back.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return null;
        }
        // For example, a first item 200 long whose end is at 120 passes because 120 >= 100, so it
        // is pulled back fully into view. With its end at 80, the next item is chosen instead. The
        // end > 0 test covers a zero-length item, whose half size is 0.
        View firstView = manager.findViewByPosition(first);
        OrientationHelper helper = getHelper(manager, manager.canScrollHorizontally());
        int end = helper.getDecoratedEnd(firstView);
        if (end >= helper.getDecoratedMeasurement(firstView) / 2 && end > 0) {
            return firstView;
        }
        // findViewByPosition gives null when the next position is not laid out, and then nothing
        // is snapped.
        return manager.findViewByPosition(first + 1);
    }

    /**
     * Rebuilds a helper only when it was made for a different layout manager. This way, after the
     * helper moves to another RecyclerView, positions are not measured against the old one.
     */
    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager, boolean horizontal) {
        if (horizontal) {
            if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != layoutManager) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return mHorizontalHelper;
        }
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }
}
