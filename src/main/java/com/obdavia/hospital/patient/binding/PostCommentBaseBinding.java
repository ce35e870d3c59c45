/*
 * Exposes the views of a comment-posting screen as final fields. These are two rating bars with
 * their labels, a content edit text with a remaining-count text, a RecyclerView, video and voice
 * click areas with their icons, a voice row with a length text and a delete icon, a BaseVideoView,
 * a commit button and the root LinearLayout. A subclass resolves these once and passes them
 * positionally to the protected constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public abstract class PostCommentBaseBinding extends ViewDataBinding {

    // views
    public final LinearLayout root;
    public final Button commitButton;
    public final EditText contentEdit;
    public final ImageView clickVideoIcon;
    public final ImageView clickVoiceIcon;
    public final ImageView deleteIcon;
    public final ImageView voiceIcon;
    public final LinearLayout voiceLayout;
    public final SimpleRatingBar ratingA;
    public final SimpleRatingBar ratingB;
    public final RelativeLayout clickVideoLayout;
    public final RelativeLayout clickVoiceLayout;
    public final RecyclerView recyclerView;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView remainText;
    public final TextView voiceLengthText;
    public final BaseVideoView videoView;

    /**
     * Two parameters carry a root: root is the View handed to ViewDataBinding as the binding's
     * root, while root1 is the LinearLayout kept in the public root field. Both are final, so a
     * subclass cannot reassign them after this call.
     */
    protected PostCommentBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        LinearLayout root1, Button commitButton, EditText contentEdit, ImageView clickVideoIcon,    ImageView clickVoiceIcon, ImageView deleteIcon, ImageView voiceIcon, LinearLayout voiceLayout, SimpleRatingBar ratingA, SimpleRatingBar ratingB, RelativeLayout clickVideoLayout, RelativeLayout clickVoiceLayout, RecyclerView recyclerView,    com.melvarex.base.widget.TitleBar titleBar, TextView labelA, TextView labelB, TextView remainText, TextView voiceLengthText, BaseVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        // Stores root1 rather than the root parameter, which shares the field's name and is why
        // this. is needed.
        this.root = root1;
        this.commitButton = commitButton;
        this.contentEdit = contentEdit;
        this.clickVideoIcon = clickVideoIcon;
        this.clickVoiceIcon = clickVoiceIcon;
        this.deleteIcon = deleteIcon;
        this.voiceIcon = voiceIcon;
        this.voiceLayout = voiceLayout;
        this.ratingA = ratingA;
        this.ratingB = ratingB;
        this.clickVideoLayout = clickVideoLayout;
        this.clickVoiceLayout = clickVoiceLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.labelA = labelA;
        this.labelB = labelB;
        this.remainText = remainText;
        this.voiceLengthText = voiceLengthText;
        this.videoView = videoView;
    }
}
