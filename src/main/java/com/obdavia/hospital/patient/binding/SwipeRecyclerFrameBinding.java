/*
 * Binds a swipe-to-refresh list layout whose root is a FrameLayout. The views with ids srl and rv
 * go to BaseSwipeRecyclerBinding as swipeRefresh and recyclerView. The public constructor maps the
 * tree into three slots, and the private one assigns them and calls invalidateAll. executeBindings
 * only resets mDirtyFlags because nothing is bound to data.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class SwipeRecyclerFrameBinding extends BaseSwipeRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final FrameLayout rootLayout;

    /**
     * Begins as -1L, so the binding reports pending work before invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.rv, 2);

    }

    public SwipeRecyclerFrameBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the FrameLayout root in 0, srl in 1 and rv in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SwipeRecyclerFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
                // ZRecyclerView
                , (ZRecyclerView) bindings[2]
                // SwipeRefreshLayout
                , (SwipeRefreshLayout) bindings[1]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Here the dirty value is 0x1L; any nonzero value is enough for hasPendingBindings to
            // report a pending rebind.
            mDirtyFlags = 0x1L;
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
