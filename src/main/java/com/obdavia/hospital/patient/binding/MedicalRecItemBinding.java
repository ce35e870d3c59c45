/*
 * Shows one MedicalRecBean in six TextViews, alongside a seventh text found by id. Construction
 * maps eight views, passes seven to BaseMedicalRecordBinding, keeps the root LinearLayout, clears
 * the binding tags and invalidates. setRecord, called directly or through setVariable, stores the
 * bean in mRecord and raises bit 0x1 under the object's lock; executeBindings takes and clears the
 * bits, then copies six bean strings into the views. After construction dirtyFlags is only changed
 * while holding that lock, so setters, hasPendingBindings and the pass see a consistent value.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MedicalRecBean;
import com.melvarex.base.BR;

public class MedicalRecItemBinding extends BaseMedicalRecordBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new record and bit 0x2 a full invalidation; the constructor turns the
     * initial -1 into 0x2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Slot 7, the last of eight; slots 0 to 6 are found through binding tags.
        sViewsWithIds.put(R.id.tv, 7);
    }

    public MedicalRecItemBinding(android.databinding.DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 8, sIncludes, sViewsWithIds));
    }

    private MedicalRecItemBinding(android.databinding.DataBindingComponent root, View view, Object[] objects) {
        // Array slots reach the superclass parameters in this order: 7, 3, 5, 6, 1, 2, 4. Changing
        // the layout's tag numbering means changing these indices, and a slot whose view is not a
        // TextView fails the cast.
        super(root, view, 0, (TextView) objects[7], (TextView) objects[3], (TextView) objects[5], (TextView) objects[6],
                (TextView) objects[1], (TextView) objects[2], (TextView) objects[4]);
        rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        // The six views that executeBindings() writes have their tags cleared; the text at slot 7
        // was found by id.
        this.dateText.setTag(null);
        this.doctorText.setTag(null);
        this.departmentText.setTag(null);
        this.diagnosisText.setTag(null);
        this.hospitalText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so a pending 0x1 bit is dropped. The 0x3 mask
            // in executeBindings() treats both bits alike.
            dirtyFlags = 0x2;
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
    public void setRecord(MedicalRecBean record) {
        this.mRecord = record;
        // The bit is raised under the same lock executeBindings() uses, so a record set during a binding pass is
        // applied by the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The record is read into a local once, after the lock is released, so all six strings
        // come from the same bean even if setRecord runs meanwhile.
        MedicalRecBean record = this.mRecord;
        String hospitalNameRecord = null;
        String ageRecord = null;
        String doctorNameRecord = null;
        String genderRecord = null;
        String consultationDateRecord = null;
        String nameRecord = null;

        // Example: setRecord leaves flags 0x1, and 0x1 & 0x3 = 1, so the six strings are read;
        // with a null record they stay null and each text is passed null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (record != null) {
                hospitalNameRecord = record.hospitalName;
                ageRecord = record.age;
                doctorNameRecord = record.doctorName;
                genderRecord = record.gender;
                consultationDateRecord = record.consultationDate;
                nameRecord = record.name;

            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, ageRecord);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doctorText, doctorNameRecord);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, hospitalNameRecord);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.diagnosisText, nameRecord);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalText, genderRecord);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, consultationDateRecord);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.medical is handled; another id returns false, and a value that is not a
        // MedicalRecBean fails the cast.
        if (BR.medical == variableId) {
            setRecord((MedicalRecBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, since the local field count is 0.
        return false;
    }
}
