/*
 * Abstract holder for a layout with a commit Button, a TitleBar and two Zebra rows, cost and name.
 * A subclass supplies the four views, which are kept in public final fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class ZebraNameCostAltBinding extends ViewDataBinding {

    public final Button commitButton;
    public final TitleBar titleBar;
    public final Zebra costField;
    public final Zebra nameField;

    /**
     * costField and nameField are both Zebra, so swapping them at the call site still compiles;
     * the caller must keep cost before name.
     */
    protected ZebraNameCostAltBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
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
