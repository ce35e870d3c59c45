/*
 * Binds the patient detail layout to typed view references for OrderFormBinding. mapBindings fills
 * a 10-slot array with the root and nine id-mapped views, and the private constructor casts each
 * slot by position. The only mutable state is dirtyFlags: invalidateAll() sets it under this
 * object's lock and requests a rebind, hasPendingBindings() reports it, and executeBindings()
 * clears it.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class PatientDetailBinding extends OrderFormBinding {

    /**
     * No included layouts; mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    /**
     * Maps each view id to its slot; slot 0 is the root, so the ids use 1 to 9.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.zi_name, 2);
        viewIdMap.put(R.id.zi_sex, 3);
        viewIdMap.put(R.id.zi_age, 4);
        viewIdMap.put(R.id.zi_tel, 5);
        viewIdMap.put(R.id.zi_hospital, 6);
        viewIdMap.put(R.id.bt_pdf, 7);
        viewIdMap.put(R.id.bt_share, 8);
        viewIdMap.put(R.id.bt_send, 9);
    }

    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public PatientDetailBinding(DataBindingComponent component, View view) {
        // 10 slots: the root plus nine mapped ids.
        this(component, view, mapBindings(component, view, 10, bindingComponent, viewIdMap));
    }

    private PatientDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // bt_pdf at 7 is passed as a TextView, and bt_send (9) and bt_share (8) as Buttons. The
        // five Zebras are zi_age, zi_hospital, zi_name, zi_sex and zi_tel, in that order, taken
        // from slots 4, 6, 2, 3 and 5.
        super(component, view, 0, (TextView) bindings[7], (Button) bindings[9], (Button) bindings[8], (TitleBar) bindings[1], (Zebra) bindings[4], (Zebra) bindings[6], (Zebra) bindings[2], (Zebra) bindings[3], (Zebra) bindings[5]);
        this.dirtyFlags = -1;
        // Slot 0 is the root view; the cast assumes a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        // The value is written under the lock before requestRebind(), so the scheduled pass finds
        // the binding dirty.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll(), so a flag set on another thread is visible here.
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
            // Snapshot and clear happen under one lock, so a flag set by a concurrent invalidateAll() is
            // either taken now or kept for the next pass.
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
