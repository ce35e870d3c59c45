/*
 * Binds a FamousDepDoctor to a doctor row, copying hospitalName, positionalName, trueName,
 * departmentsName and skilled into five text views. setFamousDepDoctor and invalidateAll set bits
 * in the shared mDirtyFlags under the instance lock and request a rebind. executeBindings then
 * snapshots and clears the bits and writes all five texts whenever 0x1 or 0x2 was set. There is no
 * per-field tracking, so any change redraws every text.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.FamousDepDoctor;
import com.melvarex.base.BR;

public class FamousDepDoctorItemBindingImpl extends FamousDepDoctorItemBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the avatar, slot 6, is found by id. Slots 0 to 5 are the tagged wrapper and the five
     * text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_doc, 6);
    }

    public FamousDepDoctorItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6, as used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FamousDepDoctorItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: trueName is slot 1, positionalName 2,
        // hospitalName 3, departmentsName 4 and skilled 5.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears the tags on the wrapper and on the five text views executeBindings() writes.
        this.wrapper.setTag(null);
        this.departmentsName.setTag(null);
        this.hospitalName.setTag(null);
        this.trueName.setTag(null);
        this.positionalName.setTag(null);
        this.skilled.setTag(null);
        setRootTag(root);
        // The field initializer has set every bit by now. Leaving only 0x2 makes the first pass
        // run before any bean is set, so the views show null texts.
        invalidateAll();
    }

    /**
     * 0x2 alone passes executeBindings()'s 0x3 test, forcing a full refresh.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFamousDepDoctor(FamousDepDoctor famousDepDoctor) {
        this.mFamousDepDoctor = famousDepDoctor;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 set by invalidateAll. The pass treats 0x1, 0x2 and 0x3
            // the same way.
            mDirtyFlags |= 0x1L;
        }
        // notifies observers of the bound variable
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock. A setter that runs during the writes below
        // adds bits for a later pass rather than having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String famousDepDoctorHospitalName = null;
        java.lang.String famousDepDoctorPositionalName = null;
        java.lang.String famousDepDoctorTrueName = null;
        java.lang.String famousDepDoctorDepartmentsName = null;
        java.lang.String famousDepDoctorSkilled = null;
        // Read once, so the null check and the five reads all see the same bean.
        com.obdavia.hospital.patient.bean.FamousDepDoctor famousDepDoctor = mFamousDepDoctor;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all five strings null.
                if (famousDepDoctor != null) {
                    // read famousDepDoctor.hospitalName
                    famousDepDoctorHospitalName = famousDepDoctor.hospitalName;
                    // read famousDepDoctor.positionalName
                    famousDepDoctorPositionalName = famousDepDoctor.positionalName;
                    // read famousDepDoctor.trueName
                    famousDepDoctorTrueName = famousDepDoctor.trueName;
                    // read famousDepDoctor.departmentsName
                    famousDepDoctorDepartmentsName = famousDepDoctor.departmentsName;
                    // read famousDepDoctor.skilled
                    famousDepDoctorSkilled = famousDepDoctor.skilled;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.departmentsName, famousDepDoctorDepartmentsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalName, famousDepDoctorHospitalName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trueName, famousDepDoctorTrueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionalName, famousDepDoctorPositionalName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skilled, famousDepDoctorSkilled);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): famousDepDoctor
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted, and the cast throws ClassCastException if the value is not a
        // FamousDepDoctor. Any other id returns false and changes nothing.
        if (BR.bean == variableId) {
            setFamousDepDoctor((FamousDepDoctor) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
