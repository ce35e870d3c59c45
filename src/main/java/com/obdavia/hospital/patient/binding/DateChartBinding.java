/*
 * Binds a chart layout with no variables. It locates a title bar, a bar chart, a TextView, an
 * ImageView and a ZRecyclerView, hands them to its superclass, and keeps one dirty flag.
 * Construction sets the flag through invalidateAll(), which requests a rebind. executeBindings()
 * clears the flag, and hasPendingBindings() reports whether it is still set.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.github.mikephil.charting.charts.BarChart;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class DateChartBinding extends ChartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 hold the id-mapped views and slot 0 the root, which is why mapBindings is
        // asked for 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.barChart, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.iv_del, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings() reports pending work from construction onward.
     */
    private long mDirtyFlags = -1L;

    public DateChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DateChartBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The casts follow the superclass parameter order, so slot 2, the chart, is passed first
        // and slot 1, the title bar, fourth.
        super(bindingComponent, root, 0
                , (BarChart) bindings[2]
                , (ImageView) bindings[4]
                , (ZRecyclerView) bindings[5]
                , (TitleBar) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // mark all bindings dirty
    public void invalidateAll() {
        // Sets 0x2L in a locked write, then calls requestRebind() outside the lock.
        // hasPendingBindings() reports true until executeBindings() runs.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clear pending flags; nothing is bound in this layout
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and zero happen in one locked step, so hasPendingBindings() is false afterwards
        // unless invalidateAll() runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
