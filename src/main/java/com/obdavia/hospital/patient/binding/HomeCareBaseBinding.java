/*
 * Base type for a home-care row binding. It holds the image view, the injection layout and the
 * current HomeCareBean, which a subclass stores through setHomeCareBean and reads in its bind
 * pass.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.bean.HomeCareBean;

public abstract class HomeCareBaseBinding extends ViewDataBinding{

    // variables
    protected HomeCareBean homeCare;

    // views
    public final ImageView imageView;
    public final RelativeLayout injectionLayout;


    protected HomeCareBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView, RelativeLayout injectionLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.injectionLayout = injectionLayout;
    }
    /**
     * Gives callers one setter for the bean without knowing the subclass.
     */
    public abstract void setHomeCareBean(HomeCareBean homeCare);
}
