/*
 * Abstract binding base for a FamousClinic row, exposing an image, the root LinearLayout and text
 * views for address, introduction and name as public finals, plus the FamousClinic bean that a
 * concrete binding reads when it rebinds.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.FamousClinic;

public abstract class FamousClinicItemBase extends android.databinding.ViewDataBinding
{
    public final ImageView image;
    public final LinearLayout rootLayout;
    public final TextView addressView;
    public final TextView introductionView;
    public final TextView nameView;
    protected FamousClinic clinic;

    /**
     * Stores each widget as passed; concrete bindings supply them from mapBindings slots in this
     * parameter order.
     */
    protected FamousClinicItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView image, LinearLayout rootLayout, TextView addressView, TextView introductionView, TextView nameView)
    {
        super(bindingComponent, root, localFieldCount);

        this.image = image;
        this.rootLayout = rootLayout;
        this.addressView = addressView;
        this.introductionView = introductionView;
        this.nameView = nameView;
    }

    public abstract void setClinic(FamousClinic clinic);
}
