/*
 * Locates the schedule item's views and passes them to ScheduleBinding. The public constructor has
 * mapBindings fill ten slots, with the root in slot 0 and the nine id-mapped views in slots 1 to
 * 9. The private constructor casts each slot to its view type. There is no bound variable, so
 * setVariable rejects every id and onFieldChange never asks for a rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.Zebra;

public class ScheduleBindingImpl extends ScheduleBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Slot order by id: tv_date 1, tv_week 2, tv_time 3, rb 4, then zr_star_time, zr_duration,
     * zr_cost, zr_address and zr_remark as 5 to 9.
     */
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_date, 1);
        viewsWithIds.put(R.id.tv_week, 2);
        viewsWithIds.put(R.id.tv_time, 3);
        viewsWithIds.put(R.id.rb, 4);
        viewsWithIds.put(R.id.zr_star_time, 5);
        viewsWithIds.put(R.id.zr_duration, 6);
        viewsWithIds.put(R.id.zr_cost, 7);
        viewsWithIds.put(R.id.zr_address, 8);
        viewsWithIds.put(R.id.zr_remark, 9);
    }

    public ScheduleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private ScheduleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Zebra slots are passed as 8, 7, 6, 9, 5 to line up with address, cost, duration,
        // remark and start time in the base constructor.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (Zebra) bindings[8]
                , (Zebra) bindings[7]
                , (Zebra) bindings[6]
                , (Zebra) bindings[9]
                , (Zebra) bindings[5]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag and calls setRootTag, so the root view points back at this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // executeBindings() only clears the flags. hasPendingBindings() stays false until invalidateAll() runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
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
