/*
 * Builds typed references for a layout with a LinearLayout root holding a Banner, a RecyclerView
 * and a LinearLayout, located by id through mapBindings and cast in the private constructor. No
 * variables or observable fields are bound, so invalidation and execution only raise and clear a
 * pending flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.youth.banner.Banner;

public class BannerListBinding extends BannerListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    static {
        // Slot numbers are indexes into the array mapBindings returns. Slot 0 is the root, so
        // R.id.ll at 3 is the last of four slots.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.rv_bulding, 2);
        sViewsWithIds.put(R.id.ll, 3);
    }

    public BannerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BannerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Banner) bindings[1], (LinearLayout) bindings[3], (RecyclerView) bindings[2]);
        this.mRootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag(root) attaches this binding to the root view
        // so it can be looked up from there.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Runs outside the lock; requestRebind schedules a later pass that ends in
        // executeBindings.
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
        return false;
    }
}
