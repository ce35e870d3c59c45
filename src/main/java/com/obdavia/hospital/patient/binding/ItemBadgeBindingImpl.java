/*
 * Concrete binding for the badge item layout, which has no bound variables. The static table maps
 * view ids to slots in the array that mapBindings fills: slot 0 is the root RelativeLayout, slot 1
 * the ImageView and slot 2 the BadgeLayout. The constructor hands those views to the base class,
 * then sets the dirty flags so that the first rebind is scheduled.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.widget.BadgeLayout;

public class ItemBadgeBindingImpl extends ItemBadgeBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.bl, 2);
    }

    private long mDirtyFlags;
    private final RelativeLayout root;

    public ItemBadgeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root at 0 plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBadgeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BadgeLayout) bindings[2], (ImageView) bindings[1]);
        // Nonzero before invalidateAll overwrites it with 2; either value makes hasPendingBindings
        // return true until the next executeBindings.
        this.mDirtyFlags = -1;
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Nothing to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
