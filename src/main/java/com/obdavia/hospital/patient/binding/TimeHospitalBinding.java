/*
 * Locates a time TextView (tv_time, slot 1) and a hospital TextView (tv_hospital, slot 2) and
 * hands them to TwoTextBindingBase. The root LinearLayout is slot 0, found by tag. No data is
 * bound, so the texts are reachable only through the base class's public fields. invalidateAll
 * sets one dirty bit, executeBindings only clears it, and setVariable rejects every id.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class TimeHospitalBinding extends TwoTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public TimeHospitalBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root, the time view and the hospital view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TimeHospitalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes hospitalText first, so slot 2 is passed before slot 1.
        super(bindingComponent, root,
                0, (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is no variable to mark dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_time, 1);
        viewsWithIds.put(R.id.tv_hospital, 2);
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
