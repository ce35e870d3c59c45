/*
 * Fills VaccineCardBinding's thirteen view fields from an inflated root. mapBindings walks the
 * root and places each view listed in the static id table into its slot of a 14-element array,
 * with the RelativeLayout root in slot 0. The private constructor then casts the slots into the
 * superclass fields. State is one dirty-flag long guarded by the instance lock: invalidateAll sets
 * it and requests a rebind, hasPendingBindings tests it, and executeBindings clears it. With no
 * variables or observed fields, binding never writes to a view.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.vaccine.WaveProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VaccineCardBindingImpl extends VaccineCardBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids map to slots 1 to 13, with slot 0 kept for the root, which is why mapBindings
     * is told to build 14 entries.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.head_linear, 2);
        sViewsWithIds.put(R.id.iv_portrait, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_add_baby, 5);
        sViewsWithIds.put(R.id.rl_add_baby, 6);
        sViewsWithIds.put(R.id.waveProgressbar, 7);
        sViewsWithIds.put(R.id.tv_next_time, 8);
        sViewsWithIds.put(R.id.tv_next_days, 9);
        sViewsWithIds.put(R.id.rl_vaccine, 10);
        sViewsWithIds.put(R.id.book_linear, 11);
        sViewsWithIds.put(R.id.tv_vaccine_name, 12);
        sViewsWithIds.put(R.id.tv_appointment, 13);
    }

    public VaccineCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The remaining fields take the slot of the id listed beside them: bgImage 1 (bg), headLinear
     * 2, portraitImage 3 (iv_portrait), addBabyImage 5, addBabyLayout 6, waveProgress 7,
     * nextDaysText 9, vaccineLayout 10, bookLinear 11.
     */
    private VaccineCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot: nameText gets 13 (tv_appointment), nextTimeText gets 4 (tv_name),
        // vaccineNameText gets 8 (tv_next_time), and appointmentText gets 12 (tv_vaccine_name).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[11], (ImageView) bindings[5], (CircleImageView) bindings[3], (RelativeLayout) bindings[6], (RelativeLayout) bindings[10], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[12], (WaveProgressView) bindings[7]);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            long j = this.mDirtyFlags;
            // Only resets the flag; no variable exists, so no view is written.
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
