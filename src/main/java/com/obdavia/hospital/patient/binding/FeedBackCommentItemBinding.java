/*
 * Binds a FeedBackCommentBean to a row with two text views, the comment and a hospital name, under
 * a LinearLayout root, keeping the views private here rather than in the base. setFeedBackComment
 * stores the bean, raises dirty bit 0x1 and requests a rebind; executeBindings takes and clears
 * the bits under the object lock and writes both strings.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.FeedBackCommentBean;
import com.melvarex.base.BR;

public class FeedBackCommentItemBinding extends FeedBackCommentItemBase
{

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView commentView;
    private final TextView hospitalNameView;

    public FeedBackCommentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // Three slots, all found by binding tag: 0 the root, 1 the comment view, 2 the hospital
        // name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FeedBackCommentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // localFieldCount 0: nothing inside the bean is observed, which is why onFieldChange below
        // can return false.
        super(bindingComponent, root, 0);

        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Each view is cast from its slot and has its binding tag cleared before setRootTag links
        // the root.
        this.commentView = ((TextView) bindings[1]);
        this.commentView.setTag(null);
        this.hospitalNameView = ((TextView) bindings[2]);
        this.hospitalNameView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Bit 0x2 forces a full pass; with no bean set the pass clears both texts.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void setFeedBackComment(FeedBackCommentBean feedBackComment)
    {
        this.feedBackComment = feedBackComment;

        synchronized (this)
        {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            // Swapping the flags to zero under the lock lets a concurrent setter raise 0x1 again
            // and trigger a fresh pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedBackCommentBean commentBean = this.feedBackComment;

        String comments = null;
        String hospitalName = null;

        if ((dirtyFlags & 0x3L) != 0L)
        {
            // A null bean leaves comments and hospitalName null, clearing both views.
            if (commentBean != null)
            {
                comments = commentBean.comments;
                hospitalName = commentBean.hospitalName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, comments);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalNameView, hospitalName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.comment == variableId) {
            // Answers only to BR.comment; other ids return false.
            setFeedBackComment((FeedBackCommentBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
