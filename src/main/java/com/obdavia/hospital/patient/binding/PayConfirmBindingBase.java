/*
 * Holds the payment confirmation screen's views as public final fields, each assigned once in the
 * constructor from views a subclass has located.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class PayConfirmBindingBase extends ViewDataBinding {
    public final Zebra ageZebra;
    public final ZebraInputLayout hospitalInput;
    public final ZebraInputLayout nameInput;
    public final Zebra needPayZebra;
    public final Zebra sexZebra;
    public final Button tyButton;
    public final TextView jhpayIntroText;
    public final ZebraInputLayout telInput;
    public final TitleBar titleBar;

    /**
     * Arguments are positional. The Zebras go to ageZebra, sexZebra and needPayZebra, and the
     * ZebraInputLayouts go to hospitalInput, nameInput and telInput, in the order they are passed.
     * A caller that swaps same-typed arguments compiles but binds the wrong views. i is the local
     * observable field count passed on to ViewDataBinding.
     */
    protected PayConfirmBindingBase(DataBindingComponent component, View view, int i, Button button, TitleBar titleBar, TextView textView, Zebra zebra, ZebraInputLayout zebraInputLayout, ZebraInputLayout zebraInputLayout2, Zebra zebra2, ZebraInputLayout zebraInputLayout3, Zebra zebra3) {
        super(component, view, i);
        this.tyButton = button;
        this.titleBar = titleBar;
        this.jhpayIntroText = textView;
        this.ageZebra = zebra;
        this.hospitalInput = zebraInputLayout;
        this.nameInput = zebraInputLayout2;
        this.sexZebra = zebra2;
        this.telInput = zebraInputLayout3;
        this.needPayZebra = zebra3;
    }
}
