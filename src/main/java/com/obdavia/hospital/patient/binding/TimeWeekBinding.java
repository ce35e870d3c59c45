/*
 * Wraps a two-line item that holds time and week texts inside a wrapper layout. mapBindings fills
 * four slots, with the root at 0 and the wrapper, time and week views placed by id at 1 to 3. All
 * four go to TwoLineItemBaseBinding as public fields. No variable is declared, so binding is only
 * the dirty-flag cycle: invalidateAll sets 0x2 and requests a rebind, and executeBindings clears
 * it.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class TimeWeekBinding extends TwoLineItemBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_wrapper, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_week, 3);
    }

    // variables
    private long mDirtyFlags = -1;
    public TimeWeekBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the wrapper, the time text and the week text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }private TimeWeekBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the base constructor: root, wrapper, time, week.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
            // Only the root's tag is cleared. The three child views keep theirs, since executeBindings() never
            // writes them.
            this.rootLayout.setTag(null);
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
        // Every id is refused; the texts are reached through the public fields.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
