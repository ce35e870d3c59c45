/*
 * Binds a LinearLayout-rooted screen to RecordListBinding's constructor. Its views are a title
 * bar, a ReadMoreTextView with id tv_bz, three RecordStateView views, a SwipeRefreshLayout, a
 * ZRecyclerView and four TextViews. The public constructor scans the tree once into twelve slots
 * keyed by viewIndices, and the private one casts and reorders them into that constructor's
 * argument order. The layout has no variables or observables, so rebinding only moves dirtyFlags
 * from its mark back to 0.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.R;

public class TitleStatsBinding extends RecordListBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIndices;
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout rootView;

    static {
        viewIndices = new android.util.SparseIntArray();
        viewIndices.put(R.id.title_bar, 1);
        viewIndices.put(R.id.tv_bz, 2);
        viewIndices.put(R.id.rs1, 3);
        viewIndices.put(R.id.rs2, 4);
        viewIndices.put(R.id.rs3, 5);
        viewIndices.put(R.id.srl, 6);
        viewIndices.put(R.id.rv, 7);
        viewIndices.put(R.id.tv1, 8);
        viewIndices.put(R.id.tv2, 9);
        viewIndices.put(R.id.tv3, 10);
        viewIndices.put(R.id.tv4, 11);
    }

    public TitleStatsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 and the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIndices));
    }

    private TitleStatsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order by slot is 3, 4, 5, 7, 6, 1, 8, 9, 10, 11, 2: the state views first, then
        // the list, refresh layout, title bar and the four TextViews, with tv_bz last. Same-typed
        // neighbours such as tv1 to tv4 would accept a wrong index silently.
        super(bindingComponent, root, 0
                , (com.melvarex.base.widget.RecordStateView) bindings[3]
                , (com.melvarex.base.widget.RecordStateView) bindings[4]
                , (com.melvarex.base.widget.RecordStateView) bindings[5]
                , (com.melvarex.base.widget.rv.ZRecyclerView) bindings[7]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
                , (com.melvarex.base.widget.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (com.borjabravo.readmoretextview.ReadMoreTextView) bindings[2]);
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
