/*
 * Turns an inflated view tree into a DepartmentDetailBaseBinding. It collects the views into an
 * indexed array once, then casts each slot into a typed field. The public constructor builds the
 * array through mapBindings, using the static id-to-slot table. The private constructor unpacks
 * the array, clears the tags on two LinearLayouts, registers itself on the root and schedules a
 * first binding pass. setVariable and onFieldChange reject everything, and executeBindings only
 * resets flags, so the dirty-flag cycle never changes a view.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.youth.banner.Banner;
import com.melvarex.base.widget.TitleBar;

public class DepartmentDetailBinding extends DepartmentDetailBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * -1 sets every bit, so hasPendingBindings() is true before invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps each view id to an array slot. Slots 0 and 1 are not in this table; they are the
        // two LinearLayouts that the private constructor reads and untags. For example, the banner
        // id goes to slot 3, and the private constructor casts bindings[3] to Banner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.tv_grade, 4);
        sViewsWithIds.put(R.id.tv_person, 5);
        sViewsWithIds.put(R.id.tv_future, 6);
        sViewsWithIds.put(R.id.tv_main_department, 7);
        sViewsWithIds.put(R.id.tv_equipment, 8);
        sViewsWithIds.put(R.id.tv_honor, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.cl_shift, 11);
        sViewsWithIds.put(R.id.tv_consult, 12);
        sViewsWithIds.put(R.id.tv_shift, 13);
    }

    public DepartmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the array length: slots 0 through 13, one past the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DepartmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, or a ClassCastException is
        // thrown. Arguments follow the superclass parameter order, not the slot numbers: slot 3 is
        // passed first and slot 13 last.
        super(bindingComponent, root, 0, (Banner) bindings[3], (ConstraintLayout) bindings[11], (RecyclerView) bindings[10], (TitleBar) bindings[2], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can later be found from that view. It runs
        // after the setTag(null) calls, so clearing a container's tag cannot undo it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true. requestRebind then schedules
            // a binding pass instead of running one at once.
            this.mDirtyFlags = 1;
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
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setting a layout variable through this binding returns
        // false and changes nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
