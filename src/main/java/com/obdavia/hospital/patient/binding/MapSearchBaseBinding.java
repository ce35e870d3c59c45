/*
 * Abstract binding base for a map search screen that holds nine views as public final fields.
 * Among them are a Baidu MapView, a RecyclerView, two ImageViews, two TextViews, two LinearLayouts
 * and a RelativeLayout. MapSearchBinding supplies every view, and this class only stores them.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

public abstract class MapSearchBaseBinding extends ViewDataBinding {
    // views
    public final TextView etInfo;
    public final ImageView ivArrow;
    public final ImageView ivSearch;
    public final LinearLayout llBottom;
    public final LinearLayout llExpand;
    public final MapView mapView;
    public final RelativeLayout rlWrapper;
    public final RecyclerView recyclerView;
    public final TextView tvExpand;

    /**
     * Parameters are stored in the order given, so a subclass must pass each view in its declared
     * position; two TextViews and two ImageViews share a type, so a swap would still compile.
     */
    protected MapSearchBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView etInfo
            , ImageView ivArrow
            , ImageView ivSearch
            , LinearLayout llBottom
            , LinearLayout llExpand
            , MapView mapView
            , RelativeLayout rlWrapper
            , RecyclerView recyclerView
            , TextView tvExpand
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etInfo = etInfo;
        this.ivArrow = ivArrow;
        this.ivSearch = ivSearch;
        this.llBottom = llBottom;
        this.llExpand = llExpand;
        this.mapView = mapView;
        this.rlWrapper = rlWrapper;
        this.recyclerView = recyclerView;
        this.tvExpand = tvExpand;
    }

}
