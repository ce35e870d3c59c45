/*
 * Produces a RecyclerRefreshBinding3 from an inflated root. mapBindings uses the static table to
 * put the SwipeRefreshLayout in slot 1 and the ZRecyclerView in slot 2 of a 3-element array, with
 * the root in slot 0. The private constructor casts these into the superclass. The dirty-flag long
 * is the only mutable state: invalidateAll sets it and requests a rebind, and executeBindings
 * resets it under the same lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RecyclerRefreshBindingImpl2 extends RecyclerRefreshBinding3 {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The array size passed to mapBindings must exceed the largest slot here. Adding an id
     * therefore means raising the 3 used below.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Overwritten with 2 by invalidateAll() before the constructor returns, so hasPendingBindings() reports pending work until
     * executeBindings() runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    public RecyclerRefreshBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerRefreshBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ZRecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Runs outside the synchronized block, after the flag is already set, so a rebind
        // triggered from here sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
