/*
 * Builds a RefreshListBaseBinding from an inflated layout. mapBindings fills a four-slot array
 * from the id table, and the private constructor casts slots 3, 2 and 1 into the recycler view,
 * refresh layout and TitleBar while keeping slot 0 as the root LinearLayout. invalidateAll then
 * sets mDirtyFlags and requests a rebind, which executeBindings answers by clearing the flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RefreshListBinding extends RefreshListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    private final LinearLayout root;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ZRecyclerView) bindings[3]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
                , (com.melvarex.base.widget.TitleBar) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x1L here, where ZebraFormBinding uses 0x2L. Any non-zero value makes
            // hasPendingBindings return true, and executeBindings does not test individual bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock, so an invalidateAll on another thread is not
        // lost. There are no expressions to apply afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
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
