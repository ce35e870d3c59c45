/*
 * Keeps typed references to the eight views of a screen: a title bar, four Zebra rows, an
 * EditText, an image label and a ZRecyclerView. A layout-specific subclass supplies them through
 * the protected constructor. Four parameters share the Zebra type, so their order must be matched
 * exactly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class EditTextRecyclerBase extends ViewDataBinding {

    public final EditText contentEdit;
    public final ZRecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView imageLabel;
    public final Zebra ageZebra;
    public final Zebra nameZebra;
    public final Zebra relationZebra;
    public final Zebra sexZebra;

    /**
     * Each argument is stored unchanged, so a view missing from the layout stays null in its
     * field.
     */
    protected EditTextRecyclerBase(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText contentEdit, ZRecyclerView recyclerView, TitleBar titleBar, TextView imageLabel, Zebra ageZebra, Zebra nameZebra, Zebra relationZebra, Zebra sexZebra) { super(bindingComponent, root, localFieldCount);
        this.contentEdit = contentEdit;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.imageLabel = imageLabel;
        this.ageZebra = ageZebra;
        this.nameZebra = nameZebra;
        this.relationZebra = relationZebra;
        this.sexZebra = sexZebra;
    }
}
