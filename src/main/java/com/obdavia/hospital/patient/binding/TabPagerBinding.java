/*
 * Builds a TabPagerBaseBinding from an inflated layout whose root is a RelativeLayout. mapBindings
 * fills six slots from the id table, and the private constructor casts slots 1 to 5 into the base
 * fields and keeps slot 0 as root. invalidateAll sets mDirtyFlags and requests a rebind, and
 * executeBindings only clears the flags, since nothing is bound.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class TabPagerBinding extends TabPagerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.rl at slot 1 becomes contentLayout and R.id.ll_back at slot 3 becomes backLayout, so
     * the table order differs from the field order. Five ids plus the root give mapBindings its
     * size of 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.tl, 2);
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.tv_skip, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }
    // views
    private final RelativeLayout root;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (com.flyco.tablayout.SegmentTabLayout) bindings[2]
                , (TextView) bindings[4]
                , (com.melvarex.base.widget.ZViewpager) bindings[5]);
        // Cast to RelativeLayout to match the root field's declared type; the view's tag is
        // cleared before setRootTag stores this binding on the root View.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
