/*
 * Binds a LinearLayout-rooted layout holding a SwipeRefreshLayout (id srl) and a ZRecyclerView (id
 * rv) to the inherited fields. The constructor pair scans the view tree once, casts the slots,
 * tags the root with this binding and schedules a first rebind through invalidateAll. Rebinding
 * only swaps dirtyFlags to 0 under the lock, since the layout has no variables or observables.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.R;

public class RecyclerRefreshBinding extends AbstractRecyclerRefreshBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIndices;
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout rootView;

    static {
        viewIndices = new android.util.SparseIntArray();
        viewIndices.put(R.id.srl, 1);
        viewIndices.put(R.id.rv, 2);
    }

    public RecyclerRefreshBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIndices));
    }

    private RecyclerRefreshBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list is in slot 2 and the refresh layout in slot 1, but the base constructor takes
        // the list first, hence the reversed indices.
        super(bindingComponent, root, 0
                , (com.melvarex.base.widget.rv.ZRecyclerView) bindings[2]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]);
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
     * Stays true from construction until executeBindings has run at least once, since only that
     * method resets dirtyFlags to 0.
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
