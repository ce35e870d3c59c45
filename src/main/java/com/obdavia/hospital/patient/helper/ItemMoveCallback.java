/*
 * Lets the user drag FunctionAdapter items to reorder them, with swiping disabled. The adapter's
 * isMovable decides which positions can be picked up or dropped onto. moveItem does the reorder
 * each time the dragged item passes over another one.
 */
package com.obdavia.hospital.patient.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.obdavia.hospital.patient.adapter.FunctionAdapter;
import com.melvarex.base.utils.LogUtils;

public class ItemMoveCallback extends ItemTouchHelper.Callback {
    private FunctionAdapter adapter;

    public ItemMoveCallback(FunctionAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int adapterPosition = viewHolder.getAdapterPosition();
        // Returning 0 flags makes an item at a fixed position undraggable. Movable items drag in
        // all four directions, and the swipe flags are 0.
        if (!adapter.isMovable(adapterPosition)) return 0;
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // A drop onto a fixed position is refused, so moveItem is only called with a movable
        // target.
        if (!adapter.isMovable(toPosition)) return false;
        adapter.moveItem(fromPosition, toPosition);
        return true;
    }

    /**
     * Not triggered, because getMovementFlags sets no swipe directions.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return super.canDropOver(recyclerView, current, target);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Drag start and the return to idle are only logged.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            LogUtils.logInfo("ACTION_STATE_DRAG");

        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            LogUtils.logInfo("ACTION_STATE_IDLE");

        }
    }
}
