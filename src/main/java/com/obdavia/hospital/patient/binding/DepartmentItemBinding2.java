/*
 * Binds a Department bean to a one-text row under a LinearLayout root. setDepartment records the
 * bean and sets dirty bit 0x1 before requesting a rebind; executeBindings swaps the dirty bits to
 * zero under the object lock and writes the department name, or null, into nameView.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Department;
import com.melvarex.base.BR;

public class DepartmentItemBinding2 extends DepartmentItemBase
{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public DepartmentItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // Two slots come back from mapBindings: slot 0 is the root LinearLayout and slot 1 becomes
        // nameView through the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DepartmentItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Clears the binding tags used to locate these views; setRootTag then links the root to
        // this binding.
        this.nameView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs, dropping any pending 0x1; bit 0x2 alone still passes the
            // 0x3 mask, so nothing is lost.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void setDepartment(Department department)
    {
        this.department = department;

        synchronized (this)
        {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        // Reading and zeroing under one lock means a setDepartment during this pass raises 0x1
        // again and schedules another pass rather than being lost.
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Department department = this.department;

        String name = null;

        if ((dirtyFlags & 0x3L) != 0L)
        {
            if (department != null) {
                name = department.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.department == variableId) {
            setDepartment((Department) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no bean fields are observed; localFieldCount is 0.
        return false;
    }
}
