/*
 * Binds a layout with a ConstraintLayout root, a TitleBar and a ZRecyclerView. mapBindings fills
 * three slots from the id table, and the private constructor passes slots 2 and 1 to
 * AbstractRecyclerBinding as rv and titleBar. The root is then tagged with this binding and a
 * first pass is scheduled. With no variables, each pass only clears the pending flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RecyclerTitleBinding2 extends AbstractRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * title_bar goes to slot 1 and rv to slot 2, with slot 0 kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    public RecyclerTitleBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, title bar and list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rv comes from slot 2 and titleBar from slot 1, matching the parent's parameter order
        // rather than slot order.
        super(bindingComponent, root, 0
            , (ZRecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            );
        // initialize components
        this.mRoot = (ConstraintLayout) bindings[0];
        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException here.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag value this class sets, and it means a pass is pending.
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
        // Zeroing the flags is all the pass does, since nothing is bound to data. Afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private final ConstraintLayout mRoot;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so each id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change requests a rebind.
        return false;
    }
}
