/*
 * Abstract binding for an invite item. It holds five text views, passed in the order content,
 * audStatus, rewardStatus, createTime and user and exposed as final fields. It also holds the
 * MyInviteBean that a subclass's setInvite stores for its bindings to read.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.MyInviteBean;

public abstract class InviteBinding extends ViewDataBinding {

    public final TextView audStatusView;
    public final TextView contentView;
    public final TextView createTimeView;
    public final TextView rewardStatusView;
    public final TextView userView;
    protected MyInviteBean invite;

    protected InviteBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView contentView
            , TextView audStatusView
            , TextView rewardStatusView
            , TextView createTimeView
            , TextView userView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.contentView = contentView;
        this.audStatusView = audStatusView;
        this.rewardStatusView = rewardStatusView;
        this.createTimeView = createTimeView;
        this.userView = userView;
    }

    /**
     * Implementations store the invite and schedule a rebind of the bound text.
     */
    public abstract void setInvite(MyInviteBean invite);

}
