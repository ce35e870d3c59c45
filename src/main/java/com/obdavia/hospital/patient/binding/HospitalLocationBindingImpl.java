package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ListHospitalLocation;

public class HospitalLocationBindingImpl extends HospitalLocationBinding {

    private static final b_2 includedLayouts = null;
    /**
     * iv is slot 2 and tv_distance is slot 3. Slot 1 (hospitalNameView) and slot 0 (the root) have
     * no entry.
     */
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv, 2);
        viewsWithIds.put(R.id.tv_distance, 3);
    }

    public HospitalLocationBindingImpl(android.databinding.e bindingComponent, View root) {
        // 4 is one more than the highest slot read below, which is 3.
        this(bindingComponent, root, a(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private HospitalLocationBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                );
        // The root here is a RelativeLayout, so this cast fails if the root view is of another
        // type.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on slots 0 and 1, the slots absent from viewsWithIds.
        this.hospitalNameView.setTag(null);
        a(root);

        refreshDirtyFlags();
    }

    public void refreshDirtyFlags() {
        synchronized (this) {
            // 0x2 makes the first pass write hospitalNameView even before a location is set.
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
    public void setHospitalLocation(ListHospitalLocation hospitalLocation) {

        this.hospitalLocation = hospitalLocation;
        synchronized (this) {
            // Marks a new location. It stays set until b() takes its snapshot.
            dirtyFlags |= 0x1L;
        }
        a(22);
        super.e();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setHospitalLocation call after the clear
            // sets 0x1 again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListHospitalLocation hospitalLocation = this.hospitalLocation;
        String firstStringHospitalLocation = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // Only hospitalName is read. A null location passes null to hospitalNameView.
            if (hospitalLocation != null) {
                firstStringHospitalLocation = hospitalLocation.hospitalName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.a.d.a(this.hospitalNameView, firstStringHospitalLocation);
        }
    }
}
