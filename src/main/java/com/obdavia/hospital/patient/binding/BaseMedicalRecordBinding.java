package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.MedicalRecBean;

/**
 * Abstract binding base for a medical record row. It exposes seven text views (title, date,
 * doctor, department, diagnosis, hospital and status) as public final fields and keeps the
 * MedicalRecBean for subclasses. A subclass implements setRecord to store the record and decide
 * which of these views get its data.
 */
public abstract class BaseMedicalRecordBinding extends ViewDataBinding {
    // variables
    protected MedicalRecBean mRecord;
    // views
    public final TextView titleText;
    public final TextView dateText;
    public final TextView doctorText;
    public final TextView departmentText;
    public final TextView diagnosisText;
    public final TextView hospitalText;
    public final TextView statusText;

    protected BaseMedicalRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView titleText, TextView dateText, TextView doctorText
            , TextView departmentText, TextView diagnosisText, TextView hospitalText
            , TextView statusText) {
        // The local field count is handed to ViewDataBinding unchanged; the seven views are then
        // fixed for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.dateText = dateText;
        this.doctorText = doctorText;
        this.departmentText = departmentText;
        this.diagnosisText = diagnosisText;
        this.hospitalText = hospitalText;
        this.statusText = statusText;
    }

    public abstract void setRecord(MedicalRecBean record);
}
