/*
 * Abstract binding base for a feedback comment row; it holds only the FeedBackCommentBean, and
 * concrete bindings keep their own views.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.bean.FeedBackCommentBean;

public abstract class FeedBackCommentItemBase extends android.databinding.ViewDataBinding
{
    protected FeedBackCommentBean feedBackComment;

    protected FeedBackCommentItemBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount)
    {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations store the bean and schedule a rebind.
     */
    public abstract void setFeedBackComment(FeedBackCommentBean feedBackComment);
}
