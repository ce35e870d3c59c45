/*
 * Finds the RecyclerView by id, keeps the root LinearLayout privately, then marks itself dirty and
 * requests a rebind. Having no variables, its executeBindings only takes and clears the flags, and
 * setVariable rejects every id.
 */
package com.obdavia.hospital.patient.binding;

import com.obdavia.hospital.patient.R;

public class RecyclerListBindingImpl2 extends RecyclerListBinding2 {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is the list; slot 0 is the root.
        sViewsWithIds.put(R.id.rv, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public RecyclerListBindingImpl2(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills a two-element array from the root view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerListBindingImpl2(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x2 set, so hasPendingBindings is true until the first pass.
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
        // Read and reset happen under the lock, so no bit is lost between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
