/*
 * Maps a heart-rate form layout with a LinearLayout root onto the fields of
 * HeartRateFormBaseBinding. mapBindings fills a nine-slot array from the ids below, and the
 * private constructor casts the slots into the superclass arguments. With no variables or
 * observable fields bound, the other methods only manage the pending-rebind flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.ImageText;
import com.melvarex.base.widget.StateButton;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class HeartRateFormBinding extends HeartRateFormBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.zl_name, 1);
        sViewsWithIds.put(R.id.zl_heart_rate, 2);
        sViewsWithIds.put(R.id.it_conventional, 3);
        sViewsWithIds.put(R.id.it_be, 4);
        sViewsWithIds.put(R.id.it_ae, 5);
        sViewsWithIds.put(R.id.it_max, 6);
        sViewsWithIds.put(R.id.et_remark, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }

    public HeartRateFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HeartRateFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not id order: slot 8 (R.id.btn_save)
        // becomes saveButton, slot 5 (R.id.it_ae) becomes aeItem and slot 6 (R.id.it_max) becomes
        // maxItem.
        super(bindingComponent, root, 0, (StateButton) bindings[8], (EditText) bindings[7], (ImageText) bindings[5], (ImageText) bindings[4], (ImageText) bindings[3], (ImageText) bindings[6], (Zebra) bindings[2], (ZebraInputLayout) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once construction is done, so hasPendingBindings reports true
        // until the first executeBindings.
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
            // Reading and zeroing happen under the same lock that invalidateAll takes, so the two
            // cannot interleave.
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
