/*
 * Wraps a layout that holds a Zebra view. mapBindings fills two slots, the LinearLayout root at 0
 * and the zl_from view, found by id, at 1, and slot 1 goes to ZebraBaseBinding. No variable is
 * declared: invalidateAll marks 0x2 and requests a rebind, and executeBindings only clears it, so
 * the Zebra view keeps whatever the layout set.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.Zebra;

public class ZebraFromBinding extends ZebraBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them. It is assigned in
        // the same static block as the id map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zl_from, 1);
    }
    // views

    private final LinearLayout rootLayout;

    // variables
    private long mDirtyFlags = -1;
    public ZebraFromBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the Zebra view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }private ZebraFromBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Zebra) bindings[1]
        );
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
