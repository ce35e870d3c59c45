/*
 * Locates the nine views of a heart-rate monitor layout with a LinearLayout root by id and casts
 * them into HeartRateMonitorBaseBinding's fields. It keeps a dirty flag that only records whether
 * a rebind is pending, since nothing is bound to data.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.github.mikephil.charting.charts.LineChart;
import com.melvarex.base.widget.ProgressWheel;
import com.melvarex.base.widget.StateButton;

public class HeartRateMonitorBinding extends HeartRateMonitorBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.rl_camera, 1);
        sViewsWithIds.put(R.id.sf, 2);
        sViewsWithIds.put(R.id.linear, 3);
        sViewsWithIds.put(R.id.tv_data, 4);
        sViewsWithIds.put(R.id.iv_heart, 5);
        sViewsWithIds.put(R.id.pw, 6);
        sViewsWithIds.put(R.id.sb_des, 7);
        sViewsWithIds.put(R.id.line_chart, 8);
        sViewsWithIds.put(R.id.sb_history, 9);
    }

    public HeartRateMonitorBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 for the root and 1 through 9 for the ids above. Adding an id means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HeartRateMonitorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced by slot: 5 (R.id.iv_heart) becomes heartIcon, 8 (R.id.line_chart) becomes
        // lineChart, 1 (R.id.rl_camera) becomes cameraLayout, 2 (R.id.sf) becomes cameraView and 9
        // (R.id.sb_history) becomes historyButton.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (LineChart) bindings[8], (LinearLayout) bindings[3], (ProgressWheel) bindings[6], (RelativeLayout) bindings[1], (StateButton) bindings[7], (StateButton) bindings[9], (SurfaceView) bindings[2], (TextView) bindings[4]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is a nonzero marker, and any nonzero value makes hasPendingBindings return true.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only zero means up to date: the flag is -1 at field init, 2 after invalidateAll and
            // 0 after executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // With no expressions to evaluate, clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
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
