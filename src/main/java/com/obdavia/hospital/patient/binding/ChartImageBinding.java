/*
 * Binds a LinearLayout-rooted layout holding an ImageView and a BarChart, with no variables or
 * observed data. mapBindings fills a three-slot array once, the private constructor casts the
 * slots into the inherited fields and rootView, and invalidateAll then schedules a rebind.
 * Rebinding only resets dirtyFlags under the lock; no view is written.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.R;

public class ChartImageBinding extends AbstractChartImageBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIndices;
    /**
     * Starts at -1, with all bits set, so the binding reports pending work even before
     * invalidateAll stores 2.
     */
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout rootView;

    static {
        viewIndices = new android.util.SparseIntArray();
        viewIndices.put(R.id.iv, 1);
        viewIndices.put(R.id.barChart, 2);
    }

    public ChartImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIndices));
    }

    private ChartImageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: barChart sits in slot 2 but is the first view
        // argument, and iv in slot 1 is the second.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[2]
                , (android.widget.ImageView) bindings[1]);
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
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
