/*
 * Wires the reminder item layout to its base fields by id, and holds an item without binding it.
 * setItem only keeps the bean, and executeBindings clears the pending flag without writing any
 * view. mapBindings fills a five-slot array, the private constructor casts slots 1 to 4, and the
 * invalidateAll call in the constructor leaves a rebind pending.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.DrugReminderItemBean;

public class DrugReminderItemBinding extends DrugReminderItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
    }

    // bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public DrugReminderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DrugReminderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iconView is slot 1, nameView 4, timeView 3 and titleView 2, matching the id map above.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[4]
                , (TextView) bindings[3], (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
    public void setItem(DrugReminderItemBean Item) {
        // No dirty bit is set and no rebind is requested, so hasPendingBindings is not affected by
        // this call.
        this.mItem = Item;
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
