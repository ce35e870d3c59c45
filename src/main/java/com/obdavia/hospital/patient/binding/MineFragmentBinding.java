/*
 * Exposes nineteen views of the profile screen layout as public final fields: a CircleImageView
 * portrait, a LinearLayout, a RecyclerView, four TextViews, four ImageText items and eight Zebra
 * items. A subclass finds the views and passes them to the protected constructor, which stores
 * each one once. Callers then read the fields and configure the views directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.ImageText;
import com.melvarex.base.widget.Zebra;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MineFragmentBinding extends ViewDataBinding{

    /**
     * Eight Zebra parameters and four ImageText parameters share types, so the order here must
     * match the subclass's arguments exactly. A swap still compiles yet binds, for example,
     * quitItem to the wrong row.
     */
    protected MineFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CircleImageView portrait, LinearLayout qdLayout, ImageText dxbItem, RecyclerView recyclerView
        , TextView addHealthRecordText, TextView nameText, TextView qdText, TextView tipsText, Zebra aboutMe
        , Zebra applyItem, Zebra checkUpgrade, Zebra helpItem, ImageText inviteItem, ImageText myFamilyItem
        , Zebra quitItem, Zebra scanItem, Zebra shareItem, ImageText sportItem, Zebra updatePwdItem){
        super(bindingComponent, root, localFieldCount);
        this.portrait = portrait;
        this.qdLayout = qdLayout;
        this.dxbItem = dxbItem;
        this.recyclerView = recyclerView;
        this.addHealthRecordText = addHealthRecordText;
        this.nameText = nameText;
        this.qdText = qdText;
        this.tipsText = tipsText;
        this.aboutMe = aboutMe;
        this.applyItem = applyItem;
        this.checkUpgrade = checkUpgrade;
        this.helpItem = helpItem;
        this.inviteItem = inviteItem;
        this.myFamilyItem = myFamilyItem;
        this.quitItem = quitItem;
        this.scanItem = scanItem;
        this.shareItem = shareItem;
        this.sportItem = sportItem;
        this.updatePwdItem = updatePwdItem;
    }

    // views
    public final CircleImageView portrait;
    public final LinearLayout qdLayout;
    public final ImageText dxbItem;
    public final RecyclerView recyclerView;
    public final TextView addHealthRecordText;
    public final TextView nameText;
    public final TextView qdText;
    public final TextView tipsText;
    public final Zebra aboutMe;
    public final Zebra applyItem;
    public final Zebra checkUpgrade;
    public final Zebra helpItem;
    public final ImageText inviteItem;
    public final ImageText myFamilyItem;
    public final Zebra quitItem;
    public final Zebra scanItem;
    public final Zebra shareItem;
    public final ImageText sportItem;
    public final Zebra updatePwdItem;

}
