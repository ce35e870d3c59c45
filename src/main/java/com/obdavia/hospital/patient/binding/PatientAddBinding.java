/*
 * Binds the patient add layout to typed view references for PatientInfoFormBinding. mapBindings
 * fills a 15-slot array with the root and 14 id-mapped views, and the private constructor casts
 * those slots by position. dirtyFlags, guarded by this object's lock, is the only state:
 * invalidateAll() sets it and requests a rebind, hasPendingBindings() tests it, and
 * executeBindings() resets it to 0.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class PatientAddBinding extends PatientInfoFormBinding {

    /**
     * No included layouts; null goes to mapBindings.
     */
    private static final IncludedLayouts bindingComponent = null;

    /**
     * Maps each view id to its slot; slot 0 is the root, so the ids take 1 to 14.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.zi_name, 2);
        viewIdMap.put(R.id.zi_id, 3);
        viewIdMap.put(R.id.zr_sex, 4);
        viewIdMap.put(R.id.zi_age, 5);
        viewIdMap.put(R.id.zi_mobile, 6);
        viewIdMap.put(R.id.zr_relation, 7);
        viewIdMap.put(R.id.fl_add_a, 8);
        viewIdMap.put(R.id.iv_show_a, 9);
        viewIdMap.put(R.id.iv_add_a, 10);
        viewIdMap.put(R.id.fl_add_b, 11);
        viewIdMap.put(R.id.iv_show_b, 12);
        viewIdMap.put(R.id.iv_add_b, 13);
        viewIdMap.put(R.id.tv_commit, 14);
    }

    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public PatientAddBinding(DataBindingComponent component, View view) {
        // 15 = the root plus 14 mapped ids.
        this(component, view, mapBindings(component, view, 15, bindingComponent, viewIdMap));
    }

    private PatientAddBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots go in the base constructor's order. fl_add_a (8) and fl_add_b (11) are the two
        // FrameLayouts, and iv_add_a (10) and iv_add_b (13) come before iv_show_a (9) and
        // iv_show_b (12). The four ZebraInputLayouts are zi_age (5), zi_id (3), zi_mobile (6) and
        // zi_name (2). Reordering same-typed slots still compiles but swaps the views.
        super(component, view, 0, (FrameLayout) bindings[8], (FrameLayout) bindings[11], (ImageView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[9], (ImageView) bindings[12], (TitleBar) bindings[1], (TextView) bindings[14], (ZebraInputLayout) bindings[5], (ZebraInputLayout) bindings[3], (ZebraInputLayout) bindings[6], (ZebraInputLayout) bindings[2], (Zebra) bindings[7], (Zebra) bindings[4]);
        this.dirtyFlags = -1;
        // Slot 0 is the root; the cast assumes a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding pending, so the first scheduled pass runs executeBindings().
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() only tests for non-zero, so any non-zero value here marks the binding as
            // pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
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
