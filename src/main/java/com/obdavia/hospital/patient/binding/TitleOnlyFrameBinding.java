/*
 * Builds a TitleOnlyBaseBinding for a layout whose root is a FrameLayout. mapBindings fills two
 * slots from the one-entry id table; slot 1 goes to the TitleBar field and slot 0 is kept as root.
 * invalidateAll marks the binding dirty and requests a rebind, which executeBindings answers by
 * clearing the flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.obdavia.hospital.patient.R;

public class TitleOnlyFrameBinding extends TitleOnlyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
    }
    // views
    private final FrameLayout root;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public TitleOnlyFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleOnlyFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.melvarex.base.widget.TitleBar) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        // Clears the tag on the root FrameLayout; setRootTag then receives the View parameter,
        // which shadows the field, and records this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x1L rather than 0x2L; hasPendingBindings only checks whether the value is
            // non-zero.
            mDirtyFlags = 0x1L;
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
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
