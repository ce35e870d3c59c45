/*
 * Holds the widgets of a search screen with a drop-down menu: a title bar, a wrapper layout, a
 * search input, a search icon and the menu. A subclass hands them to the protected constructor,
 * which fixes them in final fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvarex.base.widget.DropDownMenu;
import com.melvarex.base.widget.TitleBar;

public abstract class DropDownSearchBinding extends android.databinding.ViewDataBinding {

    public final DropDownMenu dropDownMenu;
    public final EditText searchInput;
    public final ImageView searchIcon;
    public final LinearLayout wrapper;
    public final TitleBar titleBar;

    /**
     * Each argument must already be the view for the matching id, because no lookup happens here.
     */
    protected DropDownSearchBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
       , DropDownMenu dropDownMenu
       , EditText searchInput
       , ImageView searchIcon
       , LinearLayout wrapper
       , TitleBar titleBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.dropDownMenu = dropDownMenu;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.wrapper = wrapper;
        this.titleBar = titleBar;
    }

}
