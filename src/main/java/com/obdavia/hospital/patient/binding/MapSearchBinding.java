/*
 * Binds a map search layout whose FrameLayout root holds nine mapped views and hands them to
 * MapSearchBaseBinding. The public constructor builds the slot array. The private constructor
 * casts and distributes the slots, tags the root and requests a first rebind. With no variables or
 * observed fields, the dirty flags only track whether that rebind has run.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.obdavia.hospital.patient.R;

public class MapSearchBinding extends MapSearchBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final FrameLayout rootLayout;

    /**
     * Set to all ones so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers are indexes into the array from mapBindings; rv maps to 9, the last slot of
        // the 10-element array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapview, 1);
        sViewsWithIds.put(R.id.rl_wrapper, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_info, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.ll_expand, 6);
        sViewsWithIds.put(R.id.tv_expand, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.rv, 9);

    }

    public MapSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MapSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order: et_info from slot 4 becomes etInfo,
        // iv_arrow from slot 8 becomes ivArrow, and rv from slot 9 becomes recyclerView.
        super(bindingComponent, root, 0
                // TextView
                , (TextView) bindings[4]
                // ImageView
                , (ImageView) bindings[8]
                // ImageView
                , (ImageView) bindings[3]
                // LinearLayout
                , (LinearLayout) bindings[5]
                // LinearLayout
                , (LinearLayout) bindings[6]
                // MapView
                , (MapView) bindings[1]
                // RelativeLayout
                , (RelativeLayout) bindings[2]
                // RecyclerView
                , (RecyclerView) bindings[9]
                // TextView
                , (TextView) bindings[7]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings take;
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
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
