/*
 * Finds six views of a search list layout with a RelativeLayout root by id and passes them to the
 * SideBarBinding constructor, cast to ExpandableListView, TextView, ImageView, RelativeLayout,
 * SideBar and TextView. No variables or observable fields are bound, so the dirty flag only says
 * whether a rebind is pending.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.SideBar;

public class SearchListBinding4 extends SideBarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    static {
        // The array is created in this block before the puts, so it exists by the time any id is
        // registered.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_wrapper, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.et_info, 3);
        sViewsWithIds.put(R.id.elv, 4);
        sViewsWithIds.put(R.id.sb, 5);
        sViewsWithIds.put(R.id.tv_show, 6);
    }

    public SearchListBinding4(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six ids at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.et_info at slot 3 is cast to TextView, which also accepts subclasses such as
        // EditText. Slot 4 (R.id.elv) goes first in the argument list.
        super(bindingComponent, root, 0, (ExpandableListView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2], (RelativeLayout) bindings[1], (SideBar) bindings[5], (TextView) bindings[6]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
