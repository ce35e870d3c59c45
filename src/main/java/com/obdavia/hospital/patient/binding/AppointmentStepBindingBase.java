/*
 * Holds the appointment step screen's views as public final fields, each set once by the
 * constructor from views a subclass has already found.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class AppointmentStepBindingBase extends ViewDataBinding {
    public final TextView contentText;
    public final Zebra docZebra;
    public final TextView endText;
    public final Zebra hospitalZebra;
    public final TextView nextStepText;
    public final Zebra periodZebra;
    public final RecyclerView recyclerView;
    public final TextView starText;
    public final TitleBar titleBar;

    /**
     * Arguments are positional. The four TextViews become contentText, endText, nextStepText and
     * starText, and the three Zebras become docZebra, hospitalZebra and periodZebra, in that
     * order. Passing same-typed views in another order still compiles but puts them in the wrong
     * fields.
     */
    protected AppointmentStepBindingBase(DataBindingComponent component, View view, int i, RecyclerView recyclerView, TitleBar titleBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, Zebra zebra, Zebra zebra2, Zebra zebra3) {
        super(component, view, i);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.contentText = textView;
        this.endText = textView2;
        this.nextStepText = textView3;
        this.starText = textView4;
        this.docZebra = zebra;
        this.hospitalZebra = zebra2;
        this.periodZebra = zebra3;
    }
}
