/*
 * Builds a RefreshListBaseBinding2 from an inflated tree. mapBindings fills a four-entry array
 * using three ids plus the slot 0 LinearLayout. The private constructor casts the slots into the
 * superclass fields, untags the container, registers on the root and requests a pass. No variables
 * or observable fields are accepted, so each pass only clears the dirty flags.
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

public class RefreshListBinding4 extends RefreshListBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings() is true from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        // rv maps to slot 3. The private constructor casts bindings[3] to ZRecyclerView and passes
        // it first, ahead of slots 2 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public RefreshListBinding4(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ZRecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TitleBar) bindings[1]);
        // Slot 0 must hold a LinearLayout; any other view type makes this cast throw
        // ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here. Only zero versus nonzero is checked, by
            // hasPendingBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            // Taken under the same lock as invalidateAll and hasPendingBindings, so an
            // invalidation cannot slip between the read and the reset.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
