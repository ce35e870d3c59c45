/*
 * Concrete binding for the date layout. The public constructor maps the root's view tree into a
 * three-slot array, and the private constructor hands slots 1 and 2 to the base class as the date
 * and week views. There is no bound variable, so setVariable rejects every id and a rebind only
 * clears the dirty flags.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class DateBindingImpl extends DateBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array: tv_date to 1 and tv_week to 2. Slot 0 is the
     * root.
     */
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_date, 1);
        viewsWithIds.put(R.id.tv_week, 2);
    }

    public DateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 is the array length: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private DateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once it is mapped, then setRootTag ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // executeBindings() only clears the flags. No view is written.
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
