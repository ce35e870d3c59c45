/*
 * Exposes twenty-two views of the home screen layout as public final fields, among them a Banner,
 * a SwipeRefreshLayout, a ViewPager, a TextSwitcher and several recycler and Zebra views. A
 * subclass finds each view in the inflated tree and hands it to the protected constructor. That
 * constructor only assigns fields, so every field is set once and stays fixed, and callers
 * configure the views directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ARecyclerView;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class HomeFragmentBinding extends ViewDataBinding{

    /**
     * Parameter order differs from the id order used when mapping views, so a subclass must pass
     * each view in the position of its matching field. Two parameters of the same type passed in
     * swapped order would compile and silently bind the wrong view.
     */
    protected HomeFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ARecyclerView arInfo, Banner banner, ImageView ivAdvice, ImageView ivMango, ImageView ivTel, ImageView ivTitle
        , ImageView ivYyxy, LinearLayout llTitle, RelativeLayout rlHospitalGuide, RelativeLayout rlTitleBar
        , ARecyclerView rvDoctor, ZRecyclerView rvYsfc, SwipeRefreshLayout srl, TextSwitcher ts, TextView tvFj
        , TextView tvGuide, TextView tvGuideDes, TextView tvMoreNotice, TextView tvTitle, ViewPager vp, Zebra zrInfo
        , Zebra zrYsfc){
        super(bindingComponent, root, localFieldCount);
        this.arInfo = arInfo;
        this.banner = banner;
        this.ivAdvice = ivAdvice;
        this.ivMango = ivMango;
        this.ivTel = ivTel;
        this.ivTitle = ivTitle;
        this.ivYyxy = ivYyxy;
        this.llTitle = llTitle;
        this.rlHospitalGuide = rlHospitalGuide;
        this.rlTitleBar = rlTitleBar;
        this.rvDoctor = rvDoctor;
        this.rvYsfc = rvYsfc;
        this.srl = srl;
        this.ts = ts;
        this.tvFj = tvFj;
        this.tvGuide = tvGuide;
        this.tvGuideDes = tvGuideDes;
        this.tvMoreNotice = tvMoreNotice;
        this.tvTitle = tvTitle;
        this.vp = vp;
        this.zrInfo = zrInfo;
        this.zrYsfc = zrYsfc;
    }

    // views
    public final ARecyclerView arInfo;
    public final Banner banner;
    public final ImageView ivAdvice;
    public final ImageView ivMango;
    public final ImageView ivTel;
    public final ImageView ivTitle;
    public final ImageView ivYyxy;
    public final LinearLayout llTitle;
    public final RelativeLayout rlHospitalGuide;
    public final RelativeLayout rlTitleBar;
    public final ARecyclerView rvDoctor;
    public final ZRecyclerView rvYsfc;
    public final SwipeRefreshLayout srl;
    public final TextSwitcher ts;
    public final TextView tvFj;
    public final TextView tvGuide;
    public final TextView tvGuideDes;
    public final TextView tvMoreNotice;
    public final TextView tvTitle;
    public final ViewPager vp;
    public final Zebra zrInfo;
    public final Zebra zrYsfc;

}
