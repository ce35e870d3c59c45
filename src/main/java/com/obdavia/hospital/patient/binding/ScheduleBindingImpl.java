package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.Zebra;

public class ScheduleBindingImpl extends ScheduleBinding {

    private static final b_2 includedLayouts = null;
    /**
     * Slots 1 to 9 all have id entries. zr_star_time is slot 5 and goes to startTimeView.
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

    public ScheduleBindingImpl(android.databinding.e bindingComponent, View root) {
        // 10 is one more than the highest slot read below, which is 9.
        this(bindingComponent, root, a(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private ScheduleBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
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
        // Slot 0 is the only index without an id entry, and the only tag cleared.
        this.rootLayout.setTag(null);
        a(root);

        refreshDirtyFlags();
    }

    public void refreshDirtyFlags() {
        synchronized (this) {
            // No setter adds another bit, so after construction the flags are only ever 0 or 0x2.
            dirtyFlags = 0x2L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        // b() only clears the flags. c() stays false until refreshDirtyFlags() runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
