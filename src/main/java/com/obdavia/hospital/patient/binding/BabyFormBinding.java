/*
 * Turns an inflated form layout with a LinearLayout root into typed view references. The public
 * constructor lets mapBindings gather the views listed in sViewsWithIds into an array, and the
 * private constructor casts each slot and passes it up to the superclass. Nothing is bound to
 * data, so the remaining methods only track whether a rebind is pending.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class BabyFormBinding extends TitleFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, every bit set, so the binding counts as pending before the constructor narrows
     * it to 2 through invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zl_baby, 2);
        sViewsWithIds.put(R.id.zl_vaccine, 3);
        sViewsWithIds.put(R.id.zr_time, 4);
        sViewsWithIds.put(R.id.zr_address, 5);
        sViewsWithIds.put(R.id.zi_tel, 6);
        sViewsWithIds.put(R.id.tv_appointment, 7);
    }

    public BabyFormBinding(DataBindingComponent bindingComponent, View root) {
        // The size 8 is slot 0 for the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BabyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the superclass parameters by position, so slot 5 (R.id.zr_address) is
        // passed before slot 4 (R.id.zr_time). A view of another type in any slot makes its cast
        // throw ClassCastException.
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (TextView) bindings[7], (ZebraInputLayout) bindings[6], (Zebra) bindings[2], (Zebra) bindings[3], (Zebra) bindings[5], (Zebra) bindings[4]);
        this.mRootLayout = (LinearLayout) bindings[0];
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
