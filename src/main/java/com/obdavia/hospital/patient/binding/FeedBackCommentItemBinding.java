package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.FeedBackCommentBean;

/**
 * Binds the comment text and hospital name of one FeedBackCommentBean.
 */
public class FeedBackCommentItemBinding extends FeedBackCommentItemBase
{

    private static final android.databinding.l.b_2 sIncludes = null;
    /**
     * No id table, so all three slots come by position.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView commentView;
    private final TextView hospitalNameView;

    public FeedBackCommentItemBinding(android.databinding.e bindingComponent, View root)
    {
        // 3 slots: the root layout at 0, the comment at 1 and the hospital name at 2.
        this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FeedBackCommentItemBinding(android.databinding.e bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0);

        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.commentView = ((TextView) bindings[1]);
        this.commentView.setTag(null);
        this.hospitalNameView = ((TextView) bindings[2]);
        this.hospitalNameView.setTag(null);
        a(root);

        // Sets the flags to 2, so the first pass binds both texts.
        requestUpdate();
    }

    public void requestUpdate()
    {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        e();
    }

    @Override
    public boolean c()
    {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void setFeedBackComment(FeedBackCommentBean feedBackComment)
    {
        // Stored before the flag is raised, so a pass that sees bit 0x1 reads this bean.
        this.feedBackComment = feedBackComment;

        synchronized (this)
        {
            this.mDirtyFlags |= 1L;
        }
        a(16);
        super.e();
    }

    @Override
    protected void b()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under one lock keep a concurrent set from being dropped.
            this.mDirtyFlags = 0L;
        }
        FeedBackCommentBean commentBean = this.feedBackComment;

        String comments = null;
        String hospitalName = null;

        if ((dirtyFlags & 0x3L) != 0L)
        {
            // A null bean sends null to both text views.
            if (commentBean != null)
            {
                comments = commentBean.comments;
                hospitalName = commentBean.hospitalName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            android.databinding.a.d.a(this.commentView, comments);
            android.databinding.a.d.a(this.hospitalNameView, hospitalName);
        }
    }
}
