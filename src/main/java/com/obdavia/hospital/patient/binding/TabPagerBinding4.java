/*
 * Builds a TabPagerBaseBinding3 from an inflated tree. mapBindings fills a three-entry array from
 * two ids plus the slot 0 LinearLayout, and the slots are cast into the TitleBar and ViewPager
 * fields. The constructor then untags the container, registers on the root and requests a pass.
 * Each pass only zeroes the dirty flags, because no variables or observable fields are accepted.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class TabPagerBinding4 extends TabPagerBaseBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // title_bar goes to slot 1 and vp to slot 2. Slot 0, the LinearLayout, is filled without
        // an id entry.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }

    public TabPagerBinding4(DataBindingComponent bindingComponent, View root) {
        // 3 slots: 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view at slot 2 that is not a ViewPager makes this cast throw ClassCastException.
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (ViewPager) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is checked afterwards, by hasPendingBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
