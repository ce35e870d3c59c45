/*
 * Binds the appointment detail layout to typed view references. The public constructor has the
 * data binding library's mapBindings walk the inflated tree and fill a 19-slot array with the root
 * and the 18 views listed in viewIdMap. The private constructor then casts those slots by position
 * and hands them to AppointmentDetailBindingBase. The layout has no variables and no observed
 * fields, so the only mutable state is dirtyFlags, which invalidateAll(), hasPendingBindings() and
 * executeBindings() share under this object's lock. Construction ends in invalidateAll(), which
 * marks the binding dirty and requests a rebind whose pass only clears the flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class AppointmentDetailBinding extends AppointmentDetailBindingBase {

    /**
     * No included layouts exist here, so mapBindings receives null for them.
     */
    private static final IncludedLayouts bindingComponent = null;

    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is reserved for
     * the root, so the ids take slots 1 to 18.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.tv_hint_doctor, 2);
        viewIdMap.put(R.id.rv_doctor, 3);
        viewIdMap.put(R.id.tv_hint_member, 4);
        viewIdMap.put(R.id.rv, 5);
        viewIdMap.put(R.id.zr_duration, 6);
        viewIdMap.put(R.id.zr_begin_time, 7);
        viewIdMap.put(R.id.zr_doctor, 8);
        viewIdMap.put(R.id.zr_tc, 9);
        viewIdMap.put(R.id.tv, 10);
        viewIdMap.put(R.id.rv_service, 11);
        viewIdMap.put(R.id.tv_price, 12);
        viewIdMap.put(R.id.tv_origin_price, 13);
        viewIdMap.put(R.id.tv_pay, 14);
        viewIdMap.put(R.id.ll_qy_succss, 15);
        viewIdMap.put(R.id.tv_jy_statu, 16);
        viewIdMap.put(R.id.tv_cancel_qy, 17);
        viewIdMap.put(R.id.tv_emp, 18);
    }

    /**
     * Any non-zero value means a rebind is pending; it is read and written only inside
     * synchronized (this).
     */
    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public AppointmentDetailBinding(DataBindingComponent component, View view) {
        // 19 is the slot count: the root at 0 plus the 18 mapped ids at 1 through 18.
        this(component, view, mapBindings(component, view, 19, bindingComponent, viewIdMap));
    }

    private AppointmentDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects in that position, so a change
        // to a view's type in the layout or to viewIdMap must be matched here. For example,
        // zr_begin_time maps to 7, and bindings[7] is the first Zebra argument, which the base
        // stores as beginTimeZebra. The 0 tells ViewDataBinding there are no local observable
        // fields.
        super(component, view, 0, (LinearLayout) bindings[15], (RecyclerView) bindings[5], (RecyclerView) bindings[3], (RecyclerView) bindings[11], (TitleBar) bindings[1], (TextView) bindings[10], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[12], (Zebra) bindings[7], (Zebra) bindings[8], (Zebra) bindings[6], (Zebra) bindings[9]);
        this.dirtyFlags = -1;
        // Slot 0 holds the root view that mapBindings located; the cast assumes the layout's root
        // is a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the library can find the binding again from
        // that view.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty, then asks the library to schedule a pass that ends in
     * executeBindings(). The flag is set under the lock before requestRebind(), so that pass sees
     * it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        // Read and clear happen under one lock, so a concurrent invalidateAll() is either seen in this pass or
        // left set for the next.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
