/*
 * Abstract binding base for a personal center screen that exposes fourteen views as public final
 * fields. They are four ImageText items, an ImageView, a CircleImageView, a RelativeLayout, a
 * RecyclerView, a ZRecyclerView and five TextViews. PersonalCenterBinding casts each view out of
 * its mapped layout and passes it here once, and the fields never change afterwards.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.ImageText;
import com.melvarex.base.widget.rv.ZRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PersonalCenterBaseBinding extends ViewDataBinding {
    // views
    public final ImageText itDxCoin;
    public final ImageText itMyFamily;
    public final ImageText itMyInvite;
    public final ImageText itMySport;
    public final ImageView ivNewMessage;
    public final CircleImageView ivPortrait;
    public final RelativeLayout rlPersonal;
    /**
     * recyclerView and toolsRecyclerView have different types, RecyclerView and ZRecyclerView, and
     * PersonalCenterBinding takes them from the ids rv and rv_tools.
     */
    public final RecyclerView recyclerView;
    public final ZRecyclerView toolsRecyclerView;
    public final TextView addHealthRecordText;
    public final TextView msgCountText;
    public final TextView nameText;
    public final TextView signText;
    public final TextView tipsText;

    /**
     * The fourteen views must come in this exact order; the four ImageText and five TextView
     * parameters share types, so passing two of them swapped compiles but wires the wrong views.
     */
    protected PersonalCenterBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageText itDxCoin
            , ImageText itMyFamily
            , ImageText itMyInvite
            , ImageText itMySport
            , ImageView ivNewMessage
            , CircleImageView ivPortrait
            , RelativeLayout rlPersonal
            , RecyclerView recyclerView
            , ZRecyclerView toolsRecyclerView
            , TextView addHealthRecordText
            , TextView msgCountText
            , TextView nameText
            , TextView signText
            , TextView tipsText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itDxCoin = itDxCoin;
        this.itMyFamily = itMyFamily;
        this.itMyInvite = itMyInvite;
        this.itMySport = itMySport;
        this.ivNewMessage = ivNewMessage;
        this.ivPortrait = ivPortrait;
        this.rlPersonal = rlPersonal;
        this.recyclerView = recyclerView;
        this.toolsRecyclerView = toolsRecyclerView;
        this.addHealthRecordText = addHealthRecordText;
        this.msgCountText = msgCountText;
        this.nameText = nameText;
        this.signText = signText;
        this.tipsText = tipsText;
    }

}
