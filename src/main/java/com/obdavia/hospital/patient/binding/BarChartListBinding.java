/*
 * Binds the bar-chart list screen. The constructor collects the root and five id-tagged views in
 * one tree walk, passes the five views to BarChartBaseBinding and keeps the root. One dirty-flag
 * word, guarded by the object's lock, drives rebinding: invalidateAll sets it and schedules a
 * pass, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.github.mikephil.charting.charts.BarChart;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class BarChartListBinding extends BarChartBaseBinding{

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, so the
     * indexes run from 1 to 5 and the size passed below is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.barChart, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.iv_del, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    public BarChartListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BarChartListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index, not in parameter order: R.id.barChart maps to 2, so bindings[2]
        // becomes barChart while bindings[1] becomes titleBar. If the layout uses a different view
        // type under an id, the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (BarChart) bindings[2]
                , (ImageView) bindings[4]
                , (ZRecyclerView) bindings[5]
                , (TitleBar) bindings[1]
                , (TextView) bindings[3]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
