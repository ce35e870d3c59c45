/*
 * Binds a LinearLayout-rooted layout holding a title bar, a SwipeRefreshLayout and a ZRecyclerView
 * to RecyclerRefreshBinding2. The three views map into slots 1 to 3 of a four-slot array and pass
 * to the superclass constructor. No variables or observables are declared, so each binding pass
 * only consumes the pending flag set by invalidateAll.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }

    private RecyclerRefreshBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives the list, refresh layout and title bar in that order: slot 3
        // (R.id.rv), slot 2 (R.id.srl), then slot 1 (R.id.title_bar).
        super(bindingComponent, view, 0, (ZRecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TitleBar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only whether the value is nonzero matters, because hasPendingBindings tests it
            // against zero and executeBindings resets it to zero.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
