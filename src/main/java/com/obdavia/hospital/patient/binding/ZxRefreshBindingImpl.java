/*
 * Fills ZxRefreshBinding's three view fields from an inflated root. mapBindings uses the static id
 * table to build a 4-slot array with the root in slot 0, and the private constructor casts slots
 * 3, 2 and 1 into the superclass. A dirty-flag long guarded by the instance lock is the only
 * state: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class ZxRefreshBindingImpl extends ZxRefreshBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, but the constructor's call to invalidateAll() sets it to 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.rv, 2);
        // The largest slot is 3, which is why mapBindings below is asked for 4 entries.
        sViewsWithIds.put(R.id.iv_zx, 3);
    }

    public ZxRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ZxRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // emptyText is taken from slot 3, the view with id iv_zx, so that view must be a TextView
        // or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ZRecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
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
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
