/*
 * Holds final references to a detail screen's RecyclerView, TitleBar and three TextViews named
 * aText, desText and dfText. A subclass fills them once through the protected constructor, which
 * first passes the binding component, root and tracked field count to ViewDataBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractTitleListDetailBinding extends ViewDataBinding {
    /**
     * tvA, tvDes and tvDf share the TextView type, so only their position decides the mapping: the
     * third, fourth and fifth view arguments become aText, desText and dfText.
     */
    protected AbstractTitleListDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.support.v7.widget.RecyclerView rv, com.melvarex.base.widget.TitleBar titleBar, android.widget.TextView tvA, android.widget.TextView tvDes, android.widget.TextView tvDf
                                     ){
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = rv;
        this.titleBar = titleBar;
        this.aText = tvA;
        this.desText = tvDes;
        this.dfText = tvDf;

    }
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.melvarex.base.widget.TitleBar titleBar;
    public final android.widget.TextView aText;
    public final android.widget.TextView desText;
    public final android.widget.TextView dfText;
}
