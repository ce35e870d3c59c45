/*
 * Exposes nine Zebra views, item1 to item9, as public final fields. The protected constructor
 * stores them in argument order, so a subclass must pass them as item1 through item9.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.melvarex.base.widget.Zebra;

public abstract class ZebraMenuBinding extends ViewDataBinding{

    /**
     * All nine parameters share one type, so a misordered argument still compiles and binds the
     * wrong view to a field.
     */
    protected ZebraMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Zebra item1, Zebra item2, Zebra item3, Zebra item4, Zebra item5, Zebra item6, Zebra item7, Zebra item8
        , Zebra item9){
        super(bindingComponent, root, localFieldCount);
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
        this.item9 = item9;
    }

    // views
    public final Zebra item1;
    public final Zebra item2;
    public final Zebra item3;
    public final Zebra item4;
    public final Zebra item5;
    public final Zebra item6;
    public final Zebra item7;
    public final Zebra item8;
    public final Zebra item9;

}
