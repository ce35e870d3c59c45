/*
 * Binds the record-list screen. mapBindings gathers the root and six id-tagged views into a 7-slot
 * array; the six views go to RecordListBaseBinding and the root stays here. invalidateAll marks
 * the single flag word and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.github.mikephil.charting.charts.LineChart;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RecordListBinding2 extends RecordListBaseBinding{

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * title_bar takes slot 1 and the other ids follow up to rv at slot 6, leaving slot 0 for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.line_chart, 2);
        sViewsWithIds.put(R.id.rl_del, 3);
        sViewsWithIds.put(R.id.tv_data, 4);
        sViewsWithIds.put(R.id.iv_del, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    public RecordListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecordListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first parameter, ivDel, comes from slot 5 and the last, tvData, from slot 4, so any
        // change to the map means changing these indexes too.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (LineChart) bindings[2]
                , (RelativeLayout) bindings[3]
                , (ZRecyclerView) bindings[6]
                , (TitleBar) bindings[1]
                , (TextView) bindings[4]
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
        // requestRebind runs after the lock is released, so the pass is not scheduled while this
        // object's monitor is held.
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
