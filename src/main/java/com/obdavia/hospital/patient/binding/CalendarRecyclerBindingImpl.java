/*
 * Binds a layout with a LinearLayout root to CalendarRecyclerBinding. The public constructor has
 * mapBindings walk the view tree into a four-slot array, and the private one casts those slots
 * into the base class fields. The class declares no variables or observable fields. Its dirty-flag
 * bookkeeping therefore only records that a first pass is pending, and executeBindings clears that
 * flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ARecyclerView;

public class CalendarRecyclerBindingImpl extends CalendarRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so registered ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public CalendarRecyclerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 4 is the root plus the three ids registered in the static block, so adding a
        // view id means raising it.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }

    private CalendarRecyclerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from argument order: slot 3 (R.id.ar) becomes recyclerView, slot 2
        // (R.id.calendarView) becomes calendarView and slot 1 becomes titleBar.
        super(bindingComponent, view, 0, (ARecyclerView) bindings[3], (MaterialCalendarView) bindings[2], (TitleBar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.calendarView, 2);
        sViewsWithIds.put(R.id.ar, 3);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
