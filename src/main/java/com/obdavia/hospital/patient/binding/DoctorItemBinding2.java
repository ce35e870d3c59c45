/*
 * Fills a doctor row from a MyDocBean: department, true name and positional title each go to their
 * own TextView. The constructor maps six views, two by resource id and the rest through binding
 * tags, passes all of them to DoctorItemBindingBase and clears the tags of the four tag-located
 * views. Each pass snapshots and clears dirtyFlags under the lock, then reads the doctor field and
 * writes the three texts when bit 0x1 or 0x2 is set.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyDocBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorItemBinding2 extends DoctorItemBindingBase {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the avatar image and the focus text are found by id, in slots 4 and 5 of the six.
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_focus, 5);
    }

    private long dirtyFlags = -1;

    public DoctorItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DoctorItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Tags are cleared for the root layout and the three texts executeBindings() writes; the
        // avatar and focus views were found by id.
        this.layoutDoctor.setTag(null);
        this.tvDepartment.setTag(null);
        this.tvTrueName.setTag(null);
        this.tvPositionalTitles.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment, so 0x2 replaces whatever bits were pending.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once outside the lock; with a null doctor all three texts are passed null.
        MyDocBean doctor = this.doctor;
        String departmentsNameDoctor = null;
        String positionaltitlesNameDoctor = null;
        String trueNameDoctor = null;

        // Example: the first pass after construction has flags 0x2, and 0x2 & 0x3 = 2, so the
        // three texts are written.
        if ((dirtyFlags & 0x3L) != 0) {


            if (doctor != null) {
                // read doctor.departmentsName
                departmentsNameDoctor = doctor.departmentsName;
                // read doctor.positionaltitlesName
                positionaltitlesNameDoctor = doctor.positionaltitlesName;
                // read doctor.trueName
                trueNameDoctor = doctor.trueName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three texts are written in one block, so a pass always updates all of them
            // together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, departmentsNameDoctor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrueName, trueNameDoctor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPositionalTitles, positionaltitlesNameDoctor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setVariable never changes the bound doctor.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change is ever reported.
        return false;
    }
}
