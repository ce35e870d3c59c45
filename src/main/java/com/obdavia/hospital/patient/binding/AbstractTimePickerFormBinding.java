/*
 * Holds final references to the views of a time picker form: two plain Views named line1 and
 * line2, a StateButton for saving, four WheelPicker wheels and a ZebraInputLayout. A subclass
 * supplies all eight once through the protected constructor, which hands the first three arguments
 * to ViewDataBinding before filling the fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractTimePickerFormBinding extends ViewDataBinding {
    /**
     * The four WheelPicker parameters share one type, as do line1 and line2, so a swap among them
     * compiles. wheelPicker1 through wheelPicker4 take wp1 through wp4 strictly by position.
     */
    protected AbstractTimePickerFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.view.View line1, android.view.View line2, com.melvarex.base.widget.StateButton sb, com.aigestudio.wheelpicker.WheelPicker wp1, com.aigestudio.wheelpicker.WheelPicker wp2, com.aigestudio.wheelpicker.WheelPicker wp3,
                                            com.aigestudio.wheelpicker.WheelPicker wp4, com.melvarex.base.widget.ZebraInputLayout zl) {
        super(bindingComponent, root, localFieldCount);
        this.line1 = line1;
        this.line2 = line2;
        this.saveButton = sb;
        this.wheelPicker1 = wp1;
        this.wheelPicker2 = wp2;
        this.wheelPicker3 = wp3;
        this.wheelPicker4 = wp4;
        this.zebraInput = zl;

    }

    public final android.view.View line1;
    public final android.view.View line2;
    public final com.melvarex.base.widget.StateButton saveButton;
    public final com.aigestudio.wheelpicker.WheelPicker wheelPicker1;
    public final com.aigestudio.wheelpicker.WheelPicker wheelPicker2;
    public final com.aigestudio.wheelpicker.WheelPicker wheelPicker3;
    public final com.aigestudio.wheelpicker.WheelPicker wheelPicker4;
    public final com.melvarex.base.widget.ZebraInputLayout zebraInput;
}
