/*
 * Concrete binding for a record row layout that has no bound variables. mapBindings fills a
 * six-slot array: the root LinearLayout at 0, then date, time, image, description and state at 1
 * to 5, as set in the static table. The constructor reorders these slots into the base class's
 * parameter order and then sets the dirty flags through invalidateAll, which schedules the first
 * rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class ItemRecordBindingImpl extends ItemRecordBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number here must match the index cast in the private constructor; changing one
        // without the other hands the wrong view to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.tv_des, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
    }

    private long mDirtyFlags;
    private final LinearLayout root;

    public ItemRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects image, date, time, description, state, so the slots are passed in the
        // order 3, 1, 2, 4, 5.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        // Nonzero before invalidateAll sets it to 2; either value keeps hasPendingBindings true
        // until the flags are cleared.
        this.mDirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only invalidateAll() sets flags; executeBindings() clears them without touching any view.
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
        // The layout declares no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never requests a rebind.
        return false;
    }
}
