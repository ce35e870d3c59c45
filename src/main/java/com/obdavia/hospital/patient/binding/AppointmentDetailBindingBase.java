/*
 * Keeps the appointment detail screen's views as public final fields, each assigned once in the
 * constructor from views a subclass has already located, so screen code can reach them without its
 * own id lookups.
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

public abstract class AppointmentDetailBindingBase extends ViewDataBinding {
    public final Zebra beginTimeZebra;
    public final TextView contentText;
    public final TextView cancelQyText;
    public final Zebra doctorZebra;
    public final RecyclerView doctorRecycler;
    public final Zebra durationZebra;
    public final TextView empText;
    public final TextView hintDoctorText;
    public final TextView hintMemberText;
    public final TextView jyStatuText;
    public final LinearLayout qySuccessLayout;
    public final TextView originPriceText;
    public final TextView payText;
    public final TextView priceText;
    public final RecyclerView recyclerView;
    public final RecyclerView serviceRecycler;
    public final Zebra tcZebra;
    public final TitleBar titleBar;

    /**
     * Arguments are positional, and their order differs from the field order. The LinearLayout
     * becomes qySuccessLayout, and the three RecyclerViews become recyclerView, doctorRecycler and
     * serviceRecycler. The nine TextViews go to contentText through priceText as assigned below,
     * and the four Zebras become beginTimeZebra, doctorZebra, durationZebra and tcZebra. Swapping
     * two arguments of the same type still compiles but binds the wrong view. i goes to
     * ViewDataBinding as the count of local observable fields.
     */
    protected AppointmentDetailBindingBase(DataBindingComponent component, View view, int i, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, TitleBar titleBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, Zebra zebra, Zebra zebra2, Zebra zebra3, Zebra zebra4) {
        super(component, view, i);
        this.qySuccessLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.doctorRecycler = recyclerView2;
        this.serviceRecycler = recyclerView3;
        this.titleBar = titleBar;
        this.contentText = textView;
        this.cancelQyText = textView2;
        this.empText = textView3;
        this.hintDoctorText = textView4;
        this.hintMemberText = textView5;
        this.jyStatuText = textView6;
        this.originPriceText = textView7;
        this.payText = textView8;
        this.priceText = textView9;
        this.beginTimeZebra = zebra;
        this.doctorZebra = zebra2;
        this.durationZebra = zebra3;
        this.tcZebra = zebra4;
    }
}
