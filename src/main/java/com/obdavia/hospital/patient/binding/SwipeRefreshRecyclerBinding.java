/*
 * Binds a refreshable list layout with a LinearLayout root to BaseSwipeRefreshBinding. It looks up
 * the SwipeRefreshLayout by the id swipe_refresh rather than srl, and the ZRecyclerView by rv.
 * Construction maps three slots, casts them into the base fields, registers the binding on the
 * root and requests a rebind, which only clears mDirtyFlags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class SwipeRefreshRecyclerBinding extends BaseSwipeRefreshBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        // swipe_refresh takes slot 1 and rv slot 2; slot 0 is the root, so mapBindings is asked
        // for 3 slots.
        sViewsWithIds.put(R.id.rv, 2);

    }

    public SwipeRefreshRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SwipeRefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recyclerView comes first in the base constructor, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
                // ZRecyclerView
                , (ZRecyclerView) bindings[2]
                // SwipeRefreshLayout
                , (SwipeRefreshLayout) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // setRootTag stores this binding on the root view before invalidateAll starts the first
        // rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
