/*
 * Binds a LinearLayout-rooted search layout to SearchRecyclerBinding. mapBindings fills an
 * eight-slot array using the seven ids in the static block, and the private constructor casts each
 * slot to its widget type. As no variables or observables are declared, a binding pass changes no
 * view and only clears the pending flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class SearchRecyclerBindingImpl extends SearchRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SearchRecyclerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots: the root at 0 and seven id'd views at 1 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, sViewsWithIds));
    }

    private SearchRecyclerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Traced pairings: slot 4 (et_info) becomes searchText, slot 5 (tv_search) searchButton,
        // slot 3 (iv_search) searchIcon, slot 2 (rl_wrapper) searchWrapper, slot 6 (srl)
        // refreshLayout and slot 7 (rv) recyclerView.
        super(bindingComponent, view, 0, (TextView) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[2], (ZRecyclerView) bindings[7], (SwipeRefreshLayout) bindings[6], (TitleBar) bindings[1], (TextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rl_wrapper, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_info, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.srl, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks the same monitor as invalidateAll and executeBindings, so the 64-bit flag is never
        // read half-written.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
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
