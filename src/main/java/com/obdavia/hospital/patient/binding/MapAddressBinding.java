/*
 * Keeps final references to four views of one layout, a com.baidu.mapapi.map.MapView, a TitleBar
 * and two TextViews, set once through the protected constructor after the ViewDataBinding base is
 * built; because both TextView parameters share a type, their argument order alone decides which
 * view addressText and nameText receive.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class MapAddressBinding extends ViewDataBinding {

    public final com.baidu.mapapi.map.MapView mapView;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final android.widget.TextView addressText;
    public final android.widget.TextView nameText;
    protected MapAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.baidu.mapapi.map.MapView mapView
        , com.melvarex.base.widget.TitleBar titleBar
        , android.widget.TextView addressText
        , android.widget.TextView nameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.mapView = mapView;
        this.titleBar = titleBar;
        this.addressText = addressText;
        this.nameText = nameText;
    }
}
