/*
 * Turns an inflated form layout into a RegisterFormBaseBinding. mapBindings fills a twenty-entry
 * array from nineteen ids plus the slot 0 LinearLayout. The private constructor casts each slot
 * into the superclass's type-grouped parameter list, untags the container, stores the binding on
 * the root and schedules a binding pass. Variables and field changes are rejected, and
 * executeBindings only zeroes the flags, so binding never writes to any form view.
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

public class RegisterFormBinding extends RegisterFormBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings() is true before invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ids map to slots 1 through 19. For example, zr_sex maps to slot 4, which the private
        // constructor casts to Zebra and passes last, as zebraSex.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zi_name, 2);
        sViewsWithIds.put(R.id.zi_id, 3);
        sViewsWithIds.put(R.id.zr_sex, 4);
        sViewsWithIds.put(R.id.zi_age, 5);
        sViewsWithIds.put(R.id.zi_mobile, 6);
        sViewsWithIds.put(R.id.rl_address, 7);
        sViewsWithIds.put(R.id.cb, 8);
        sViewsWithIds.put(R.id.et_address, 9);
        sViewsWithIds.put(R.id.zr_a, 10);
        sViewsWithIds.put(R.id.fl_add_a, 11);
        sViewsWithIds.put(R.id.iv_show_a, 12);
        sViewsWithIds.put(R.id.iv_add_a, 13);
        sViewsWithIds.put(R.id.zr_b, 14);
        sViewsWithIds.put(R.id.fl_add_b, 15);
        sViewsWithIds.put(R.id.iv_show_b, 16);
        sViewsWithIds.put(R.id.iv_add_b, 17);
        sViewsWithIds.put(R.id.ll_commit, 18);
        sViewsWithIds.put(R.id.tv_commit, 19);
    }

    public RegisterFormBinding(DataBindingComponent bindingComponent, View root) {
        // 20 slots: slot 0 for the container plus the nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private RegisterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers jump around because the arguments follow the superclass's type-grouped
        // order. The CheckBox from slot 8 comes first, and the name input from slot 2 is the
        // sixteenth view argument. Reordering any of them silently swaps fields of the same type.
        super(bindingComponent, root, 0, (CheckBox) bindings[8], (EditText) bindings[9], (FrameLayout) bindings[11], (FrameLayout) bindings[15], (ImageView) bindings[13], (ImageView) bindings[17], (ImageView) bindings[12], (ImageView) bindings[16], (LinearLayout) bindings[18], (RelativeLayout) bindings[7], (TitleBar) bindings[1], (TextView) bindings[19], (ZebraInputLayout) bindings[5], (ZebraInputLayout) bindings[3], (ZebraInputLayout) bindings[6], (ZebraInputLayout) bindings[2], (Zebra) bindings[10], (Zebra) bindings[14], (Zebra) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only whether the value is nonzero matters to hasPendingBindings and executeBindings,
            // so the exact value has no other effect in this class.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is what turns hasPendingBindings false after a pass; a later
            // invalidateAll makes it nonzero again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report is ignored.
        return false;
    }
}
