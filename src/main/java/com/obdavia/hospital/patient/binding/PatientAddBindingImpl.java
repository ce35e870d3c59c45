/*
 * Creates a PatientAddBinding2 for an inflated form root. mapBindings puts the root LinearLayout
 * in slot 0 and the 21 views listed in viewIdMap in slots 1 to 21 of a 22-slot array. The private
 * constructor casts each slot into the matching parent field. No data variables or observable
 * fields are bound, so invalidateAll, hasPendingBindings and executeBindings share only
 * mDirtyFlags, which the object's lock guards.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class PatientAddBindingImpl extends PatientAddBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots are numbered 1 to 21 with no gaps. The array size passed to mapBindings must stay
     * greater than the highest slot used here, so adding a view means raising that size too.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.zi_name, 2);
        viewIdMap.put(R.id.zi_id, 3);
        viewIdMap.put(R.id.zr_sex, 4);
        viewIdMap.put(R.id.zi_age, 5);
        viewIdMap.put(R.id.zi_mobile, 6);
        viewIdMap.put(R.id.zr_focuse, 7);
        viewIdMap.put(R.id.rl_address, 8);
        viewIdMap.put(R.id.cb, 9);
        viewIdMap.put(R.id.zr_arae, 10);
        viewIdMap.put(R.id.et_address, 11);
        viewIdMap.put(R.id.zr_a, 12);
        viewIdMap.put(R.id.fl_add_a, 13);
        viewIdMap.put(R.id.iv_show_a, 14);
        viewIdMap.put(R.id.iv_add_a, 15);
        viewIdMap.put(R.id.zr_b, 16);
        viewIdMap.put(R.id.fl_add_b, 17);
        viewIdMap.put(R.id.iv_show_b, 18);
        viewIdMap.put(R.id.iv_add_b, 19);
        viewIdMap.put(R.id.ll_commit, 20);
        viewIdMap.put(R.id.tv_commit, 21);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces this with 0x1L.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public PatientAddBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 22 covers the 21 ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIdMap));
    }
    private PatientAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: R.id.cb maps to 9, and bindings[9] is the first argument, agreeBox. R.id.zi_name
        // maps to 2 and reaches nameInput as the last of the four ZebraInputLayout arguments. A
        // slot whose view has a different type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[9]
            , (EditText) bindings[11]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[17]
            , (ImageView) bindings[15]
            , (ImageView) bindings[19]
            , (ImageView) bindings[14]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[8]
            , (TitleBar) bindings[1]
            , (TextView) bindings[21]
            , (ZebraInputLayout) bindings[5]
            , (ZebraInputLayout) bindings[3]
            , (ZebraInputLayout) bindings[6]
            , (ZebraInputLayout) bindings[2]
            , (Zebra) bindings[12]
            , (Zebra) bindings[10]
            , (Zebra) bindings[16]
            , (Zebra) bindings[7]
            , (Zebra) bindings[4]
            );
        // The root LinearLayout from slot 0; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only once all fields are set, so the rebind it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock shared with hasPendingBindings() and executeBindings(). requestRebind() runs only after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings() clears the flags, then false until
     * invalidateAll() runs again.
     */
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
     * Takes and zeroes mDirtyFlags in one locked step; no view is updated because nothing is
     * bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Rejects every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed field exists, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
