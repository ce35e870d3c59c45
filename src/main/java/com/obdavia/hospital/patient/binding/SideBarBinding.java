/*
 * Collects six views of one layout into final fields: an ExpandableListView, two TextViews, an
 * ImageView, a RelativeLayout and a SideBar. The protected constructor first passes the binding
 * component, root and local field count to ViewDataBinding. It then assigns each view argument to
 * the field of the same name, with no lookup or casting here, so the caller decides which view
 * lands in which field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.SideBar;

public abstract class SideBarBinding extends ViewDataBinding {
    public final ExpandableListView expandableList;
    public final TextView letterText;
    public final ImageView indexIcon;
    public final RelativeLayout rootLayout;
    public final SideBar sideBar;
    public final TextView emptyText;

    protected SideBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ExpandableListView expandableList, TextView letterText, ImageView indexIcon, RelativeLayout rootLayout, SideBar sideBar, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.expandableList = expandableList;
        this.letterText = letterText;
        this.indexIcon = indexIcon;
        this.rootLayout = rootLayout;
        this.sideBar = sideBar;
        this.emptyText = emptyText;
    }
}
