/*
 * Shows a ReservationBean's baby_name and baby_age in two private TextViews, while the avatar, sex
 * and time views are only located and exposed. setReservation, or setVariable with BR.bean, stores
 * the bean, sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the
 * flags and, when bit 0x1 or 0x2 is set, writes both strings. The constructor's invalidateAll sets
 * 0x2, so the first pass writes null to both views if no reservation is set yet.
 */
package com.obdavia.hospital.patient.binding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ReservationBean;
import com.melvarex.base.BR;

public class ReservationItemBindingImpl extends ReservationItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 3 to 5. Slots 1 and 2, the name and age views, are found by their tags,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.tv_sex, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView babyNameView;
    private final android.widget.TextView babyAgeView;

    public ReservationItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Six slots in all: root, name, age, avatar, sex and time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReservationItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.babyNameView = (android.widget.TextView) bindings[1];
        this.babyNameView.setTag(null);
        this.babyAgeView = (android.widget.TextView) bindings[2];
        this.babyAgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setReservation(ReservationBean reservation) {
        this.reservation = reservation;
        // OR keeps any pending 0x2 bit while adding 0x1.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the literal property id 22.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay null when reservation is null, so each view gets null text instead of a
        // NullPointerException.
        java.lang.String babyNameReservation = null;
        java.lang.String babyAgeReservation = null;

        ReservationBean reservation = this.reservation;

        // Example: flags of 0x3 (construction plus setReservation before the pass) still pass
        // once, reading the bean a single time.
        if ((dirtyFlags & 0x3L) != 0) {



                if (reservation != null) {
                    // read reservation.baby_name
                    babyNameReservation = reservation.baby_name;
                    // read reservation.baby_age
                    babyAgeReservation = reservation.baby_age;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.babyNameView, babyNameReservation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.babyAgeView, babyAgeReservation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reservation
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted. A value of another type makes the cast throw
        // ClassCastException.
        if (BR.bean == variableId) {
            setReservation((ReservationBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
