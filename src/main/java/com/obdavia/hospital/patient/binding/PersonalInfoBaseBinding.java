/*
 * Holds nineteen views of a patient details form as public final fields: input rows, a hospital
 * choice row, doctor and self toggles with their TextViews, a voice note area with play and delete
 * icons, a remark EditText, a cost row, a RecyclerView and a commit Button. PersonalInfoBinding
 * supplies all of them in one constructor call, and localFieldCount goes on to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class PersonalInfoBaseBinding extends ViewDataBinding {

    public final Button btCommit;
    public final EditText etRemark;
    public final ImageView ivDelete;
    public final ImageView ivVoice;
    public final LinearLayout llDoctor;
    public final LinearLayout llMe;
    public final LinearLayout llVoice;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView tvDoc;
    public final TextView tvMe;
    public final TextView tvVoiceLength;
    public final ZebraInputLayout ziAge;
    public final ZebraInputLayout ziName;
    /**
     * Unlike the other zi fields this is a Zebra, not a ZebraInputLayout, so input-layout methods
     * are not available on it.
     */
    public final Zebra ziSex;
    public final ZebraInputLayout ziTel;
    public final Zebra zrChooseHospital;
    public final Zebra zrCost;
    public final Zebra zrVoice;

    /**
     * Parameters are in alphabetical order of field name. A subclass must match this order
     * exactly, because several arguments share a type (three LinearLayouts, three TextViews, three
     * ZebraInputLayouts, four Zebras) and a swap would still compile.
     */
    protected PersonalInfoBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btCommit
            , EditText etRemark
            , ImageView ivDelete
            , ImageView ivVoice
            , LinearLayout llDoctor
            , LinearLayout llMe
            , LinearLayout llVoice
            , RecyclerView recyclerView
            , TitleBar titleBar
            , TextView tvDoc
            , TextView tvMe
            , TextView tvVoiceLength
            , ZebraInputLayout ziAge
            , ZebraInputLayout ziName
            , Zebra ziSex
            , ZebraInputLayout ziTel
            , Zebra zrChooseHospital
            , Zebra zrCost
            , Zebra zrVoice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btCommit = btCommit;
        this.etRemark = etRemark;
        this.ivDelete = ivDelete;
        this.ivVoice = ivVoice;
        this.llDoctor = llDoctor;
        this.llMe = llMe;
        this.llVoice = llVoice;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvDoc = tvDoc;
        this.tvMe = tvMe;
        this.tvVoiceLength = tvVoiceLength;
        this.ziAge = ziAge;
        this.ziName = ziName;
        this.ziSex = ziSex;
        this.ziTel = ziTel;
        this.zrChooseHospital = zrChooseHospital;
        this.zrCost = zrCost;
        this.zrVoice = zrVoice;
    }

}
