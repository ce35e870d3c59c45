/*
 * Connects a LinearLayout-rooted layout to DoubleRecyclerBinding by mapping five id'd views into
 * slots 1 to 5 and casting them into the base fields. No variables or observables exist, so
 * setVariable and onFieldChange refuse everything. A binding pass only clears the pending flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class DoubleRecyclerBindingImpl extends DoubleRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public DoubleRecyclerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root at 0 plus R.id.title_bar, zr_doctor, rv_doctor, zr_user and rv_user
        // at 1 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, sViewsWithIds));
    }

    private DoubleRecyclerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Pairs follow the ids: slot 2 (zr_doctor) becomes firstZebra and slot 3 (rv_doctor)
        // becomes firstRecyclerView, while slots 4 and 5 (zr_user, rv_user) fill secondZebra and
        // secondRecyclerView.
        super(bindingComponent, view, 0, (ZRecyclerView) bindings[3], (ZRecyclerView) bindings[5], (TitleBar) bindings[1], (Zebra) bindings[2], (Zebra) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zr_doctor, 2);
        sViewsWithIds.put(R.id.rv_doctor, 3);
        sViewsWithIds.put(R.id.zr_user, 4);
        sViewsWithIds.put(R.id.rv_user, 5);
    }

    @Override
    public void invalidateAll() {
        // The flag is a 64-bit long, which Java need not write atomically. Writing under the same
        // monitor that hasPendingBindings and executeBindings lock keeps them from seeing a
        // half-updated value.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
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
