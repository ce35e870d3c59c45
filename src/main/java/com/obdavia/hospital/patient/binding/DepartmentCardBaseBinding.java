/*
 * Base type for a binding that exposes a time label, a step label and a bar view as public final
 * fields. The subclass constructor passes each of them in once.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.TextView;

public abstract class DepartmentCardBaseBinding extends android.databinding.ViewDataBinding {
    public final TextView timeText;
    public final TextView stepText;
    public final View barView;

    protected DepartmentCardBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView timeText, TextView stepText, View barView) {
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.stepText = stepText;
        this.barView = barView;
    }

}
