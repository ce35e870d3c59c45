/*
 * Builds a SearchListBinding2 from an inflated view tree: mapBindings fills a seven-slot array
 * from the id table and the private constructor casts each slot to its field. invalidateAll,
 * hasPendingBindings and executeBindings share a flag word under this object's lock; no variables
 * or observed fields exist, so setVariable and onFieldChange return false.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obdavia.hospital.patient.R;

public class SearchListBindingImpl2 extends SearchListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids occupy slots 1 to 6, with slot 0 kept for the root; that is why mapBindings asks for
        // 7.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_info, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.tv_emp, 6);
    }
    private final android.widget.LinearLayout mRootView;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public SearchListBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order: 2 (et_info) to searchInput, 3 (rl_search) to
        // searchBar, 5 (rv) to recyclerView, 4 (srl) to refreshLayout, 1 to titleBar and 6
        // (tv_emp) to emptyText.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.melvarex.base.widget.rv.ZRecyclerView) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Fails with ClassCastException unless the layout root is a LinearLayout.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
