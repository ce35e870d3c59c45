/*
 * Builds a ZebraFormBaseBinding from a LinearLayout-rooted layout. mapBindings fills five slots
 * from the id table, the private constructor casts them into the base fields and keeps slot 0 as
 * root, and invalidateAll schedules the first pass. Because setVariable and onFieldChange handle
 * nothing, executeBindings only clears mDirtyFlags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.Zebra;

public class ZebraFormBinding extends ZebraFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.zr_name at slot 2 becomes nameZebra and R.id.zr_no at slot 3 becomes numberZebra; four
     * ids plus the root give the size 5 used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zr_name, 2);
        sViewsWithIds.put(R.id.zr_no, 3);
        sViewsWithIds.put(R.id.bt_check, 4);
    }
    // views
    private final LinearLayout root;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public ZebraFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ZebraFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (com.melvarex.base.widget.TitleBar) bindings[1]
                , (Zebra) bindings[2]
                , (Zebra) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pass as pending; requestRebind then arranges for
            // executeBindings to run.
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
