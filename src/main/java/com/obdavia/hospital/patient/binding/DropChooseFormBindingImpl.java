/*
 * Binds a LinearLayout-rooted form layout to DropChooseFormBinding. mapBindings fills a
 * fifteen-slot array from the ids registered in the static block, and the private constructor
 * casts those slots into the fourteen base fields. No variables or observable fields are declared,
 * so executeBindings writes to no view and only tracks whether the first pass has run.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class DropChooseFormBindingImpl extends DropChooseFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public DropChooseFormBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 15 is the root plus the fourteen ids below; it must grow with every id added,
        // or the array has no slot for the new view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, includedLayouts, sViewsWithIds));
    }

    private DropChooseFormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are scattered across the arguments, so check each pairing against the id table.
        // For example, slot 2 (dc_ydb) becomes dropChooseYdb, slot 4 (dc_zbdmbd) dropChooseZbdmbd,
        // slot 7 (zr_sl) sideZebra, slot 13 (rl_save) saveWrapper and slot 14 (bt_save) button.
        super(bindingComponent, view, 0, (Button) bindings[14], (DropChooseLayout) bindings[11], (DropChooseLayout) bindings[12], (DropChooseLayout) bindings[3], (DropChooseLayout) bindings[5], (DropChooseLayout) bindings[6], (DropChooseLayout) bindings[9], (DropChooseLayout) bindings[10], (DropChooseLayout) bindings[2], (DropChooseLayout) bindings[8], (DropChooseLayout) bindings[4], (RelativeLayout) bindings[13], (TitleBar) bindings[1], (Zebra) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    static {
        includedLayouts = null;
        // Keys are resource ids and values are slot indices; each index must be unique and below
        // the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.dc_ydb, 2);
        sViewsWithIds.put(R.id.dc_nj, 3);
        sViewsWithIds.put(R.id.dc_zbdmbd, 4);
        sViewsWithIds.put(R.id.dc_rx, 5);
        sViewsWithIds.put(R.id.dc_tl, 6);
        sViewsWithIds.put(R.id.zr_sl, 7);
        sViewsWithIds.put(R.id.dc_ydgn, 8);
        sViewsWithIds.put(R.id.dc_wy, 9);
        sViewsWithIds.put(R.id.dc_yd, 10);
        sViewsWithIds.put(R.id.dc_gj, 11);
        sViewsWithIds.put(R.id.dc_gt, 12);
        sViewsWithIds.put(R.id.rl_save, 13);
        sViewsWithIds.put(R.id.bt_save, 14);
    }

    @Override
    public void invalidateAll() {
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

    /**
     * The layout declares no variables, so every variableId is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
