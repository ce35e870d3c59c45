/*
 * Fills a RefreshRecyclerTitleBinding from an inflated view tree: mapBindings collects the views
 * into an array by the id table and the private constructor casts each slot into its field. A flag
 * word under this object's lock tracks a pending binding pass, which only clears the word since
 * the layout binds no variables.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obdavia.hospital.patient.R;

public class RefreshRecyclerTitleBindingImpl extends RefreshRecyclerTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        // The refresh layout is looked up under swipe_refresh here rather than srl, so the
        // layout's refresh view must carry that id.
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    private final android.widget.LinearLayout mRootView;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public RefreshRecyclerTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: three ids at 1 to 3 and slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RefreshRecyclerTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvarex.base.widget.rv.ZRecyclerView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The request comes after the lock is released, with the flag already set.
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
        // Returns false for every id, as the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
