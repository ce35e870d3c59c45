/*
 * Gives typed access to a title bar, three TextViews and four Zebra views of one layout. The
 * protected constructor stores each one once in a final field, and a concrete subclass calls it
 * after finding the views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class AbstractZebraDateBinding extends ViewDataBinding {

    public final TitleBar titleBar;
    public final TextView addressText;
    public final TextView otherText;
    public final TextView sureText;
    public final Zebra amZebra;
    public final Zebra dateZebra;
    public final Zebra docZebra;
    public final Zebra pmZebra;

    /**
     * The four Zebra parameters share one type, so only the caller keeps their order of am, date,
     * doc, pm. A mix-up compiles and binds a field to the wrong view.
     */
    protected AbstractZebraDateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitleBar titleBar
            , TextView addressText
            , TextView otherText
            , TextView sureText
            , Zebra amZebra
            , Zebra dateZebra
            , Zebra docZebra
            , Zebra pmZebra
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.addressText = addressText;
        this.otherText = otherText;
        this.sureText = sureText;
        this.amZebra = amZebra;
        this.dateZebra = dateZebra;
        this.docZebra = docZebra;
        this.pmZebra = pmZebra;
    }
}
