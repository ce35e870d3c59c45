/*
 * Gathers thirteen views of one layout into final fields: two ImageViews, a CircleImageView, two
 * LinearLayouts, two RelativeLayouts, five TextViews and a WaveProgressView. The protected
 * constructor sends the binding component, root and local field count to ViewDataBinding. It then
 * stores each view argument in the field of the same name, without any lookup or check.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.ui.vaccine.WaveProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VaccineCardBinding extends ViewDataBinding {
    public final ImageView bgImage;
    public final LinearLayout headLinear;
    public final LinearLayout bookLinear;
    public final ImageView addBabyImage;
    public final CircleImageView portraitImage;
    public final RelativeLayout addBabyLayout;
    public final RelativeLayout vaccineLayout;
    public final TextView nameText;
    public final TextView nextTimeText;
    public final TextView nextDaysText;
    public final TextView vaccineNameText;
    public final TextView appointmentText;
    public final WaveProgressView waveProgress;

    /**
     * Argument order matches field order. VaccineCardBindingImpl fills it with slots 1, 2, 11, 5,
     * 3, 6, 10, 13, 4, 9, 8, 12 and 7 of its mapBindings array, so any reordering here must be
     * matched there.
     */
    protected VaccineCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView bgImage, LinearLayout headLinear, LinearLayout bookLinear, ImageView addBabyImage, CircleImageView portraitImage, RelativeLayout addBabyLayout, RelativeLayout vaccineLayout, TextView nameText, TextView nextTimeText, TextView nextDaysText, TextView vaccineNameText, TextView appointmentText, WaveProgressView waveProgress) {
        super(bindingComponent, root, localFieldCount);
        this.bgImage = bgImage;
        this.headLinear = headLinear;
        this.bookLinear = bookLinear;
        this.addBabyImage = addBabyImage;
        this.portraitImage = portraitImage;
        this.addBabyLayout = addBabyLayout;
        this.vaccineLayout = vaccineLayout;
        this.nameText = nameText;
        this.nextTimeText = nextTimeText;
        this.nextDaysText = nextDaysText;
        this.vaccineNameText = vaccineNameText;
        this.appointmentText = appointmentText;
        this.waveProgress = waveProgress;
    }
}
