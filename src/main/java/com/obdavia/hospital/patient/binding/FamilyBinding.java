/*
 * Abstract binding for a family layout. It exposes a wrapper layout, a ZRecyclerView and three
 * text views as final fields, each set once by the constructor. It also holds the MyFamilyBean
 * that a subclass's setFamily stores for its bindings to read.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.MyFamilyBean;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class FamilyBinding extends ViewDataBinding {
    public final TextView addView;
    public final TextView countView;
    public final TextView nameView;
    public final ZRecyclerView recyclerView;
    protected MyFamilyBean family;
    public final RelativeLayout wrapperLayout;

    protected FamilyBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout wrapperLayout
            , ZRecyclerView recyclerView
            , TextView addView
            , TextView countView
            , TextView nameView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.wrapperLayout = wrapperLayout;
        this.recyclerView = recyclerView;
        this.addView = addView;
        this.countView = countView;
        this.nameView = nameView;
    }

    /**
     * Implementations store the bean in family and schedule a rebind, as FamilyBindingImpl does.
     */
    public abstract void setFamily(MyFamilyBean family);

}
