/*
 * Binds a list page layout made of a title bar, a SwipeRefreshLayout and a ZRecyclerView, and
 * hands them to RecyclerRefreshBinding5 through its constructor. Only ids are mapped, into a
 * four-slot array with the root at slot 0. There is no variable or observed field, so the dirty
 * flag just tracks a pending rebind that executeBindings clears.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class ListPageBinding extends RecyclerRefreshBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    
    // bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    
    private final LinearLayout rootLayout;

    public ListPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

	
    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed as recycler view (slot 3), refresh layout (slot 2) and title bar
        // (slot 1).
        super(bindingComponent, root, 0, (com.melvarex.base.widget.rv.ZRecyclerView) bindings[3]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
                , (com.melvarex.base.widget.TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // invalidateAll runs last, so the rebind it requests finds every field already assigned.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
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
