/*
 * Binds a LinearLayout-rooted layout to its single TextView with id tv. mapBindings scans the tree
 * into a two-slot array, and the private constructor casts slot 1 into the inherited text field
 * and slot 0 into rootView. invalidateAll then schedules a rebind that writes nothing to a view
 * but clears dirtyFlags.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.R;

public class SingleTextBinding extends AbstractSingleTextBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIndices;
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout rootView;

    static {
        viewIndices = new android.util.SparseIntArray();
        viewIndices.put(R.id.tv, 1);
    }

    public SingleTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and tv at 1. If tv is absent, text ends up null, since casting
        // null does not fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIndices));
    }

    private SingleTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]);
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

    /**
     * Every variable id is refused, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * A local field count of 0 means no observable is registered, so no field change can ever
     * trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
