/*
 * Concrete binding for ZebraNameCostBinding, with a FrameLayout root. mapBindings fills five slots
 * from the inflated root, and the private constructor casts slots 4, 1, 3 and 2 into the parent's
 * fields. It then clears the root tag, stores itself on the root and invalidates. There are no
 * variables, so a rebind only zeroes the flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.obdavia.hospital.patient.R;

public class ZebraNameCostBindingImpl extends ZebraNameCostBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slot numbers here must match the casts below; for example, zr_cost at 3 becomes
        // costField and bt_commit at 4 becomes commitButton.
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.zr_name, 2);
        viewIds.put(R.id.zr_cost, 3);
        viewIds.put(R.id.bt_commit, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;

    public ZebraNameCostBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ZebraNameCostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (com.melvarex.base.widget.Zebra) bindings[3]
            , (com.melvarex.base.widget.Zebra) bindings[2]
            );
        // A root of any type other than FrameLayout makes this cast throw during construction.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 or any earlier bits with 0x1; nonzero keeps
            // hasPendingBindings() true until the rebind runs.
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
        // The flags are read and zeroed under the same lock invalidateAll() uses, so no change
        // made between those two steps is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed field exists (the count passed up is 0), so false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
