/*
 * Binds a heart-rate layout that has no variables. It finds thirteen views by id, hands them to
 * AbstractHeartRateBinding, and tracks a single dirty flag. The public constructor fills a 14-slot
 * array through mapBindings, and the private one casts and passes the views up, then calls
 * invalidateAll(). hasPendingBindings() stays true until executeBindings() zeroes the flag.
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
import com.melvarex.base.widget.StateButton;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.ZebraInputLayout;

public class HeartRateBinding extends AbstractHeartRateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets the slot its view will occupy in the mapBindings array, 1 to 13, with 0
        // kept for the root. The public constructor's count of 14 must stay one above the highest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_data, 2);
        sViewsWithIds.put(R.id.iv_heart1, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.iv_heart2, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.iv_heart3, 7);
        sViewsWithIds.put(R.id.tv3, 8);
        sViewsWithIds.put(R.id.iv_heart4, 9);
        sViewsWithIds.put(R.id.tv4, 10);
        sViewsWithIds.put(R.id.zl_name, 11);
        sViewsWithIds.put(R.id.barChart, 12);
        sViewsWithIds.put(R.id.btn_save, 13);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public HeartRateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HeartRateBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Casts follow the parameter order of AbstractHeartRateBinding. The chart comes from slot
        // 12 and the button from 13, the four icons from odd slots 3 to 9, their texts from even
        // slots 4 to 10, and dataText from slot 2. A wrong type at any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (BarChart) bindings[12]
                , (StateButton) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (TitleBar) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (ZebraInputLayout) bindings[11]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // mark all bindings dirty
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any prior value, including the initial -1. Any nonzero value keeps hasPendingBindings()
            // true until executeBindings() clears it.
            mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so requestRebind() never runs while this object's monitor is
        // held.
        requestRebind();
    }

    /**
     * True right after construction and after each invalidateAll(), and false once
     * executeBindings() has run.
     */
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
        // Zeroing under the lock leaves hasPendingBindings() false until the next invalidateAll().
        // The views themselves are not touched.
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
