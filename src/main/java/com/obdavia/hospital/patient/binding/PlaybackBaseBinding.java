/*
 * Holds final references to the sixteen views of a playback screen: four ImageView buttons, a
 * RangView, a SeekBar, a SinView, a title bar and eight text views. A subclass finds the views and
 * passes them once to the constructor. Callers then reach each view as a public field rather than
 * by id lookup.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvarex.base.widget.RangView;
import com.melvarex.base.widget.SinView;
import com.melvarex.base.widget.TitleBar;

public abstract class PlaybackBaseBinding extends ViewDataBinding{



    // views
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivLeftFast;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivRightFast;
    @NonNull
    public final RangView rangView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final SinView sinView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvCurrentRate;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvHearl;
    @NonNull
    public final TextView tvNextStep;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTlMax;
    @NonNull
    public final TextView tvTlMin;

    /**
     * All sixteen parameters are positional and eight of them share the TextView type, so a
     * subclass that swaps two of them still compiles but wires each field to the other view. The
     * four ImageView parameters carry the same risk.
     */
    protected PlaybackBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLeft
        , ImageView ivLeftFast
        , ImageView ivRight
        , ImageView ivRightFast
        , RangView rangView
        , SeekBar seekBar
        , SinView sinView
        , TitleBar titleBar
        , TextView tvCurrentRate
        , TextView tvDes
        , TextView tvHearl
        , TextView tvNextStep
        , TextView tvPlay
        , TextView tvSubmit
        , TextView tvTlMax
        , TextView tvTlMin
    ) {
        // The base ViewDataBinding receives the root and field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivLeftFast = ivLeftFast;
        this.ivRight = ivRight;
        this.ivRightFast = ivRightFast;
        this.rangView = rangView;
        this.seekBar = seekBar;
        this.sinView = sinView;
        this.titleBar = titleBar;
        this.tvCurrentRate = tvCurrentRate;
        this.tvDes = tvDes;
        this.tvHearl = tvHearl;
        this.tvNextStep = tvNextStep;
        this.tvPlay = tvPlay;
        this.tvSubmit = tvSubmit;
        this.tvTlMax = tvTlMax;
        this.tvTlMin = tvTlMin;
    }
}
