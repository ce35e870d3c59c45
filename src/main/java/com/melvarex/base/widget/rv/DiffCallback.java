/*
 * Adapts two lists to DiffUtil.Callback and leaves the item and content comparisons to a subclass.
 * A comparison that throws is logged and counted as a mismatch.
 */
package com.melvarex.base.widget.rv;

import android.support.v7.util.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class DiffCallback<T> extends DiffUtil.Callback {
    private List<T> oldDatas;
    private List<T> newDatas;

    public DiffCallback(List<T> oldDatas, List<T> newDatas) {
        // A null list becomes an empty one, so its size is 0, and a null old list diffs as all
        // inserts. Non-null lists are kept by reference, so they must not change while the diff
        // runs.
        if (oldDatas == null) {
            oldDatas = new ArrayList<>();
        }
        if (newDatas == null) {
            newDatas = new ArrayList<>();
        }
        this.oldDatas = oldDatas;
        this.newDatas = newDatas;
    }

    @Override
    public int getOldListSize() {
        return oldDatas.size();
    }

    @Override
    public int getNewListSize() {
        return newDatas.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        try {
            // When this returns false, DiffUtil treats the pair as a removal plus an insertion,
            // and an exception has the same effect.
            return isSameItem(oldDatas.get(oldItemPosition), newDatas.get(newItemPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        try {
            return isSameContent(oldDatas.get(oldItemPosition), newDatas.get(newItemPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public abstract boolean isSameItem(T oldData, T newData) throws Exception;

    public abstract boolean isSameContent(T oldData, T newData) throws Exception;
}
