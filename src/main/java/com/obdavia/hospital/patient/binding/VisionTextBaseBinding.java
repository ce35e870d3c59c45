/*
 * Abstract binding base that exposes a VisionView, a RecyclerView and six TextViews (top, bottom,
 * left, right, big and small) as public final fields. VisionTextBinding maps each of them from its
 * layout and passes it to the constructor, after which the references do not change.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvarex.base.widget.VisionView;

public abstract class VisionTextBaseBinding extends ViewDataBinding {
    // views
    public final TextView bottomText;
    public final TextView leftText;
    public final TextView rightText;
    public final RecyclerView recyclerView;
    public final TextView topText;
    public final TextView bigText;
    public final TextView smallText;
    public final VisionView visionView;

    /**
     * Six parameters are TextViews, so only their position ties each one to its field; a swapped
     * pair still compiles.
     */
    protected VisionTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView bottomText
            , TextView leftText
            , TextView rightText
            , RecyclerView recyclerView
            , TextView topText
            , TextView bigText
            , TextView smallText
            , VisionView visionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomText = bottomText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.recyclerView = recyclerView;
        this.topText = topText;
        this.bigText = bigText;
        this.smallText = smallText;
        this.visionView = visionView;
    }

}
