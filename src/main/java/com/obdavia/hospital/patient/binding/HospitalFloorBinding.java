/*
 * Abstract binding for a hospital-floor layout. It holds an ExpandableListView, a name TextView
 * and a protected HospitalFloorDetail field, and declares no setter for that field.
 */
package com.obdavia.hospital.patient.binding;

import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.HospitalFloorDetail;

public abstract class HospitalFloorBinding extends android.databinding.ViewDataBinding {

    /**
     * The subclass reads its name when binding; a null field gives null text.
     */
    protected HospitalFloorDetail hospitalFloor;
    public final ExpandableListView floorList;
    public final TextView nameView;
    protected HospitalFloorBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , ExpandableListView floorList, TextView nameView) {
        super(bindingComponent, root_, localFieldCount);
        this.floorList = floorList;
        this.nameView = nameView;
    }

}
