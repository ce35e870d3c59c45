/*
 * Builds a golden check row from a four-slot array, with the root LinearLayout in slot 0 and three
 * texts found by id. As the constructor's argument order shows, slot 3 becomes checkText, slot 1
 * noText and slot 2 timeText. Binding is only the dirty-flag cycle: invalidateAll marks 0x2 and
 * requests a rebind, executeBindings clears the flag, and setVariable refuses every id.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.GoldenCheckBean;

public class GoldenCheckBinding extends GoldenCheckBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_no, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_check, 3);
    }
    // views

    private final LinearLayout rootLayout;

    // variables
    private long mDirtyFlags = -1;
    public GoldenCheckBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }private GoldenCheckBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order (check, number, time), not in slot
        // order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves hasPendingBindings true until the scheduled pass clears the flags.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Stores the reference only. No dirty bit is set and no rebind is scheduled, and executeBindings() reads
     * nothing from goldenCheck.
     */
    @Override
    public void setGoldenCheck(GoldenCheckBean goldenCheck) {
        this.goldenCheck = goldenCheck;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step; the value goes unused because no view is
        // written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The bean cannot arrive by variable id; only setGoldenCheck stores it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
