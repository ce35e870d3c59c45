/*
 * Abstract binding for an item layout with a root LinearLayout and two TextViews. It also holds a
 * protected Bullet slot that a subclass assigns through setBullet.
 */
package com.obdavia.hospital.patient.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Bullet;

public abstract class BulletItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until setBullet assigns it; the subclass writes nameView from it.
     */
    protected Bullet bullet;
    public final LinearLayout root;
    public final TextView nameView;
    public final TextView typeView;
    protected BulletItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , LinearLayout root, TextView nameView, TextView typeView) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.nameView = nameView;
        this.typeView = typeView;
    }
    public abstract void setBullet(Bullet bullet);

}
