/*
 * Holds the views of a report detail screen: a title bar, a header text and thirteen further text
 * views. The protected constructor passes the root and binding settings to ViewDataBinding and
 * keeps each view in a final public field for the screen's code to fill.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class ReportDetailBaseBinding extends ViewDataBinding {

    public final TitleBar titleBar;
    public final TextView tvDbz;
    public final TextView tvHeader;
    public final TextView tvGai;
    public final TextView tvHhs;
    public final TextView tvLas;
    public final TextView tvSsxw;
    public final TextView tvTie;
    public final TextView tvTshhw;
    public final TextView tvVa;
    public final TextView tvVc;
    public final TextView tvVe;
    public final TextView tvXin;
    public final TextView tvYs;
    public final TextView tvZf;

    /**
     * Fourteen TextView parameters follow titleBar. Because they all share one type, a misplaced
     * argument compiles and sends text to the wrong view.
     */
    protected ReportDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitleBar titleBar
            , TextView tvDbz
            , TextView tvHeader
            , TextView tvGai
            , TextView tvHhs
            , TextView tvLas
            , TextView tvSsxw
            , TextView tvTie
            , TextView tvTshhw
            , TextView tvVa
            , TextView tvVc
            , TextView tvVe
            , TextView tvXin
            , TextView tvYs
            , TextView tvZf
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.tvDbz = tvDbz;
        this.tvHeader = tvHeader;
        this.tvGai = tvGai;
        this.tvHhs = tvHhs;
        this.tvLas = tvLas;
        this.tvSsxw = tvSsxw;
        this.tvTie = tvTie;
        this.tvTshhw = tvTshhw;
        this.tvVa = tvVa;
        this.tvVc = tvVc;
        this.tvVe = tvVe;
        this.tvXin = tvXin;
        this.tvYs = tvYs;
        this.tvZf = tvZf;
    }
}
