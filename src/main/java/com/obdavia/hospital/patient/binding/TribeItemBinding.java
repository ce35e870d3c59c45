package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.obdavia.hospital.patient.bean.TribeBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the avatar view and the bean whose fields fill the two text views in TribeItemBindingImpl.
 */
public abstract class TribeItemBinding extends android.databinding.ViewDataBinding {

    public final CircleImageView avatar;

    protected TribeItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , CircleImageView avatar) {
        super(bindingComponent, root_, localFieldCount);
        this.avatar = avatar;
    }

    /**
     * The subclass marks the bean as changed so both texts are rewritten on the next executeBindings().
     */
    public abstract void setTribe(TribeBean tribe);

    protected TribeBean tribe;
}
