/*
 * Abstract binding for a reservation item layout. It exposes a CircleImageView avatar and two
 * TextViews for sex and time, plus a protected ReservationBean slot that a subclass assigns
 * through setReservation.
 */
package com.obdavia.hospital.patient.binding;

import android.widget.TextView;

import com.obdavia.hospital.patient.bean.ReservationBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ReservationItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null until setReservation assigns it; its baby fields feed views held by the subclass.
     */
    protected ReservationBean reservation;
    public final CircleImageView avatar;
    public final TextView sexView;
    public final TextView timeView;
    protected ReservationItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , CircleImageView avatar, TextView sexView, TextView timeView) {
        super(bindingComponent, root_, localFieldCount);
        this.avatar = avatar;
        this.sexView = sexView;
        this.timeView = timeView;
    }
    public abstract void setReservation(ReservationBean reservation);

}
