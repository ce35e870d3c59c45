/*
 * Shows one MedicalRecBean on a LinearLayout-rooted screen. mapBindings fills 21 view slots, and
 * the private constructor passes them to AbstractMedicalRecBinding and clears their tags.
 * setMedicalRec or setVariable stores a record, sets a dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the flags under the object's lock and copies seventeen
 * string fields into three TextViews and fourteen Zebra widgets. The flags (0x1 for a new record,
 * 0x2 for a full invalidate) are the state shared between the setters and the pass.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;
import com.melvarex.base.BR;

public class MedicalRecBinding extends AbstractMedicalRecBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 18 to 20 come from ids. Slots 1 to 17 are absent from this table, so mapBindings
     * fills them from the binding tags of the views that show record values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 18);
        sViewsWithIds.put(R.id.zr_cfd, 19);
        sViewsWithIds.put(R.id.rv, 20);
    }

    public MedicalRecBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0, seventeen tagged views at 1 to 17, and the three id-mapped
        // views at 18 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MedicalRecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example,
        // zConsultationDate comes from slot 1, zName from slot 2 and zrCfd from slot 19. Any
        // change to the slot assignment needs these indices changed to match.
        super(bindingComponent, root, 0
            , (ZRecyclerView) bindings[20]
            , (TitleBar) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (Zebra) bindings[5]
            , (Zebra) bindings[4]
            , (Zebra) bindings[19]
            , (Zebra) bindings[10]
            , (Zebra) bindings[14]
            , (Zebra) bindings[1]
            , (Zebra) bindings[9]
            , (Zebra) bindings[8]
            , (Zebra) bindings[11]
            , (Zebra) bindings[12]
            , (Zebra) bindings[2]
            , (Zebra) bindings[7]
            , (Zebra) bindings[6]
            , (Zebra) bindings[3]
            , (Zebra) bindings[13]
            );
        // initialize components
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the tags of the root and the seventeen tag-mapped views once they have been
        // found. zrCfd, rv and titleBar were found by id and are left untouched.
        this.mRoot.setTag(null);
        this.tvPlan.setTag(null);
        this.tvTreatment.setTag(null);
        this.tvSummary.setTag(null);
        this.zAddress.setTag(null);
        this.zAge.setTag(null);
        this.zConsultationType.setTag(null);
        this.zPrimaryDiagnosis.setTag(null);
        this.zConsultationDate.setTag(null);
        this.zDiseaseDate.setTag(null);
        this.zDiseaseName.setTag(null);
        this.zMonitor.setTag(null);
        this.zMonitorMobile.setTag(null);
        this.zName.setTag(null);
        this.zMobile.setTag(null);
        this.zOccupation.setTag(null);
        this.zGender.setTag(null);
        this.zSymptoms.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2 instead of OR-ing, which drops a pending 0x1. This loses nothing, because bit 0x2
     * alone already makes executeBindings reread every record field.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied to a local and zeroed under the lock, so a setter that runs during
        // the pass sets fresh bits and triggers another pass instead of being swallowed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String medicalRecDiagnosisPlan = null;
        java.lang.String medicalRecSymptoms = null;
        java.lang.String medicalRecConsultationDate = null;
        java.lang.String medicalRecMonitorMobile = null;
        java.lang.String medicalRecOccupation = null;
        java.lang.String medicalRecMonitor = null;
        java.lang.String medicalRecPrimaryDiagnosis = null;
        java.lang.String medicalRecAge = null;
        java.lang.String medicalRecGender = null;
        java.lang.String medicalRecAddress = null;
        java.lang.String medicalRecConsultationType = null;
        java.lang.String medicalRecDiseaseDate = null;
        java.lang.String medicalRecName = null;
        // The record is read into a local once, so a setMedicalRec call on another thread mid-pass
        // cannot mix fields from two different record objects.
        com.obdavia.hospital.patient.bean.MedicalRecBean medicalRec = this.medicalRec;
        java.lang.String medicalRecDiseaseName = null;
        java.lang.String medicalRecDiagnosisTreatment = null;
        java.lang.String medicalRecSummary = null;
        java.lang.String medicalRecMobile = null;

        // Either bit 0x1 (from setMedicalRec) or 0x2 (from invalidateAll) selects a full read.
        // Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are bound
        // once with the current record.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every local keeps its null default, and the views are still
                // written below, with null.
                if (medicalRec != null) {
                    // read medicalRec.diagnosisPlan
                    medicalRecDiagnosisPlan = medicalRec.diagnosisPlan;
                    // read medicalRec.symptoms
                    medicalRecSymptoms = medicalRec.symptoms;
                    // read medicalRec.consultationDate
                    medicalRecConsultationDate = medicalRec.consultationDate;
                    // read medicalRec.monitorMobile
                    medicalRecMonitorMobile = medicalRec.monitorMobile;
                    // read medicalRec.occupation
                    medicalRecOccupation = medicalRec.occupation;
                    // read medicalRec.monitor
                    medicalRecMonitor = medicalRec.monitor;
                    // read medicalRec.primaryDiagnosis
                    medicalRecPrimaryDiagnosis = medicalRec.primaryDiagnosis;
                    // read medicalRec.age
                    medicalRecAge = medicalRec.age;
                    // read medicalRec.gender
                    medicalRecGender = medicalRec.gender;
                    // read medicalRec.address
                    medicalRecAddress = medicalRec.address;
                    // read medicalRec.consultationType
                    medicalRecConsultationType = medicalRec.consultationType;
                    // read medicalRec.diseaseDate
                    medicalRecDiseaseDate = medicalRec.diseaseDate;
                    // read medicalRec.name
                    medicalRecName = medicalRec.name;
                    // read medicalRec.diseaseName
                    medicalRecDiseaseName = medicalRec.diseaseName;
                    // read medicalRec.diagnosisTreatment
                    medicalRecDiagnosisTreatment = medicalRec.diagnosisTreatment;
                    // read medicalRec.summary
                    medicalRecSummary = medicalRec.summary;
                    // read medicalRec.mobile
                    medicalRecMobile = medicalRec.mobile;
                }
        }
        // Uses the same mask as the read above, so values are only written when they were just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals what the
            // TextView already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlan, medicalRecDiagnosisPlan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTreatment, medicalRecDiagnosisTreatment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, medicalRecSummary);
            // Each Zebra receives its string through setHintInfo. zrCfd, titleBar and rv are not
            // written by this pass.
            this.zAddress.setHintInfo(medicalRecAddress);
            this.zAge.setHintInfo(medicalRecAge);
            this.zConsultationType.setHintInfo(medicalRecConsultationType);
            this.zPrimaryDiagnosis.setHintInfo(medicalRecPrimaryDiagnosis);
            this.zConsultationDate.setHintInfo(medicalRecConsultationDate);
            this.zDiseaseDate.setHintInfo(medicalRecDiseaseDate);
            this.zDiseaseName.setHintInfo(medicalRecDiseaseName);
            this.zMonitor.setHintInfo(medicalRecMonitor);
            this.zMonitorMobile.setHintInfo(medicalRecMonitorMobile);
            this.zName.setHintInfo(medicalRecName);
            this.zMobile.setHintInfo(medicalRecMobile);
            this.zOccupation.setHintInfo(medicalRecOccupation);
            this.zGender.setHintInfo(medicalRecGender);
            this.zSymptoms.setHintInfo(medicalRecSymptoms);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setMedicalRec(com.obdavia.hospital.patient.bean.MedicalRecBean medicalRec) {
        // The field is written before the locked flag update. A pass that later takes the same
        // lock and sees the flag therefore also sees this record.
        this.medicalRec = medicalRec;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this observable binding, then schedules
        // the pass that copies the record into the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    private final LinearLayout mRoot;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.medical is accepted. The cast throws ClassCastException for an object of another
        // type, while null passes through and clears the record.
        if (BR.medical == variableId) {
            setMedicalRec((com.obdavia.hospital.patient.bean.MedicalRecBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0). Edits made inside the record
        // after setMedicalRec show only once another setMedicalRec or invalidateAll schedules a
        // pass.
        return false;
    }
}
