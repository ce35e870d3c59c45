/*
 * Maps fifteen id-bearing views and a slot 0 LinearLayout into a sixteen-entry array. It then
 * passes the TitleBar and fourteen TextViews to ReportDetailBaseBinding in that constructor's
 * parameter order. Afterwards it untags the container, registers on the root and requests a
 * binding pass. That pass only clears the dirty flags, since no variable or observable field is
 * accepted.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class ReportDetailBinding extends ReportDetailBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true from construction, before
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 15. For example, tv_des maps to slot 2, which is passed right after the
        // TitleBar and slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.tv_dbz, 3);
        sViewsWithIds.put(R.id.tv_zf, 4);
        sViewsWithIds.put(R.id.tv_tshhw, 5);
        sViewsWithIds.put(R.id.tv_ssxw, 6);
        sViewsWithIds.put(R.id.tv_las, 7);
        sViewsWithIds.put(R.id.tv_hhs, 8);
        sViewsWithIds.put(R.id.tv_ys, 9);
        sViewsWithIds.put(R.id.tv_va, 10);
        sViewsWithIds.put(R.id.tv_vc, 11);
        sViewsWithIds.put(R.id.tv_ve, 12);
        sViewsWithIds.put(R.id.tv_gai, 13);
        sViewsWithIds.put(R.id.tv_tie, 14);
        sViewsWithIds.put(R.id.tv_xin, 15);
    }

    public ReportDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 16 = slot 0 plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ReportDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All fourteen TextView arguments share one type, so the compiler cannot catch a swapped
        // slot. This order must match the superclass parameter list exactly.
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; requestRebind schedules it rather than
            // running it now.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Taken under the lock shared with invalidateAll, so an invalidation cannot be lost
            // between the read and the reset.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
