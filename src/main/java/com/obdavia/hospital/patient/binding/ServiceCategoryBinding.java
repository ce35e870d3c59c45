/*
 * Holds typed references to twelve views of one layout, six LinearLayouts and six TextViews.
 * ServiceCategoryBindingImpl finds them and passes them once through the protected constructor.
 * Unlike the other bindings in this package, it has no TitleBar field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ServiceCategoryBinding extends ViewDataBinding {
    public final LinearLayout freeLayout;
    public final LinearLayout teamLayout;
    public final LinearLayout xsfzLayout;
    public final LinearLayout xxfzLayout;
    public final LinearLayout yyyzLayout;
    public final LinearLayout zzLayout;
    /**
     * Comes from slot 12 (tv_a) in ServiceCategoryBindingImpl; tvB and tvC come from slots 10 and
     * 8.
     */
    public final TextView tvA;
    public final TextView tvB;
    public final TextView tvC;
    public final TextView tvFree;
    public final TextView tvTeam;
    public final TextView tvYyyz;

    /**
     * Every parameter is a LinearLayout or a TextView, so a swap within either group compiles
     * without error. The order must match ServiceCategoryBindingImpl's casts.
     */
    protected ServiceCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout freeLayout
            , LinearLayout teamLayout
            , LinearLayout xsfzLayout
            , LinearLayout xxfzLayout
            , LinearLayout yyyzLayout
            , LinearLayout zzLayout
            , TextView tvA
            , TextView tvB
            , TextView tvC
            , TextView tvFree
            , TextView tvTeam
            , TextView tvYyyz
    ) {
        super(bindingComponent, root, localFieldCount);
        this.freeLayout = freeLayout;
        this.teamLayout = teamLayout;
        this.xsfzLayout = xsfzLayout;
        this.xxfzLayout = xxfzLayout;
        this.yyyzLayout = yyyzLayout;
        this.zzLayout = zzLayout;
        this.tvA = tvA;
        this.tvB = tvB;
        this.tvC = tvC;
        this.tvFree = tvFree;
        this.tvTeam = tvTeam;
        this.tvYyyz = tvYyyz;
    }

}
