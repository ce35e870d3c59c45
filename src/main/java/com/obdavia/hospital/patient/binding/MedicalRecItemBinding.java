package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MedicalRecBean;

/**
 * Binds one MedicalRecBean to six text views held by the base class. Bit 0x1 is raised when a
 * record is set and bit 0x2 by markAllDirty.
 */
public class MedicalRecItemBinding extends BaseMedicalRecordBinding {

    private static final android.databinding.l.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * markAllDirty call replaces the value with 0x2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Only the tv view has an id entry. It lands in slot 7, which is the first view argument
        // to the base constructor.
        sViewsWithIds.put(R.id.tv, 7);
    }

    public MedicalRecItemBinding(android.databinding.e root, View view) {
        // 8 is the slot count, and the casts below read slots 0 through 7.
        this(root, view, a(root, view, 8, sIncludes, sViewsWithIds));
    }

    private MedicalRecItemBinding(android.databinding.e root, View view, Object[] objects) {
        super(root, view, 0, (TextView) objects[7], (TextView) objects[3], (TextView) objects[5], (TextView) objects[6],
                (TextView) objects[1], (TextView) objects[2], (TextView) objects[4]);
        rootLayout = (LinearLayout) objects[0];
        // Tags are cleared once each view is held in a field.
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.doctorText.setTag(null);
        this.departmentText.setTag(null);
        this.diagnosisText.setTag(null);
        this.hospitalText.setTag(null);
        this.statusText.setTag(null);
        this.a(view);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so a pending 0x1 bit is dropped. The 0x3 mask
            // in b() treats both bits alike.
            dirtyFlags = 0x2;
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
    public void setRecord(MedicalRecBean record) {
        this.record = record;
        // The bit is raised under the same lock b() uses, so a record set during a binding pass is
        // applied by the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        this.a(2);
        super.e();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so bits raised afterwards stay for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MedicalRecBean record = this.record;
        String hospitalNameRecord = null;
        String ageRecord = null;
        String doctorNameRecord = null;
        String genderRecord = null;
        String consultationDateRecord = null;
        String nameRecord = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null record every string stays null, and each of the six text views is set to
            // null.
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

            android.databinding.a.d.a(this.dateText, ageRecord);
            android.databinding.a.d.a(this.doctorText, doctorNameRecord);
            android.databinding.a.d.a(this.departmentText, hospitalNameRecord);
            android.databinding.a.d.a(this.diagnosisText, nameRecord);
            android.databinding.a.d.a(this.hospitalText, genderRecord);
            android.databinding.a.d.a(this.statusText, consultationDateRecord);
        }
    }
}
