/*
 * Builds a ConsultDetailBinding for an inflated root. The public constructor asks mapBindings to
 * walk the view tree into a 19-slot array, using viewIdMap to put each known view id at a fixed
 * slot. The private constructor then casts those slots into the parent's typed fields, and slot 0
 * holds the root LinearLayout itself. No variables or observable fields are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under
 * the object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class ConsultDetailBindingImpl extends ConsultDetailBinding {

    /**
     * With this null, mapBindings resolves no included sub-layouts for this root.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keyed by view id and valued by slot index in the bindings array. Slots run from 1 to 18, and
     * 0 is kept for the root. The map is keyed, so the order of the put calls does not matter, but
     * each slot number must be used only once.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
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
     * Starts with every bit set; the constructor's call to invalidateAll() then replaces it with
     * 0x1L.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public ConsultDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 19 covers the 18 mapped ids plus slot 0 for the root; it must stay larger
        // than the highest slot in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }
    private ConsultDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot viewIdMap gave that view. For example, the first argument,
        // qySuccessLayout, comes from bindings[15], the slot of R.id.ll_qy_succss. If a view in
        // the layout has a different type from its cast, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[11]
            , (TitleBar) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (Zebra) bindings[7]
            , (Zebra) bindings[8]
            , (Zebra) bindings[6]
            , (Zebra) bindings[9]
            );
        // Slot 0 is the root view that was passed in, held as a LinearLayout. Its tag is cleared,
        // and setRootTag then attaches this binding to root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the rebind it requests finds a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock shared with hasPendingBindings() and executeBindings(). requestRebind() runs only after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings() clears the flags, and again after
     * each later invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No view is written here, since no variable or field feeds this layout; the only effect is
     * that mDirtyFlags ends at zero.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a concurrent markAllDirty is never lost. It
        // is either consumed here or remains for the next hasPendingBindings() call.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every variableId, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means no observed-field change ever schedules a rebind; with localFieldCount
     * 0, none is registered anyway.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
