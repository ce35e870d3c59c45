/*
 * Binds the appointment step layout to typed view references. mapBindings collects the root and
 * nine id-mapped views into a 10-slot array, and the private constructor passes those slots by
 * position to AppointmentStepBindingBase. With no variables or observed fields, the only state is
 * dirtyFlags, which invalidateAll(), hasPendingBindings() and executeBindings() share under this
 * object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class AppointmentStepBinding extends AppointmentStepBindingBase {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final IncludedLayouts bindingComponent = null;

    /**
     * Maps each view id to its slot index; slot 0 belongs to the root, so the ids use 1 to 9.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.zr_period, 2);
        viewIdMap.put(R.id.tv_end, 3);
        viewIdMap.put(R.id.tv, 4);
        viewIdMap.put(R.id.tv_star, 5);
        viewIdMap.put(R.id.zr_hospital, 6);
        viewIdMap.put(R.id.zr_doc, 7);
        viewIdMap.put(R.id.rv, 8);
        viewIdMap.put(R.id.tv_next_step, 9);
    }

    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public AppointmentStepBinding(DataBindingComponent component, View view) {
        // 10 slots: the root plus the nine mapped ids.
        this(component, view, mapBindings(component, view, 10, bindingComponent, viewIdMap));
    }

    private AppointmentStepBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are cast in the order the base constructor declares its parameters. For example,
        // zr_doc maps to 7, and bindings[7] is the first Zebra, stored as docZebra, while
        // zr_period at 2 is the last one, periodZebra.
        super(component, view, 0, (RecyclerView) bindings[8], (TitleBar) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[5], (Zebra) bindings[7], (Zebra) bindings[6], (Zebra) bindings[2]);
        this.dirtyFlags = -1;
        // Slot 0 is the root; the cast assumes it is a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding pending, so the first scheduled pass runs executeBindings().
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set. Within this class only executeBindings() clears the flags to 0.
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
