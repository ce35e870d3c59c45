/*
 * Holds the views of the rating screen: the root layout, two SimpleRatingBar widgets, a content
 * EditText with a text view named remainText, a RecyclerView, two labels, the title bar and a
 * commit button. Screen code reads and writes these fields directly. A subclass supplies the views
 * once through the constructor, and since every field is final they cannot be swapped later.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.melvarex.base.widget.TitleBar;

public abstract class RatingBinding extends ViewDataBinding {

    // views
    public final LinearLayout rootLayout;
    public final Button commitButton;
    public final EditText contentEdit;
    public final SimpleRatingBar doctorRating;
    public final SimpleRatingBar platformRating;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final TextView tvA;
    public final TextView tvB;
    public final TextView remainText;

    /**
     * The ten view parameters must be passed in this order. Several share a type, so a misordered
     * call still compiles yet swaps fields such as doctorRating and platformRating, or tvA and
     * tvB.
     */
    protected RatingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , Button commitButton
            , EditText contentEdit
            , SimpleRatingBar doctorRating
            , SimpleRatingBar platformRating
            , RecyclerView recyclerView
            , TitleBar titleBar
            , TextView tvA
            , TextView tvB
            , TextView remainText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.commitButton = commitButton;
        this.contentEdit = contentEdit;
        this.doctorRating = doctorRating;
        this.platformRating = platformRating;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvA = tvA;
        this.tvB = tvB;
        this.remainText = remainText;
    }
}
