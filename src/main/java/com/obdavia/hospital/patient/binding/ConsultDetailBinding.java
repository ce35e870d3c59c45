/*
 * Declares typed handles to the views of one layout. A concrete subclass finds each view and
 * passes it in once through the protected constructor. That constructor hands the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view in a public
 * final field. Callers read these fields directly. Because the fields are final, every reference
 * stays tied to the views of the single root the binding was built from.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class ConsultDetailBinding extends ViewDataBinding {
    /**
     * Filled from slot 15 of the bindings array in ConsultDetailBindingImpl, the slot viewIdMap
     * gives to R.id.ll_qy_succss.
     */
    public final LinearLayout qySuccessLayout;
    public final RecyclerView roomList;
    public final RecyclerView doctorList;
    public final RecyclerView serviceList;
    public final TitleBar titleBar;
    public final TextView tvMain;
    public final TextView cancelQyText;
    public final TextView empText;
    public final TextView hintDoctorText;
    public final TextView hintMemberText;
    public final TextView statusText;
    public final TextView originPriceText;
    public final TextView payText;
    public final TextView priceText;
    public final Zebra beginTimeZebra;
    public final Zebra doctorZebra;
    public final Zebra durationZebra;
    public final Zebra tcZebra;

    /**
     * The order of the view parameters must match the order of the casts in
     * ConsultDetailBindingImpl. Neighbouring parameters of one type, such as the eight TextViews,
     * would still compile if swapped, but each field would then point at the wrong view.
     */
    protected ConsultDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout qySuccessLayout
            , RecyclerView roomList
            , RecyclerView doctorList
            , RecyclerView serviceList
            , TitleBar titleBar
            , TextView tvMain
            , TextView cancelQyText
            , TextView empText
            , TextView hintDoctorText
            , TextView hintMemberText
            , TextView statusText
            , TextView originPriceText
            , TextView payText
            , TextView priceText
            , Zebra beginTimeZebra
            , Zebra doctorZebra
            , Zebra durationZebra
            , Zebra tcZebra
    ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields; the only subclass
        // shown passes 0, so no field is observed.
        super(bindingComponent, root, localFieldCount);
        this.qySuccessLayout = qySuccessLayout;
        this.roomList = roomList;
        this.doctorList = doctorList;
        this.serviceList = serviceList;
        this.titleBar = titleBar;
        this.tvMain = tvMain;
        this.cancelQyText = cancelQyText;
        this.empText = empText;
        this.hintDoctorText = hintDoctorText;
        this.hintMemberText = hintMemberText;
        this.statusText = statusText;
        this.originPriceText = originPriceText;
        this.payText = payText;
        this.priceText = priceText;
        this.beginTimeZebra = beginTimeZebra;
        this.doctorZebra = doctorZebra;
        this.durationZebra = durationZebra;
        this.tcZebra = tcZebra;
    }

}
