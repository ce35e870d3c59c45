/*
 * Holds the views of a doctor detail screen and declares setDoctor, through which a DoctorDetail
 * is handed to the concrete subclass that fills these views. The protected constructor passes the
 * root and binding settings up to ViewDataBinding and stores each view in a final public field.
 * The doctor value lives in a protected field that this class never assigns.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.obdavia.hospital.patient.bean.DoctorDetail;

public abstract class DoctorDetailBinding extends ViewDataBinding {

    public final Button btSpBuy;
    public final Button btTwBuy;
    public final ImageView ivVideo;
    public final ImageView ivGraphic;
    public final TitleBar titleBar;
    public final TextView tvDepartment;
    public final TextView tvFocus;
    public final TextView tvName;
    public final TextView tvPositionalTitle;
    public final TextView tvGraphicPrice;
    public final TextView tvSkilled;
    public final TextView tvVideoPrice;
    public final TextView videoPriceView;
    public final TextView tvVideo;
    public final TextView graphicPriceView;
    public final TextView tvGraphic;
    /**
     * Starts null and is never written here; only a subclass can give it a value.
     */
    protected DoctorDetail doctor;

    /**
     * Parameters are bound by position, and eleven of them are TextView, so two price views
     * swapped in a call still compile but are wired to each other's fields.
     */
    protected DoctorDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btSpBuy
            , Button btTwBuy
            , ImageView ivVideo
            , ImageView ivGraphic
            , TitleBar titleBar
            , TextView tvDepartment
            , TextView tvFocus
            , TextView tvName
            , TextView tvPositionalTitle
            , TextView tvGraphicPrice
            , TextView tvSkilled
            , TextView tvVideoPrice
            , TextView videoPriceView
            , TextView tvVideo
            , TextView graphicPriceView
            , TextView tvGraphic
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btSpBuy = btSpBuy;
        this.btTwBuy = btTwBuy;
        this.ivVideo = ivVideo;
        this.ivGraphic = ivGraphic;
        this.titleBar = titleBar;
        this.tvDepartment = tvDepartment;
        this.tvFocus = tvFocus;
        this.tvName = tvName;
        this.tvPositionalTitle = tvPositionalTitle;
        this.tvGraphicPrice = tvGraphicPrice;
        this.tvSkilled = tvSkilled;
        this.tvVideoPrice = tvVideoPrice;
        this.videoPriceView = videoPriceView;
        this.tvVideo = tvVideo;
        this.graphicPriceView = graphicPriceView;
        this.tvGraphic = tvGraphic;
    }

    /**
     * Abstract, so each concrete subclass decides how the given DoctorDetail, null included,
     * reaches the views.
     */
    public abstract void setDoctor(DoctorDetail doctor);
}
