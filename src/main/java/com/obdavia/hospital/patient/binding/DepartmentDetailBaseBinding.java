/*
 * Holds final, typed references to the views of a department detail layout, so callers use fields
 * instead of looking views up by id. A concrete subclass finds the views and passes them through
 * the protected constructor. The constructor stores each one once, and the references never change
 * afterwards.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.melvarex.base.widget.TitleBar;

public abstract class DepartmentDetailBaseBinding extends ViewDataBinding {
    public final Banner banner;
    public final TextView consultText;
    public final TextView equipmentText;
    public final TextView futureText;
    public final TextView gradeText;
    public final TextView honorText;
    public final TextView mainDepartmentText;
    public final TextView personText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout shiftLayout;
    public final TextView shiftText;
    public final TitleBar titleBar;

    /**
     * Parameters are not in field declaration order, and eight of them are TextViews, so a
     * subclass must match this signature by position. Swapping two TextView arguments still
     * compiles but wires the wrong widget to the field.
     */
    protected DepartmentDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Banner banner, ConstraintLayout shiftLayout, RecyclerView recyclerView, TitleBar titleBar, TextView consultText, TextView equipmentText, TextView futureText, TextView gradeText, TextView honorText, TextView mainDepartmentText, TextView personText, TextView shiftText) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.shiftLayout = shiftLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.consultText = consultText;
        this.equipmentText = equipmentText;
        this.futureText = futureText;
        this.gradeText = gradeText;
        this.honorText = honorText;
        this.mainDepartmentText = mainDepartmentText;
        this.personText = personText;
        this.shiftText = shiftText;
    }
}
