/*
 * Gives callers direct, typed access to the seventeen views of a form screen: a title bar, seven
 * DropChooseLayout pickers, seven Zebra rows, and a save button inside its own RelativeLayout. The
 * fields are filled only through the protected constructor, which a layout-specific subclass calls
 * after finding the views, and they are final, so each reference stays fixed for the life of the
 * binding. Several parameters share a type, so the compiler cannot catch two pickers or two rows
 * passed in swapped positions; the subclass must follow the parameter order exactly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public abstract class DropChooseFormBase extends ViewDataBinding {

    public final Button saveButton;
    public final DropChooseLayout healthStatusChooser;
    public final DropChooseLayout ethnicityChooser;
    public final DropChooseLayout relationChooser;
    public final DropChooseLayout sexChooser;
    public final DropChooseLayout pastHistoryChooser;
    public final DropChooseLayout bloodTypeChooser;
    public final DropChooseLayout drugAllergyChooser;
    public final RelativeLayout saveLayout;
    public final TitleBar titleBar;
    public final Zebra birthZebra;
    public final Zebra educationZebra;
    public final Zebra idZebra;
    public final Zebra nativePlaceZebra;
    public final Zebra nameZebra;
    public final Zebra phoneZebra;
    public final Zebra workAddressZebra;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it.
     * The view arguments are kept as passed, including null.
     */
    protected DropChooseFormBase(DataBindingComponent bindingComponent, View root, int localFieldCount, Button saveButton, DropChooseLayout healthStatusChooser, DropChooseLayout ethnicityChooser, DropChooseLayout relationChooser, DropChooseLayout sexChooser, DropChooseLayout pastHistoryChooser, DropChooseLayout bloodTypeChooser, DropChooseLayout drugAllergyChooser, RelativeLayout saveLayout, TitleBar titleBar, Zebra birthZebra, Zebra educationZebra, Zebra idZebra, Zebra nativePlaceZebra, Zebra nameZebra, Zebra phoneZebra, Zebra workAddressZebra) { super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.healthStatusChooser = healthStatusChooser;
        this.ethnicityChooser = ethnicityChooser;
        this.relationChooser = relationChooser;
        this.sexChooser = sexChooser;
        this.pastHistoryChooser = pastHistoryChooser;
        this.bloodTypeChooser = bloodTypeChooser;
        this.drugAllergyChooser = drugAllergyChooser;
        this.saveLayout = saveLayout;
        this.titleBar = titleBar;
        this.birthZebra = birthZebra;
        this.educationZebra = educationZebra;
        this.idZebra = idZebra;
        this.nativePlaceZebra = nativePlaceZebra;
        this.nameZebra = nameZebra;
        this.phoneZebra = phoneZebra;
        this.workAddressZebra = workAddressZebra;
    }
}
