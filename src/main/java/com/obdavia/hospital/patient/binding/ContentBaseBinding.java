/*
 * Holds the eight views of a screen with a title bar, five Zebra rows, a content TextView and a
 * ZRecyclerView, as public final fields assigned once. ContentBinding supplies them from its
 * mapped view array, and localFieldCount is forwarded to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public final TextView etContent;
    public final ZRecyclerView recyclerView;
    public final TitleBar titleBar;
    public final Zebra ziAge;
    public final Zebra ziHospital;
    public final Zebra ziName;
    public final Zebra ziTel;
    public final Zebra zrSex;

    /**
     * Parameters are in alphabetical order of field name. A subclass must pass views in exactly
     * this order, because swapping two of the five same-typed Zebra arguments would still compile.
     */
    protected ContentBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView etContent
            , ZRecyclerView recyclerView
            , TitleBar titleBar
            , Zebra ziAge
            , Zebra ziHospital
            , Zebra ziName
            , Zebra ziTel
            , Zebra zrSex
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.ziAge = ziAge;
        this.ziHospital = ziHospital;
        this.ziName = ziName;
        this.ziTel = ziTel;
        this.zrSex = zrSex;
    }

}
