/*
 * Binds an LmjDepartmentBean to a one-text row, showing the bean's lx field. setDepartment, or
 * setVariable with BR.department, stores the bean and sets bit 1 of dirtyFlags; invalidateAll sets
 * the flags to 2. executeBindings, scheduled by requestRebind, snapshots and clears the flags
 * under the object lock. It then writes the text when either bit is set, passing null when no bean
 * is set.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.LmjDepartmentBean;
import com.melvarex.base.BR;

public class DepartmentBinding2 extends BaseDepartmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is given, so both slots are filled only from binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout root;
    // variables
    private long dirtyFlags = -1L;

    public DepartmentBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the LinearLayout root and 1 for the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes
                , sViewsWithIds));
    }

    private DepartmentBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        // Both views had binding tags used for lookup; they are cleared here so the views' tags
        // are free afterwards.
        this.root.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // This leaves flags at 2, so the first executeBindings writes the text even before any
        // department is set.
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
    public void setDepartment(LmjDepartmentBean department) {
        this.mDepartment = department;
        synchronized (this) {
            // OR keeps bit 2 if invalidateAll is still pending.
            dirtyFlags |= 1;
        }
        // This notifies observers of this binding with a fixed property id before the rebind is
        // scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setDepartment call during binding sets bit 1 again
            // and forces another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        LmjDepartmentBean department = this.mDepartment;
        String textString = null;

        // For example, flags 1 (new bean) or 2 (invalidateAll) both give a nonzero result with 3,
        // so the text is refreshed; with a null bean the text receives null.
        if ((dirtyFlags & 3) != 0) {
            if (department != null) {
                textString = department.lx;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.text, textString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.department is accepted; the cast throws ClassCastException for another type, and
        // other ids return false.
        if (BR.department == variableId) {
            setDepartment((LmjDepartmentBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
