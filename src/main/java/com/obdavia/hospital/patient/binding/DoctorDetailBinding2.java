/*
 * Base binding for a doctor detail screen. It exposes seventeen views from the inflated layout as
 * public final fields so screen code can fill and wire them directly. It holds no data variable.
 * The fields cover a round head image, name, rating bar, content text, a ZRecyclerView list,
 * video, album and voice sections, and a title area. A subclass maps layout slots onto the
 * constructor parameters, and the fields cannot be reassigned after construction.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DoctorDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView albumImage;
    @NonNull
    public final RelativeLayout albumLayout;
    @NonNull
    public final RelativeLayout card;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final RelativeLayout layBox;
    @NonNull
    public final FrameLayout layoutContainer;
    @NonNull
    public final LinearLayout llVoice;
    @NonNull
    public final SimpleRatingBar rbA;
    @NonNull
    public final RelativeLayout rlVideo;
    @NonNull
    public final RelativeLayout rlVoice;
    /**
     * Uses the base library's ZRecyclerView type, so the subclass cast must produce that class,
     * not a plain RecyclerView.
     */
    @NonNull
    public final ZRecyclerView rv;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVoiceLength;


    /**
     * Parameters follow the field order, not the layout's slot order, so a subclass must cast each
     * slot to the matching position. Swapping two views of the same type, such as two
     * RelativeLayouts or TextViews, compiles but binds the wrong view.
     */
    protected DoctorDetailBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   ImageView albumImage, RelativeLayout albumLayout, RelativeLayout card, CircleImageView ivHead,
                                   ImageView ivVoice, RelativeLayout layBox, FrameLayout layoutContainer,
                                   LinearLayout llVoice, SimpleRatingBar rbA, RelativeLayout rlVideo,
                                   RelativeLayout rlVoice, ZRecyclerView rv, RelativeLayout titleLayout,
                                   TextView tvContent, TextView tvName, TextView tvTitle, TextView tvVoiceLength) {
        super(bindingComponent, root, localFieldCount);
        this.albumImage = albumImage;
        this.albumLayout = albumLayout;
        this.card = card;
        this.ivHead = ivHead;
        this.ivVoice = ivVoice;
        this.layBox = layBox;
        this.layoutContainer = layoutContainer;
        this.llVoice = llVoice;
        this.rbA = rbA;
        this.rlVideo = rlVideo;
        this.rlVoice = rlVoice;
        this.rv = rv;
        this.titleLayout = titleLayout;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvVoiceLength = tvVoiceLength;

    }
}
