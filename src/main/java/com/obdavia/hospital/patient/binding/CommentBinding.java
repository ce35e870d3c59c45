/*
 * Base binding for a comment row that exposes five views as public final fields for callers to
 * fill directly: a round avatar, a reply icon, a nested RecyclerView and two TextViews. A subclass
 * supplies them from the inflated layout.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CommentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;
  @NonNull
  public final ImageView replyIcon;
  @NonNull
  public final RecyclerView commentList;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView nameText;

  /**
   * Arguments must come in this order; the subclass casts layout slots to match.
   */
  protected CommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CircleImageView avatar, ImageView replyIcon, RecyclerView commentList, TextView contentText,
      TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.replyIcon = replyIcon;
    this.commentList = commentList;
    this.contentText = contentText;
    this.nameText = nameText;
  }
}
