/*
 * Carries the nine views of a drug list row: four images, the price container and four text views.
 * All are public final, so callers can set them up directly. The concrete subclass locates them
 * and passes them in through the constructor in the fixed order declared here, and localFieldCount
 * is forwarded unchanged to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DrugItemBaseBinding extends ViewDataBinding {


    public final ImageView drugImageView;
    public final ImageView insuranceImageView;
    public final ImageView otcImageView;
    public final ImageView tagImageView;
    public final LinearLayout priceLayout;
    public final TextView drugNameView;
    public final TextView originPriceView;
    public final TextView priceView;
    public final TextView stockView;

    /**
     * Argument order matters here. A subclass that swaps two views of the same type still
     * compiles, but it fills the wrong field.
     */
    protected DrugItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView drugImageView, ImageView insuranceImageView, ImageView otcImageView
            , ImageView tagImageView, LinearLayout priceLayout, TextView drugNameView
            , TextView originPriceView, TextView priceView, TextView stockView) {
        super(bindingComponent, root, localFieldCount);
        this.drugImageView = drugImageView;
        this.insuranceImageView = insuranceImageView;
        this.otcImageView = otcImageView;
        this.tagImageView = tagImageView;
        this.priceLayout = priceLayout;
        this.drugNameView = drugNameView;
        this.originPriceView = originPriceView;
        this.priceView = priceView;
        this.stockView = stockView;
    }
}
