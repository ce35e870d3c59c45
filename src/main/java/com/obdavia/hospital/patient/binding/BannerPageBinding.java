/*
 * Holds direct references to the seven widgets of a banner page (a banner, two intro texts, a
 * price row, a button, a list and a title bar), so callers reach them without looking them up. A
 * subclass finds the views and passes them to the protected constructor, which stores each one
 * once in a final field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class BannerPageBinding extends android.databinding.ViewDataBinding {

    public final Banner banner;
    public final TextView introText;
    public final TextView jhPayIntroText;
    public final RecyclerView recyclerView;
    public final Zebra priceField;
    public final Button tyButton;
    public final TitleBar titleBar;

    /**
     * The parameters come in a different order from the field declarations, and each is matched to
     * its field by name, so a subclass must pass the views in this parameter order.
     */
    protected BannerPageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
       , Banner banner
       , Button tyButton
       , RecyclerView recyclerView
       , TitleBar titleBar
       , TextView introText
       , TextView jhPayIntroText
       , Zebra priceField
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.banner = banner;
        this.tyButton = tyButton;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.introText = introText;
        this.jhPayIntroText = jhPayIntroText;
        this.priceField = priceField;
    }

}
