/*
 * Binds a LinearLayout-rooted list screen with a title bar, a SwipeRefreshLayout and a
 * ZRecyclerView to AbstractTitleRecyclerListBinding's fields. One mapBindings pass fills four
 * slots, and the private constructor casts them in reverse order (3, 2, 1) to match the base
 * constructor's order of list, refresh layout, title bar. There are no variables or observed
 * fields; dirtyFlags only shows whether a scheduled rebind has yet to run.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.R;

public class TitleRefreshListBinding extends AbstractTitleRecyclerListBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIndices;
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout rootView;

    static {
        viewIndices = new android.util.SparseIntArray();
        viewIndices.put(R.id.title_bar, 1);
        viewIndices.put(R.id.srl, 2);
        viewIndices.put(R.id.rv, 3);
    }

    public TitleRefreshListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus title_bar, srl and rv at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIndices));
    }

    private TitleRefreshListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.melvarex.base.widget.rv.ZRecyclerView) bindings[3]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
                , (com.melvarex.base.widget.TitleBar) bindings[1]);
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

    /**
     * True from construction until the first executeBindings pass, since only that pass sets
     * dirtyFlags to 0.
     */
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
