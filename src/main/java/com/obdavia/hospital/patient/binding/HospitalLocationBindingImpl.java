/*
 * Binds a ListHospitalLocation to a RelativeLayout row, writing only hospitalName into
 * hospitalNameView; the icon and distance views are located but never written.
 * setHospitalLocation, or setVariable with BR.bean, stores the value and sets bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears both bits before writing.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ListHospitalLocation;
import com.melvarex.base.BR;

public class HospitalLocationBindingImpl extends HospitalLocationBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * iv goes to slot 2 and tv_distance to slot 3. Slot 1, the hospital name, and slot 0, the
     * root, are outside this map.
     */
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv, 2);
        viewsWithIds.put(R.id.tv_distance, 3);
    }

    public HospitalLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the name, the icon and the distance.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private HospitalLocationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed as icon from slot 2, distance from slot 3 and name from slot 1, to
        // match the base constructor's order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hospitalNameView.setTag(null);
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
    public void setHospitalLocation(ListHospitalLocation hospitalLocation) {

        this.hospitalLocation = hospitalLocation;
        synchronized (this) {
            // Marks a new location. It stays set until executeBindings() takes its snapshot.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListHospitalLocation hospitalLocation = this.hospitalLocation;
        String firstStringHospitalLocation = null;
        // Example: after construction the flags are 0x2, so the first pass sets the name text to
        // null if no location has been set. A later setHospitalLocation gives 0x1, and 1 & 0x3 = 1
        // triggers the write again.
        if ((dirtyFlags & 0x3L) != 0) {

            if (hospitalLocation != null) {
                firstStringHospitalLocation = hospitalLocation.hospitalName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalNameView, firstStringHospitalLocation);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted. An object that is not a ListHospitalLocation fails the cast
        // with ClassCastException.
        if (BR.bean == variableId) {
            setHospitalLocation((ListHospitalLocation) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
