/*
 * Fills a TabsViewPagerBinding from an inflated view tree: mapBindings gathers the views into a
 * five-slot array by the id table and the private constructor casts each slot into its field. One
 * flag word under this object's lock marks a binding pass as due, and since the layout binds no
 * variables a pass only clears it.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obdavia.hospital.patient.R;

public class TabsViewPagerBindingImpl extends TabsViewPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.tl, 2);
        sViewsWithIds.put(R.id.ll_back, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }
    private final android.widget.LinearLayout mRootView;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public TabsViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabsViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentLayout takes slot 3, the view with id ll_back, while tabContainer, segmentTabs
        // and viewPager take slots 1 (rl), 2 (tl) and 4 (vp).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This class sets bit 0x1 where most bindings here set 0x2; hasPendingBindings
                // only tests for nonzero, so either value marks a pass as due.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
