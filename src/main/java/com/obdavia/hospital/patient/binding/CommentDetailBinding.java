/*
 * Holds direct references to the views of a comment detail screen, so callers reach them through
 * typed public fields instead of looking them up by ID. The fields are final and are set once by
 * the protected constructor, which a concrete subclass calls after it has located the views. The
 * base ViewDataBinding receives the component, the root view and the count of observed fields.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvarex.base.widget.BubbleView;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class CommentDetailBinding extends android.databinding.ViewDataBinding {

    public final BubbleView bubbleView;
    public final ImageView flowerIcon;
    public final LinearLayout contentLayout;
    public final LinearLayout flowerLayout;
    public final ZRecyclerView recyclerView;
    public final ZRecyclerView commentRecyclerView;
    public final TitleBar titleBar;
    public final TextView commentTitleText;
    public final TextView contentText;
    public final TextView commentText;
    public final TextView flowerText;
    public final Zebra allCommentView;

    /**
     * Stores each view exactly as passed and checks none for null. A view missing from the
     * inflated layout therefore leaves its field null, and callers must handle that.
     */
    protected CommentDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , BubbleView bubbleView, ImageView flowerIcon, LinearLayout contentLayout, LinearLayout flowerLayout
        , ZRecyclerView recyclerView, ZRecyclerView commentRecyclerView, TitleBar titleBar, TextView commentTitleText
        , TextView contentText, TextView commentText, TextView flowerText, Zebra allCommentView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.bubbleView = bubbleView;
        this.flowerIcon = flowerIcon;
        this.contentLayout = contentLayout;
        this.flowerLayout = flowerLayout;
        this.recyclerView = recyclerView;
        this.commentRecyclerView = commentRecyclerView;
        this.titleBar = titleBar;
        this.commentTitleText = commentTitleText;
        this.contentText = contentText;
        this.commentText = commentText;
        this.flowerText = flowerText;
        this.allCommentView = allCommentView;
    }
}
