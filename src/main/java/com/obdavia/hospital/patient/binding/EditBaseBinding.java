/*
 * Holds the eight views of an editing screen as public final fields: a title bar, three
 * ZebraInputLayout rows, a Zebra row, an EditText, a RecyclerView and a confirm TextView.
 * EditBinding fills them from its mapped views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public abstract class EditBaseBinding extends ViewDataBinding {

    public final EditText etContent;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView tvSure;
    public final ZebraInputLayout ziAge;
    public final ZebraInputLayout ziName;
    public final ZebraInputLayout ziTel;
    public final Zebra zrSex;

    /**
     * Parameters are in alphabetical order of field name. Callers must keep that order, since the
     * three ZebraInputLayout arguments have the same type and a swap would not be caught at
     * compile time.
     */
    protected EditBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText etContent
            , RecyclerView recyclerView
            , TitleBar titleBar
            , TextView tvSure
            , ZebraInputLayout ziAge
            , ZebraInputLayout ziName
            , ZebraInputLayout ziTel
            , Zebra zrSex
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvSure = tvSure;
        this.ziAge = ziAge;
        this.ziName = ziName;
        this.ziTel = ziTel;
        this.zrSex = zrSex;
    }

}
