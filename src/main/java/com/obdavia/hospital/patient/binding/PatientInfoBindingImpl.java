/*
 * Concrete binding for PatientInfoBinding. The public constructor has mapBindings scan the
 * inflated root into an eighteen-element array: slot 0 holds the root LinearLayout and slots 1 to
 * 17 hold the ids in viewIds. The private constructor casts those slots into the parent's
 * seventeen fields, clears the root tag, stores itself on the root and invalidates, which queues a
 * rebind. There are no variables or observed fields, so the rebind only zeroes the dirty flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class PatientInfoBindingImpl extends PatientInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers are indices into the bindings array. For example, zi_name at 2 and zi_age at 4
     * become nameField and ageField, and bt_pay at 17 becomes payButton.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.zi_name, 2);
        viewIds.put(R.id.zi_sex, 3);
        viewIds.put(R.id.zi_age, 4);
        viewIds.put(R.id.zi_tel, 5);
        viewIds.put(R.id.zr_doctor, 6);
        viewIds.put(R.id.zr_time, 7);
        viewIds.put(R.id.ll_fztime, 8);
        viewIds.put(R.id.tv_date, 9);
        viewIds.put(R.id.tv_week, 10);
        viewIds.put(R.id.tv_time, 11);
        viewIds.put(R.id.zr_star_time, 12);
        viewIds.put(R.id.zr_duration, 13);
        viewIds.put(R.id.zr_address, 14);
        viewIds.put(R.id.zr_remark, 15);
        viewIds.put(R.id.zr_cost, 16);
        viewIds.put(R.id.bt_pay, 17);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public PatientInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the highest slot, 17, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }
    private PatientInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come in the parent's parameter order, so the slots are read out of sequence:
        // 17, 8, 1, 9, 11, 10, then 4, 2, 3, 5 and so on.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.melvarex.base.widget.ZebraInputLayout) bindings[4]
            , (com.melvarex.base.widget.ZebraInputLayout) bindings[2]
            , (com.melvarex.base.widget.Zebra) bindings[3]
            , (com.melvarex.base.widget.ZebraInputLayout) bindings[5]
            , (com.melvarex.base.widget.Zebra) bindings[14]
            , (com.melvarex.base.widget.Zebra) bindings[16]
            , (com.melvarex.base.widget.Zebra) bindings[6]
            , (com.melvarex.base.widget.Zebra) bindings[13]
            , (com.melvarex.base.widget.Zebra) bindings[15]
            , (com.melvarex.base.widget.Zebra) bindings[12]
            , (com.melvarex.base.widget.Zebra) bindings[7]
            );
        // The root must be a LinearLayout, or this cast throws during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x1. hasPendingBindings() then returns true until executeBindings() resets the flags
            // to 0.
            mDirtyFlags = 0x1L;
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
        // No view is written, so after a rebind the screen shows whatever the views already held.
        long dirtyFlags = 0;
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
        return false;
    }
}
