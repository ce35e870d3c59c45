/*
 * Creates a ServiceCategoryBinding for an inflated root whose top view is a FrameLayout rather
 * than a LinearLayout. mapBindings fills 13 slots, with slot 0 holding that root and slots 1 to 12
 * holding the views listed in viewIdMap. The private constructor casts them into the parent's
 * fields. No data is bound, so the dirty-flag methods only set and clear mDirtyFlags under the
 * object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class ServiceCategoryBindingImpl extends ServiceCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each layout id is followed by a text id in the next slot; for example, ll_team is 1 and
     * tv_team is 2. tv_c, tv_b and tv_a follow ll_xsfz, ll_zz and ll_xxfz, at slots 8, 10 and 12.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_team, 1);
        viewIdMap.put(R.id.tv_team, 2);
        viewIdMap.put(R.id.ll_yyyz, 3);
        viewIdMap.put(R.id.tv_yyyz, 4);
        viewIdMap.put(R.id.ll_free, 5);
        viewIdMap.put(R.id.tv_free, 6);
        viewIdMap.put(R.id.ll_xsfz, 7);
        viewIdMap.put(R.id.tv_c, 8);
        viewIdMap.put(R.id.ll_zz, 9);
        viewIdMap.put(R.id.tv_b, 10);
        viewIdMap.put(R.id.ll_xxfz, 11);
        viewIdMap.put(R.id.tv_a, 12);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces this with 0x2L.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootFrame;

    public ServiceCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 13 covers the twelve mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }
    private ServiceCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, so freeLayout comes first from slot 5 (ll_free) and
        // teamLayout second from slot 1 (ll_team).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Slot 0 is cast to FrameLayout; a root of any other type throws ClassCastException here.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Written under the same lock that hasPendingBindings() and executeBindings() use. requestRebind() is called only after the lock
            // is released.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from construction until executeBindings() clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and zeroes mDirtyFlags in one locked step; no view is written, because nothing is
     * bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed field exists, so no rebind is ever requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
