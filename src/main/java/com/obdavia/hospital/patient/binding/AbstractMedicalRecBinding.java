/*
 * Base for a screen that displays one MedicalRecBean. It exposes a TitleBar, a ZRecyclerView,
 * three TextViews and seventeen Zebra widgets as public final fields, and keeps the bound record
 * in a protected field. A subclass maps the views and passes them to the constructor in its
 * parameter order. The subclass shown, MedicalRecBinding, implements setMedicalRec to store the
 * record and schedule the pass that copies its values into the views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.MedicalRecBean;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class  AbstractMedicalRecBinding extends ViewDataBinding {

    // views
    public final Zebra zAddress;
    public final Zebra zAge;
    public final Zebra zrCfd;

    /**
     * Takes twenty-two views after the base arguments: rv, titleBar, the three TextViews, then the
     * seventeen Zebras starting with zAddress, zAge and zrCfd. All Zebra parameters share one
     * type, so a subclass that swaps two would still compile.
     */
    protected AbstractMedicalRecBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ZRecyclerView rv, TitleBar titleBar, TextView tvPlan, TextView tvTreatment, TextView tvSummary, Zebra zAddress, Zebra zAge, Zebra zrCfd, Zebra zConsultationType, Zebra zPrimaryDiagnosis, Zebra zConsultationDate, Zebra zDiseaseDate, Zebra zDiseaseName, Zebra zMonitor, Zebra zMonitorMobile, Zebra zName, Zebra zMobile, Zebra zOccupation, Zebra zGender, Zebra zSymptoms) {
        super(bindingComponent, root, localFieldCount);
        // views
        this.rv = rv;
        this.titleBar = titleBar;
        this.tvPlan = tvPlan;
        this.tvTreatment = tvTreatment;
        this.tvSummary = tvSummary;
        this.zAddress = zAddress;
        this.zAge = zAge;
        this.zrCfd = zrCfd;
        this.zConsultationType = zConsultationType;
        this.zPrimaryDiagnosis = zPrimaryDiagnosis;
        this.zConsultationDate = zConsultationDate;
        this.zDiseaseDate = zDiseaseDate;
        this.zDiseaseName = zDiseaseName;
        this.zMonitor = zMonitor;
        this.zMonitorMobile = zMonitorMobile;
        this.zName = zName;
        this.zMobile = zMobile;
        this.zOccupation = zOccupation;
        this.zGender = zGender;
        this.zSymptoms = zSymptoms;
    }
    // variables
    protected MedicalRecBean medicalRec;

    public final Zebra zConsultationType;
    public final Zebra zPrimaryDiagnosis;
    public final Zebra zConsultationDate;
    public final Zebra zDiseaseDate;
    public final Zebra zDiseaseName;
    public final Zebra zMonitor;
    public final Zebra zMonitorMobile;
    public final Zebra zName;
    public final Zebra zMobile;
    public final Zebra zOccupation;
    public final Zebra zGender;
    public final Zebra zSymptoms;
    public final ZRecyclerView rv;
    public final TitleBar titleBar;
    public final TextView tvPlan;
    public final TextView tvTreatment;
    public final TextView tvSummary;

    /**
     * The shown implementation stores the record and requests a rebind. The values reach the views
     * only when the scheduled pass runs, not during this call.
     */
    public abstract void setMedicalRec(MedicalRecBean medicalRec);
}
