/*
 * Binds a MyDoctor to a doctor item layout whose views the DoctorSimpleItemBindingBase class
 * holds. setDoctor, or setVariable with BR.doctor, stores the doctor and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, then
 * writes trueName, departmentsName and positionaltitlesName into three text views. A null doctor
 * leaves all three texts null.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyDoctor;

import de.hdodenhof.circleimageview.CircleImageView;
import com.melvarex.base.BR;

public class DoctorInfoBindingImpl2 extends DoctorSimpleItemBindingBase {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Id-mapped views: iv goes to slot 4 and tv_skilled to slot 5. Slots 1 to 3 are not in this
     * map, and slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    private final TextView trueNameView;
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, but invalidateAll() in the constructor overwrites it with
     * 0x2, so -1 never outlives construction.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv, 4);
        viewsWithIds.put(R.id.tv_skilled, 5);
    }

    public DoctorInfoBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private DoctorInfoBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trueNameView = (TextView) bindings[1];
        this.trueNameView.setTag(null);
        // tvName and tvDepartment come from the base class and are written later by
        // executeBindings, so their tags are cleared here along with the root's and
        // trueNameView's.
        this.tvName.setTag(null);
        this.tvDepartment.setTag(null);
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
    public void setDoctor(MyDoctor doctor) {

        this.doctor = doctor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged followed by requestRebind schedules the pass that writes the
        // views. Setting the same doctor twice still marks the binding dirty and causes another
        // write.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyDoctor doctor = this.doctor;
        String trueName = null;

        String firstStringDoctor = null;
        String secondStringDoctor = null;
        // Mask 0x3 covers both the doctor bit and the invalidateAll bit. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are written with nulls
        // even before any doctor is set.
        if ((dirtyFlags & 0x3L) != 0) {

            if (doctor != null) {
                firstStringDoctor = doctor.departmentsName;
                secondStringDoctor = doctor.positionaltitlesName;
                trueName = doctor.trueName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trueNameView, trueName);
            // tvName gets the department name and tvDepartment gets the positional title, as read
            // above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, firstStringDoctor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, secondStringDoctor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.doctor is accepted; any other id returns false and leaves the binding unchanged.
        // A value of the wrong type throws ClassCastException at the cast.
        if (BR.doctor == variableId) {
            setDoctor((MyDoctor) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
