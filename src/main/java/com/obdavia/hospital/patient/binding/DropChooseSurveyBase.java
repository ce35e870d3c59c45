/*
 * Exposes the twelve views of a survey screen as public final fields: a title bar, nine
 * DropChooseLayout pickers, and a save button with its surrounding layout. A layout-specific
 * subclass supplies the views through the protected constructor, which stores each argument
 * unchanged. Because nine parameters share one type, arguments given in the wrong order still
 * compile, so a subclass must follow the parameter list exactly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.TitleBar;

public abstract class DropChooseSurveyBase extends ViewDataBinding {

    public final Button saveButton;
    public final DropChooseLayout cfpfChooser;
    public final DropChooseLayout drinkChooser;
    public final DropChooseLayout qclChooser;
    public final DropChooseLayout rllxChooser;
    public final DropChooseLayout smokeChooser;
    public final DropChooseLayout toiletChooser;
    public final DropChooseLayout tydlChooser;
    public final DropChooseLayout waterChooser;
    public final DropChooseLayout zybChooser;
    public final RelativeLayout saveLayout;
    public final TitleBar titleBar;

    /**
     * Subclasses pass 0 for localFieldCount because nothing observable is tracked.
     */
    protected DropChooseSurveyBase(DataBindingComponent bindingComponent, View root, int localFieldCount, Button saveButton, DropChooseLayout cfpfChooser, DropChooseLayout drinkChooser, DropChooseLayout qclChooser, DropChooseLayout rllxChooser, DropChooseLayout smokeChooser, DropChooseLayout toiletChooser, DropChooseLayout tydlChooser, DropChooseLayout waterChooser, DropChooseLayout zybChooser, RelativeLayout saveLayout, TitleBar titleBar) { super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.cfpfChooser = cfpfChooser;
        this.drinkChooser = drinkChooser;
        this.qclChooser = qclChooser;
        this.rllxChooser = rllxChooser;
        this.smokeChooser = smokeChooser;
        this.toiletChooser = toiletChooser;
        this.tydlChooser = tydlChooser;
        this.waterChooser = waterChooser;
        this.zybChooser = zybChooser;
        this.saveLayout = saveLayout;
        this.titleBar = titleBar;
    }
}
