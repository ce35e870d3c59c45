/*
 * Base type for a home-care order row binding. It holds the pay and time layouts, six text views
 * and the current HomeCareOrderBean, which a subclass stores through setHomeCareOrder and reads in
 * its bind pass. The public view fields are final and set once in the constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.HomeCareOrderBean;

public abstract class HomeCareOrderBaseBinding extends ViewDataBinding{

    // variables
    protected HomeCareOrderBean homeCareOrder;

    // views
    public final LinearLayout payLayout;
    public final LinearLayout timeLayout;

    public final TextView goView;
    public final TextView serviceTypeView;
    public final TextView orderNumberView;
    public final TextView payView;
    public final TextView stateView;
    public final TextView timeView;

    /**
     * Text views arrive as go, service type, order number, pay, state, time, and these same-typed
     * arguments compile even if swapped.
     */
    protected HomeCareOrderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout payLayout, LinearLayout timeLayout
            , TextView goView, TextView serviceTypeView, TextView orderNumberView, TextView payView
            , TextView stateView, TextView timeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.payLayout = payLayout;
        this.timeLayout = timeLayout;
        this.goView = goView;
        this.serviceTypeView = serviceTypeView;
        this.orderNumberView = orderNumberView;
        this.payView = payView;
        this.stateView = stateView;
        this.timeView = timeView;
    }
    public abstract void setHomeCareOrder(HomeCareOrderBean homeCareOrder);
}
