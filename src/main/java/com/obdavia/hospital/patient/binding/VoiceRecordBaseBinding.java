/*
 * Keeps final, typed references to a layout with a TitleBar, a ZRecyclerView, three TextViews, and
 * an ImageView inside LinearLayout and RelativeLayout containers. A subclass sets them once
 * through the protected constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class VoiceRecordBaseBinding extends ViewDataBinding {
    public final TextView doctorText;
    public final ImageView ivVoice;
    public final LinearLayout llVoice;
    public final RelativeLayout rlVoice;
    public final ZRecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView tipsText;
    public final TextView voiceLengthText;

    /**
     * The three TextViews are assigned by position to doctorText, tipsText and voiceLengthText. A
     * subclass must pass them in that order, since a swap still compiles.
     */
    protected VoiceRecordBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView ivVoice, LinearLayout llVoice, RelativeLayout rlVoice, ZRecyclerView recyclerView, TitleBar titleBar, TextView doctorText, TextView tipsText, TextView voiceLengthText) {
        super(bindingComponent, root, localFieldCount);
        this.ivVoice = ivVoice;
        this.llVoice = llVoice;
        this.rlVoice = rlVoice;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.doctorText = doctorText;
        this.tipsText = tipsText;
        this.voiceLengthText = voiceLengthText;
    }
}
