/*
 * Binds a LinearLayout-rooted vital-signs layout to VitalSignsBinding. The fourteen ids in the
 * static block become slots 1 to 14 of a fifteen-slot array, and the private constructor casts
 * each slot into its base field. No variables or observables exist, so executeBindings never
 * touches a view and only clears the flag that invalidateAll set.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class VitalSignsBindingImpl extends VitalSignsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public VitalSignsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Fifteen slots cover the root at 0 and the fourteen id'd views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, includedLayouts, sViewsWithIds));
    }

    private VitalSignsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Some pairings are easy to misread. Slot 10 (tv_ssy) becomes pressureLow, slot 12 (tv_ss)
        // pressureHigh, slot 11 (tv_sz) pressureUnit and slot 9 (rl_sz) pressureWrapper, while
        // slot 4 (tv_blood_sugar) becomes bloodSugarValue.
        super(bindingComponent, view, 0, (ImageView) bindings[8], (ImageView) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[2], (RelativeLayout) bindings[9], (TitleBar) bindings[1], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[11]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        // Each id must match a view in the inflated layout. An id missing from the tree leaves its
        // slot null, and the constructor's cast then passes that null on to the field.
        sViewsWithIds.put(R.id.ll_boold_sugar, 2);
        sViewsWithIds.put(R.id.iv_boold_sugar, 3);
        sViewsWithIds.put(R.id.tv_blood_sugar, 4);
        sViewsWithIds.put(R.id.tv_blood_sugar_state, 5);
        sViewsWithIds.put(R.id.tv_sugar_time, 6);
        sViewsWithIds.put(R.id.ll_boold_pressure, 7);
        sViewsWithIds.put(R.id.iv_boold_pressure, 8);
        sViewsWithIds.put(R.id.rl_sz, 9);
        sViewsWithIds.put(R.id.tv_ssy, 10);
        sViewsWithIds.put(R.id.tv_sz, 11);
        sViewsWithIds.put(R.id.tv_ss, 12);
        sViewsWithIds.put(R.id.tv_blood_press_state, 13);
        sViewsWithIds.put(R.id.tv_press_time, 14);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means an invalidateAll arriving
            // during the pass is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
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
