/*
 * Holds final references to a title bar and four ImageText menu entries, so a screen can reach
 * them as fields instead of by id lookups. A subclass locates the views and supplies them to the
 * single constructor in this parameter order.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.melvarex.base.widget.ImageText;
import com.melvarex.base.widget.TitleBar;

public abstract class ImageTextMenuBaseBinding extends ViewDataBinding{



    // views
    @NonNull
    public final ImageText itConsultCheck;
    @NonNull
    public final ImageText itGlance;
    @NonNull
    public final ImageText itListCheck;
    @NonNull
    public final ImageText itOrder;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Parameters are matched by position, so a subclass that passes two ImageText views in swapped
     * order still compiles but binds the wrong entries.
     */
    protected ImageTextMenuBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageText itConsultCheck
        , ImageText itGlance
        , ImageText itListCheck
        , ImageText itOrder
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itConsultCheck = itConsultCheck;
        this.itGlance = itGlance;
        this.itListCheck = itListCheck;
        this.itOrder = itOrder;
        this.titleBar = titleBar;
    }
}
