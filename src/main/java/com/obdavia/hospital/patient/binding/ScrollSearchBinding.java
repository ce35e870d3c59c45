/*
 * Exposes six views of a scrollable search layout: a SmartRefreshLayout, a MyScrollview, two
 * wrapper layouts, an ImageView and a TextView. The protected constructor stores each view a
 * subclass passes once, so the fields stay fixed for the binding's life.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvarex.base.widget.MyScrollview;

public abstract class ScrollSearchBinding extends ViewDataBinding{

    /**
     * etInfo is typed as TextView, so only TextView methods are available through it without a
     * cast.
     */
    protected ScrollSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView etInfo, ImageView ivSearch, LinearLayout llWrapper, MyScrollview msv, RelativeLayout rlWrapper
        , SmartRefreshLayout srl){
        super(bindingComponent, root, localFieldCount);
        this.etInfo = etInfo;
        this.ivSearch = ivSearch;
        this.llWrapper = llWrapper;
        this.msv = msv;
        this.rlWrapper = rlWrapper;
        this.srl = srl;
    }

    // views
    public final TextView etInfo;
    public final ImageView ivSearch;
    public final LinearLayout llWrapper;
    public final MyScrollview msv;
    public final RelativeLayout rlWrapper;
    public final SmartRefreshLayout srl;

}
