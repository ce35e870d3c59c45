/*
 * Exposes a search header's views as final fields: a title bar, a search EditText, a search icon
 * and a DropDownMenu. They are set once by a protected constructor that first forwards the
 * component, root and observed field count to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.melvarex.base.widget.DropDownMenu;
import com.melvarex.base.widget.TitleBar;

public abstract class SearchBarBinding extends android.databinding.ViewDataBinding {

    public final DropDownMenu dropDownMenu;
    public final EditText searchEdit;
    public final ImageView searchIcon;
    public final TitleBar titleBar;

    protected SearchBarBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , DropDownMenu dropDownMenu, EditText searchEdit, ImageView searchIcon, TitleBar titleBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.dropDownMenu = dropDownMenu;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.titleBar = titleBar;
    }
}
