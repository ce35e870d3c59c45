/*
 * Abstract binding for the join-request item layout. It keeps references to six TextViews located
 * in the inflated view tree, plus a protected AskJoinBean slot that a subclass assigns through
 * setAskJoin. The constructor passes the root and the local field count to ViewDataBinding before
 * it stores the views.
 */
package com.obdavia.hospital.patient.binding;

import android.widget.TextView;

import com.obdavia.hospital.patient.bean.AskJoinBean;

public abstract class AskJoinItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until setAskJoin assigns it.
     */
    protected AskJoinBean askJoin;
    public final TextView extraView;
    public final TextView agreeView;
    public final TextView denyView;
    public final TextView familyNameView;
    public final TextView nameView;
    public final TextView timeView;
    protected AskJoinItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , TextView extraView, TextView agreeView, TextView denyView, TextView familyNameView, TextView nameView, TextView timeView) {
        super(bindingComponent, root_, localFieldCount);
        this.extraView = extraView;
        this.agreeView = agreeView;
        this.denyView = denyView;
        this.familyNameView = familyNameView;
        this.nameView = nameView;
        this.timeView = timeView;
    }
    public abstract void setAskJoin(AskJoinBean askJoin);

}
