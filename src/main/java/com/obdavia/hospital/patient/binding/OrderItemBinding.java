/*
 * Connects the order row layout to its base fields without binding any data. mapBindings fills six
 * slots, five by id plus the root, and the constructor hands them to OrderItemBaseBinding. The
 * dirty flag only tracks that a rebind is pending, and executeBindings clears it without writing
 * any view.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class OrderItemBinding extends OrderItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_a, 1);
        sViewsWithIds.put(R.id.tv_order, 2);
        sViewsWithIds.put(R.id.tv_pay_state, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
    }

    // bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
	

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are root 0, aView 1, dateView 4, orderView 2, payStateView 3 and stateView 5,
        // matching the ids above.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]
                , (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // rootLayout is an inherited field, so its tag can only be cleared after the super
        // constructor has assigned it.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

	@Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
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
