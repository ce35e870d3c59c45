/*
 * Holds typed references to the four views of a screen with a title bar, a description text, an
 * add button and a ZRecyclerView list, so callers use fields instead of looking views up by id. A
 * subclass finds the views and passes them to the constructor, which sets each final field once.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class ButtonRecyclerBase extends ViewDataBinding {

    public final Button addButton;
    public final ZRecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView empDescText;

    /**
     * Each view is stored as given, so a view the subclass could not find stays null here.
     */
    protected ButtonRecyclerBase(DataBindingComponent bindingComponent, View root, int localFieldCount, Button addButton, ZRecyclerView recyclerView, TitleBar titleBar, TextView empDescText) { super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.empDescText = empDescText;
    }
}
