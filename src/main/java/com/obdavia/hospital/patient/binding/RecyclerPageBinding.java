/*
 * Holds the three widgets of a list page (a title bar, a list and an add text) in final fields,
 * set once by the protected constructor that a subclass calls with the resolved views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RecyclerPageBinding extends android.databinding.ViewDataBinding {

    public final TextView addText;
    public final ZRecyclerView recyclerView;
    public final TitleBar titleBar;

    protected RecyclerPageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
       , ZRecyclerView recyclerView
       , TitleBar titleBar
       , TextView addText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.addText = addText;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
