/*
 * Connects an inflated root to PortraitPagerBinding's five view fields. The static table assigns
 * each view id a slot, mapBindings fills a 6-element array from that table, and the private
 * constructor casts each slot to its field. One dirty-flag long, read and written only under the
 * instance lock, tracks pending work. invalidateAll raises it and requests a rebind, and
 * executeBindings drops it to zero because there are no variables or observed fields to apply.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PortraitPagerBindingImpl extends PortraitPagerBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order of this table, not the order of the fields. The pager is slot 1
     * although it is the last constructor argument, and slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.head_linear, 2);
        sViewsWithIds.put(R.id.iv_left, 3);
        sViewsWithIds.put(R.id.iv_portrait, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
    }

    public PortraitPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PortraitPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ImageView) bindings[3], (CircleImageView) bindings[4], (ImageView) bindings[5], (ViewPager) bindings[1]);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings stays true until the first
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count passed up is 0.
        return false;
    }
}
