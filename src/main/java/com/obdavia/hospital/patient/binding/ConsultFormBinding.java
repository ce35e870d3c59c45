/*
 * Keeps final, typed references to the twenty-four views of a form layout so callers reach each
 * one directly. ConsultFormBindingImpl finds them in the view tree and hands them to the protected
 * constructor. The constructor forwards its first three arguments to ViewDataBinding and stores
 * the rest in the public fields.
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
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class ConsultFormBinding extends ViewDataBinding {
    public final Button commitButton;
    public final EditText remarkEditText;
    public final EditText remarkDocEditText;
    public final ImageView deleteImage;
    public final ImageView voiceImage;
    public final ImageView voiceDocImage;
    public final LinearLayout doctorLayout;
    public final LinearLayout meLayout;
    public final LinearLayout voiceDocLayout;
    public final LinearLayout voiceMeLayout;
    /**
     * Filled from R.id.rv (slot 16), while doctorRecyclerView uses R.id.rv_doc (slot 10).
     */
    public final RecyclerView meRecyclerView;
    /**
     * This is the only list field here typed ZRecyclerView, while meRecyclerView is a plain
     * RecyclerView. The two cannot be swapped without changing the casts in
     * ConsultFormBindingImpl.
     */
    public final ZRecyclerView doctorRecyclerView;
    public final TitleBar titleBar;
    public final TextView doctorTab;
    public final TextView meTab;
    public final TextView voiceLength;
    public final TextView voiceDocLength;
    public final ZebraInputLayout ageInput;
    public final ZebraInputLayout nameInput;
    /**
     * Typed Zebra rather than ZebraInputLayout, unlike the name, age and tel inputs beside it, to
     * match the cast ConsultFormBindingImpl applies to slot 3 (R.id.zi_sex).
     */
    public final Zebra sexInput;
    public final ZebraInputLayout telInput;
    public final Zebra chooseHospital;
    public final Zebra costZebra;
    public final Zebra voiceZebra;

    /**
     * Parameters are matched by position to the casts in ConsultFormBindingImpl, and that order
     * does not follow the layout order. For example commitButton is passed first but comes from
     * slot 24.
     */
    protected ConsultFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, 
            Button commitButton, EditText remarkEditText, EditText remarkDocEditText, ImageView deleteImage, 
            ImageView voiceImage, ImageView voiceDocImage, LinearLayout doctorLayout, LinearLayout meLayout, 
            LinearLayout voiceDocLayout, LinearLayout voiceMeLayout, RecyclerView meRecyclerView, 
            ZRecyclerView doctorRecyclerView, TitleBar titleBar, TextView doctorTab, TextView meTab, 
            TextView voiceLength, TextView voiceDocLength, ZebraInputLayout ageInput, 
            ZebraInputLayout nameInput, Zebra sexInput, ZebraInputLayout telInput, Zebra chooseHospital, 
            Zebra costZebra, Zebra voiceZebra) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitButton = commitButton;
        this.remarkEditText = remarkEditText;
        this.remarkDocEditText = remarkDocEditText;
        this.deleteImage = deleteImage;
        this.voiceImage = voiceImage;
        this.voiceDocImage = voiceDocImage;
        this.doctorLayout = doctorLayout;
        this.meLayout = meLayout;
        this.voiceDocLayout = voiceDocLayout;
        this.voiceMeLayout = voiceMeLayout;
        this.meRecyclerView = meRecyclerView;
        this.doctorRecyclerView = doctorRecyclerView;
        this.titleBar = titleBar;
        this.doctorTab = doctorTab;
        this.meTab = meTab;
        this.voiceLength = voiceLength;
        this.voiceDocLength = voiceDocLength;
        this.ageInput = ageInput;
        this.nameInput = nameInput;
        this.sexInput = sexInput;
        this.telInput = telInput;
        this.chooseHospital = chooseHospital;
        this.costZebra = costZebra;
        this.voiceZebra = voiceZebra;
    }

}
