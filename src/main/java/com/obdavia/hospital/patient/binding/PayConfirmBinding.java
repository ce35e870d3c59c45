/*
 * Binds the payment confirmation layout to typed view references for PayConfirmBindingBase.
 * mapBindings fills a 10-slot array with the root and nine id-mapped views, and the private
 * constructor casts the slots by position. dirtyFlags, shared under this object's lock by
 * invalidateAll(), hasPendingBindings() and executeBindings(), is the only state. Construction
 * ends with invalidateAll(), which requests a rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class PayConfirmBinding extends PayConfirmBindingBase {

    /**
     * No included layouts; null goes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    /**
     * Maps each view id to its slot; slot 0 is the root, so the ids take 1 to 9.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.zi_name, 2);
        viewIdMap.put(R.id.zi_sex, 3);
        viewIdMap.put(R.id.zi_age, 4);
        viewIdMap.put(R.id.zi_tel, 5);
        viewIdMap.put(R.id.zi_hospital, 6);
        viewIdMap.put(R.id.zr_need_pay, 7);
        viewIdMap.put(R.id.tv_jhpay_intro, 8);
        viewIdMap.put(R.id.bt_ty, 9);
    }

    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public PayConfirmBinding(DataBindingComponent component, View view) {
        // 10 slots: the root plus nine mapped ids.
        this(component, view, mapBindings(component, view, 10, bindingComponent, viewIdMap));
    }

    private PayConfirmBinding(DataBindingComponent component, View view, Object[] bindings) {
        // zi_name maps to 2, and bindings[2] is the second ZebraInputLayout argument, stored as
        // nameInput. zr_need_pay at 7 is the last argument, needPayZebra. zi_sex and zi_age are
        // cast to Zebra, while zi_name, zi_tel and zi_hospital are cast to ZebraInputLayout.
        super(component, view, 0, (Button) bindings[9], (TitleBar) bindings[1], (TextView) bindings[8], (Zebra) bindings[4], (ZebraInputLayout) bindings[6], (ZebraInputLayout) bindings[2], (Zebra) bindings[3], (ZebraInputLayout) bindings[5], (Zebra) bindings[7]);
        this.dirtyFlags = -1;
        // Slot 0 is the root; the cast assumes a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        // Sets the pending value under the lock, then schedules the pass that ends in
        // executeBindings().
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 2 set by invalidateAll().
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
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
