/*
 * Wraps a layout that holds a TitleBar. mapBindings fills two slots, the LinearLayout root at 0
 * and the title bar, found by id, at 1, and both go to the TitleBarLayoutBase constructor. No data
 * is bound: invalidateAll marks 0x2 and requests a rebind, and executeBindings only clears the
 * flag, so hasPendingBindings turns false after the first pass.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class TitleBarBinding3 extends TitleBarLayoutBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    // variables
    private long mDirtyFlags = -1;
    public TitleBarBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }private TitleBarBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to TitleBar, so the view with the title_bar id must be of that type.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TitleBar) bindings[1]
        );
            // rootLayout is assigned by the base constructor from slot 0, so its tag can be
            // cleared only after super returns.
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
        // No variable exists, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
