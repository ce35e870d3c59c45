/*
 * Hands the item layout's root, RecordStateView and TextView to the parent binding, then marks
 * itself dirty and requests a rebind. setBloodPressTj keeps the bean in the parent field only.
 * executeBindings takes and clears the flags without touching a view, so hasPendingBindings turns
 * false after the first pass unless invalidateAll is called again.
 */
package com.obdavia.hospital.patient.binding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.BloodPressTjBean;

public class BloodPressTjItemBindingImpl extends BloodPressTjItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Both children are found by id: the RecordStateView at slot 1 and the TextView at slot 2.
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.rs1, 1);
        sViewsWithIds.put(R.id.tv, 2);
    }

    public BloodPressTjItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BloodPressTjItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.melvarex.base.widget.RecordStateView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x2 alone.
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
    public void setBloodPressTj(BloodPressTjBean bloodPressTj) {
        this.bloodPressTj = bloodPressTj;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset stay under one lock, so a bit set between them is not dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bloodPressTj
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
