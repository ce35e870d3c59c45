/*
 * Holds seven views of one form layout as final fields: a TitleBar, a TextView, a ZebraInputLayout
 * and four Zebra views. The protected constructor first hands the binding component, root and
 * local field count to ViewDataBinding. It then assigns each view argument to the field of the
 * same name, so the caller's argument order decides which Zebra becomes zebraOne through
 * zebraFour.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class TitleFormBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final TextView subtitleText;
    public final ZebraInputLayout inputLayout;
    public final Zebra zebraOne;
    public final Zebra zebraTwo;
    public final Zebra zebraThree;
    public final Zebra zebraFour;

    protected TitleFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TitleBar titleBar, TextView subtitleText, ZebraInputLayout inputLayout, Zebra zebraOne, Zebra zebraTwo, Zebra zebraThree, Zebra zebraFour) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.subtitleText = subtitleText;
        this.inputLayout = inputLayout;
        this.zebraOne = zebraOne;
        this.zebraTwo = zebraTwo;
        this.zebraThree = zebraThree;
        this.zebraFour = zebraFour;
    }
}
