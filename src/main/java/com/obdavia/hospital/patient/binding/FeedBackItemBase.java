/*
 * Abstract binding base for a feedback row; it holds only the FeedBack bean, which a concrete
 * binding reads when it rebinds its own private views.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.bean.FeedBack;

public abstract class FeedBackItemBase extends android.databinding.ViewDataBinding
{
    protected FeedBack feedBack;

    protected FeedBackItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount)
    {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFeedBack(FeedBack feedBack);
}
