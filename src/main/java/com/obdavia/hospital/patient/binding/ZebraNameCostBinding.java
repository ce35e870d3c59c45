/*
 * Abstract holder for a layout with a commit Button, a TitleBar and two Zebra rows, cost and name.
 * The constructor stores the four views in public final fields for callers to use.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class ZebraNameCostBinding extends ViewDataBinding {

    public final Button commitButton;
    public final TitleBar titleBar;
    public final Zebra costField;
    public final Zebra nameField;

    /**
     * Arguments must come as button, title bar, cost, name; the two Zebra parameters can be
     * swapped without a compile error.
     */
    protected ZebraNameCostBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button commitButton
        , TitleBar titleBar
        , Zebra costField
        , Zebra nameField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commitButton = commitButton;
        this.titleBar = titleBar;
        this.costField = costField;
        this.nameField = nameField;
    }

}
