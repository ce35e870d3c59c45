/*
 * Holds direct references to the views of a card application form so screen code can reach them
 * without lookups by id. A concrete subclass hands every view to the protected constructor, which
 * passes the root view and binding settings up to ViewDataBinding and then stores each view in a
 * final public field. By their names, the fields fall into three picture slots, each with an add
 * layout, an add icon, an image view and a Zebra item. The rest are input rows, a location row, a
 * remark box and a commit area.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

/**
 * Abstract and without a layout of its own: an instance exists only through a subclass that
 * supplies the views.
 */
public abstract class ApplyCardBinding extends ViewDataBinding {

    public final EditText remarkEdit;
    public final FrameLayout addIdCardFrontLayout;
    public final FrameLayout addIdCardBackLayout;
    public final FrameLayout addLicenseLayout;
    public final ImageView idCardFrontAddView;
    public final ImageView idCardBackAddView;
    public final ImageView licenseAddView;
    public final ImageView idCardFrontImage;
    public final ImageView idCardBackImage;
    public final ImageView licenseImage;
    public final LinearLayout commitLayout;
    public final TitleBar titleBar;
    public final TextView commitText;
    public final ZebraInputLayout addressItem;
    public final ZebraInputLayout contactPersonItem;
    public final Zebra locationItem;
    public final ZebraInputLayout nameItem;
    public final ZebraInputLayout telItem;
    public final Zebra idCardFrontItem;
    public final Zebra idCardBackItem;
    public final Zebra licenseItem;

    /**
     * Parameters are matched by position, not by name. Ten of them are ImageView or FrameLayout,
     * so swapping two arguments of the same type still compiles and wires the wrong view, for
     * example the front and back card images.
     */
    protected ApplyCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText remarkEdit
            , FrameLayout addIdCardFrontLayout
            , FrameLayout addIdCardBackLayout
            , FrameLayout addLicenseLayout
            , ImageView idCardFrontAddView
            , ImageView idCardBackAddView
            , ImageView licenseAddView
            , ImageView idCardFrontImage
            , ImageView idCardBackImage
            , ImageView licenseImage
            , LinearLayout commitLayout
            , TitleBar titleBar
            , TextView commitText
            , ZebraInputLayout addressItem
            , ZebraInputLayout contactPersonItem
            , Zebra locationItem
            , ZebraInputLayout nameItem
            , ZebraInputLayout telItem
            , Zebra idCardFrontItem
            , Zebra idCardBackItem
            , Zebra licenseItem
    ) {
        // ViewDataBinding sizes its table of observed values from localFieldCount, and Java runs
        // this before any field below is set.
        super(bindingComponent, root, localFieldCount);
        this.remarkEdit = remarkEdit;
        this.addIdCardFrontLayout = addIdCardFrontLayout;
        this.addIdCardBackLayout = addIdCardBackLayout;
        this.addLicenseLayout = addLicenseLayout;
        this.idCardFrontAddView = idCardFrontAddView;
        this.idCardBackAddView = idCardBackAddView;
        this.licenseAddView = licenseAddView;
        this.idCardFrontImage = idCardFrontImage;
        this.idCardBackImage = idCardBackImage;
        this.licenseImage = licenseImage;
        this.commitLayout = commitLayout;
        this.titleBar = titleBar;
        this.commitText = commitText;
        this.addressItem = addressItem;
        this.contactPersonItem = contactPersonItem;
        this.locationItem = locationItem;
        this.nameItem = nameItem;
        this.telItem = telItem;
        this.idCardFrontItem = idCardFrontItem;
        this.idCardBackItem = idCardBackItem;
        this.licenseItem = licenseItem;
    }
}
