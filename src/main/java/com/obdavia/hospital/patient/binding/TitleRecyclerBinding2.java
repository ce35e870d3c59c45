/*
 * Binds a layout holding a title bar and a ZRecyclerView. The public constructor has mapBindings
 * place the root at slot 0 and the two ids at slots 1 and 2 of a three-slot array. The private
 * constructor passes the list and the title bar, in that order, to the RecyclerBinding
 * constructor, then clears the root's tag and registers this binding on the root.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class TitleRecyclerBinding2 extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    private TitleRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list comes from slot 2 and the title bar from slot 1; swapping them would fail with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ZRecyclerView) bindings[2]
                , (TitleBar) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public TitleRecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after each invalidateAll, until executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // No variables are bound in this layout; only the dirty flags are reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing observable is registered, so there is never a
        // change to apply.
        return false;
    }
}
