/*
 * Binds a card layout that holds an image, a text and a badge text, without binding any data
 * variable. The constructor collects the inflated views into an array and passes them to the
 * RelativeCardBaseBinding constructor. It then clears the root tag and marks the binding dirty.
 * executeBindings only consumes those flags, and setVariable accepts no id.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class BadgeBinding extends RelativeCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array: iv to 1, tv to 2 and
        // tv_badge to 3. Slot 0 is cast to the RelativeLayout.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.tv_badge, 3);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from construction onward.
     */
    private long dirtyFlags = -1L;

    public BadgeBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover indexes 0 to 3, the highest being tv_badge.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private BadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
            // The flags are read and cleared under the lock, so a change made during binding sets
            // them again and schedules another pass.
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
