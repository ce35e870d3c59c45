/*
 * Binds a layout that consists of a single FrameLayout. With no id table, mapBindings is asked for
 * one slot, which holds the root. The constructor clears the root's tag, attaches this binding and
 * schedules one pass. With no variables or fields, executeBindings only clears the pending flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FrameLayoutBinding extends BaseFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null table: no child view is looked up by id, so slot 0, the root, is the only entry.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mRoot;

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, for the root alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x1 as the pending marker, while the LinearLayout-rooted bindings in this
            // package use 0x2. Either nonzero value makes hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. Once cleared, hasPendingBindings returns
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
