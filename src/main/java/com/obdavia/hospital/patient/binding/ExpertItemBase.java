/*
 * Abstract binding base for an expert list row. It exposes the row's widgets, a circular avatar, a
 * location icon, the root LinearLayout and ten text views, as public finals so callers can reach
 * them directly, and keeps the Expert bean that a concrete binding reads when it rebinds.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Expert;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ExpertItemBase extends android.databinding.ViewDataBinding
{
    public final CircleImageView avatarView;
    public final ImageView locationIcon;
    public final LinearLayout rootLayout;
    public final TextView consultView;
    public final TextView departmentsView;
    public final TextView distanceView;
    public final TextView hospitalNameView;
    public final TextView trueNameView;
    public final TextView positionalTitlesView;
    public final TextView priceView;
    public final TextView skilledView;
    public final TextView wenzhenView;
    public final TextView yjView;
    /**
     * Written by the concrete setExpert and read by its executeBindings.
     */
    protected Expert expert;

    /**
     * Each widget argument is stored as passed; the concrete binding hands them out of its
     * mapBindings array in this parameter order, so reordering parameters means reordering that
     * call.
     */
    protected ExpertItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, CircleImageView avatarView, ImageView locationIcon, LinearLayout rootLayout, TextView consultView, TextView departmentsView, TextView distanceView, TextView hospitalNameView, TextView trueNameView, TextView positionalTitlesView, TextView priceView, TextView skilledView, TextView wenzhenView, TextView yjView)
    {
        super(bindingComponent, root, localFieldCount);

        this.avatarView = avatarView;
        this.locationIcon = locationIcon;
        this.rootLayout = rootLayout;
        this.consultView = consultView;
        this.departmentsView = departmentsView;
        this.distanceView = distanceView;
        this.hospitalNameView = hospitalNameView;
        this.trueNameView = trueNameView;
        this.positionalTitlesView = positionalTitlesView;
        this.priceView = priceView;
        this.skilledView = skilledView;
        this.wenzhenView = wenzhenView;
        this.yjView = yjView;
    }

    public abstract void setExpert(Expert expert);
}
