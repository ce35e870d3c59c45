/*
 * Fills AddBabyBinding's three view fields from an inflated root. mapBindings uses the
 * sViewsWithIds table to place each view in an array slot, and the private constructor casts those
 * slots into the superclass fields. One dirty-flag long is shared by invalidateAll,
 * hasPendingBindings and executeBindings, and each of them uses it under the instance lock. The
 * class has no variables or observed fields, so a rebind only clears that flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;

public class AddBabyBindingImpl extends AddBabyBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. Slot 0 holds the root, so three ids need an array of
     * 4.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
     * read.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.rl_add_baby, 2);
        sViewsWithIds.put(R.id.book_linear, 3);
    }

    public AddBabyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddBabyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[3], (RelativeLayout) bindings[2]);
        this.mRootView = (RelativeLayout) bindings[0];
        // This runs before setRootTag(root), so the tag that call writes on the root is the last
        // one written.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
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
            // Clears every flag, so hasPendingBindings() returns false until invalidateAll() sets one again.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
