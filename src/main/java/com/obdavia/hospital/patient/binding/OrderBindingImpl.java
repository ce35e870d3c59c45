/*
 * Locates the order item's views and hands them to OrderBinding. The public constructor maps the
 * root's tree into nine slots. The private one casts them, clears the root's tag, ties the root to
 * this binding and calls invalidateAll. With no variable, setVariable accepts no id, onFieldChange
 * reports no change, and a rebind only resets the dirty flags.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class OrderBindingImpl extends OrderBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Eight ids map to slots 1 to 8 in the order tv_order_type, tv_order_num, tv_name,
     * tv_order_state, tv_consult, tv_a, tv_cost, tv_time. Slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_order_type, 1);
        viewsWithIds.put(R.id.tv_order_num, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.tv_order_state, 4);
        viewsWithIds.put(R.id.tv_consult, 5);
        viewsWithIds.put(R.id.tv_a, 6);
        viewsWithIds.put(R.id.tv_cost, 7);
        viewsWithIds.put(R.id.tv_time, 8);
    }

    public OrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private OrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants the views in a different order, so the slots are passed as 0, 6, 5, 7, 3,
        // 2, 4, 1, 8. For example, slot 6, the tv_a view, becomes aView.
        super(bindingComponent, root, 0
,               (LinearLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                );
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes hasPendingBindings() true until the next pass clears it.
            dirtyFlags = 0x2L;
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
        // With no model, executeBindings() only clears the flags so that hasPendingBindings() turns false. No view is written.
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
