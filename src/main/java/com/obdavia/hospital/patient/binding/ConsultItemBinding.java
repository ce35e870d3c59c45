/*
 * Base binding for a consultation list row. It holds a ConsultBean in consultBean and exposes four
 * views as public final fields: an icon and three TextViews. Subclasses pass the views in from the
 * inflated layout.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.ConsultBean;

public abstract class ConsultItemBinding extends ViewDataBinding {
    protected ConsultBean consultBean;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView departmentText;

    /**
     * Order matters: icon, typeText, nameText, departmentText.
     */
    protected ConsultItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 ImageView icon, TextView typeText, TextView nameText, TextView departmentText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.typeText = typeText;
        this.nameText = nameText;
        this.departmentText = departmentText;
    }
}
