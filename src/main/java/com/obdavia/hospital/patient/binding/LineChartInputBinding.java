/*
 * Binds the line-chart input screen. The constructor maps the root and seven id-tagged views in
 * one pass, passes the seven views to LineChartBinding, keeps the root and then marks everything
 * dirty. The only bound state is a lock-guarded flag word: there are no layout variables, so
 * setVariable turns every id away, and onFieldChange watches nothing.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.github.mikephil.charting.charts.LineChart;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.ZebraInputLayout;

public class LineChartInputBinding extends LineChartBinding{

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 holds the root, so the seven ids fill slots 1 to 7 and mapBindings is asked for an
     * array of 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_min, 2);
        sViewsWithIds.put(R.id.tv_max, 3);
        sViewsWithIds.put(R.id.tv_des, 4);
        sViewsWithIds.put(R.id.zr_name, 5);
        sViewsWithIds.put(R.id.line_chart, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    public LineChartInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LineChartInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv_des lands in slot 4 and is passed as tvDescription. tv_max (slot 3) and tv_min (slot
        // 2) are passed in that order, matching the tvMax and tvMin parameters.
        super(bindingComponent, root, 0
                , (LineChart) bindings[6]
                , (TitleBar) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (ZebraInputLayout) bindings[5]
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
            // This clear happens inside the same lock that invalidateAll takes. An invalidation
            // that races this pass is therefore either cleared here or sets the word again for the
            // next pass.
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
