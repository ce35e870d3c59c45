/*
 * Concrete binding for a single-image item layout that declares no variables. mapBindings fills a
 * two-slot array, with the root FrameLayout at 0 and the ImageView found by id at 1. The
 * constructor passes the image to the base class, clears the root's tag, and sets the dirty flags
 * through invalidateAll, which requests the first rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdavia.hospital.patient.R;

public class ItemImageBindingImpl extends ItemImageBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
    }

    private long mDirtyFlags;
    private final FrameLayout root;

    public ItemImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the id-mapped image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // Nonzero before invalidateAll replaces it with 2, so hasPendingBindings reports true
        // until executeBindings runs.
        this.mDirtyFlags = -1;
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only invalidateAll() sets flags here; executeBindings() then clears them without touching any
            // view.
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
        // No variable ids exist for this layout, so every one is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing becomes dirty from a field change.
        return false;
    }
}
