/*
 * Carries the widgets of a drug detail screen: a drug image, two marker images, name, price,
 * original price and stock texts, and tabs with a pager. A subclass hands the ten views to the
 * protected constructor, which stores them in final fields for the screen code to fill.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;

public abstract class DrugDetailBinding extends android.databinding.ViewDataBinding {

    public final ImageView drugImage;
    public final ImageView medicalInsuranceImage;
    public final ImageView otcImage;
    public final TextView nameText;
    public final TextView originPriceText;
    public final TextView priceText;
    public final TextView stockText;
    public final TabLayout tabLayout;
    public final TitleBar titleBar;
    public final ViewPager viewPager;

    /**
     * The three ImageView parameters come first, as the drug, medical insurance and otc images.
     * Passing them in another order still compiles but swaps the images.
     */
    protected DrugDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
       , ImageView drugImage
       , ImageView medicalInsuranceImage
       , ImageView otcImage
       , TabLayout tabLayout
       , TitleBar titleBar
       , TextView nameText
       , TextView originPriceText
       , TextView priceText
       , TextView stockText
       , ViewPager viewPager
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.drugImage = drugImage;
        this.medicalInsuranceImage = medicalInsuranceImage;
        this.otcImage = otcImage;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.originPriceText = originPriceText;
        this.priceText = priceText;
        this.stockText = stockText;
        this.viewPager = viewPager;
    }

}
