/*
 * Concrete binding for ZebraNameCostAltBinding, whose root is a FrameLayout. mapBindings fills
 * five slots (the root, title_bar, zr_name, zr_cost and bt_commit), and the private constructor
 * passes them in the parent's order: button, title bar, cost, name. It then tags the root and
 * invalidates. No variables exist, so a rebind only clears the flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.obdavia.hospital.patient.R;

public class ZebraNameCostAltBindingImpl extends ZebraNameCostAltBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // zr_name goes to slot 2 and zr_cost to slot 3; the constructor hands slot 3 to costField
        // and slot 2 to nameField.
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.zr_name, 2);
        viewIds.put(R.id.zr_cost, 3);
        viewIds.put(R.id.bt_commit, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;

    public ZebraNameCostAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root at 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ZebraNameCostAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (com.melvarex.base.widget.Zebra) bindings[3]
            , (com.melvarex.base.widget.Zebra) bindings[2]
            );
        // The root is cast to FrameLayout here, so a layout with a different root type throws
        // ClassCastException.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x1. hasPendingBindings() reports true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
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
        // No view is written; the only result is mDirtyFlags at 0, so hasPendingBindings() turns
        // false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
