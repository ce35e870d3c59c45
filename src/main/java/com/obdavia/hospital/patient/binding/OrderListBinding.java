/*
 * Maps a layout's slot 0 LinearLayout plus three id-bearing views into a four-entry array. It
 * passes the ARecyclerView, TitleBar and TextView up to RecyclerBaseBinding2. The constructor then
 * untags the container, stores the binding on the root and requests a binding pass.
 * executeBindings only resets the flags, so binding never updates a view.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ARecyclerView;

public class OrderListBinding extends RecyclerBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Example: ar maps to slot 2, so bindings[2] is cast to ARecyclerView and passed as the
        // first view argument to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ar, 2);
        sViewsWithIds.put(R.id.tv_order, 3);
    }

    public OrderListBinding(DataBindingComponent bindingComponent, View root) {
        // Array length 4 is one past the highest mapped slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ARecyclerView) bindings[2], (TitleBar) bindings[1], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after the root tag is set, so the scheduled pass belongs to a fully set-up
        // binding.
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
            // Compares against zero only, so both the initial -1 and the value 2 count as pending.
            return this.mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is no change to react to.
        return false;
    }
}
