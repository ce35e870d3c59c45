/*
 * Binds a Position bean to a one-text row under a LinearLayout root. setPosition stores the bean,
 * raises dirty bit 0x1 and requests a rebind; executeBindings swaps the dirty bits to zero under
 * the object lock and writes the position name into nameView.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Position;
import com.melvarex.base.BR;

public class PositionItemBinding extends PositionItemBase
{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PositionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // Two tagged slots: 0 the root layout, 1 the name view passed up to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PositionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Clears the binding tags used to locate both views before setRootTag links the root.
        this.nameView.setTag(null);
        setRootTag(root);

        // Replaces -1 with 2, so the first pass runs and clears the name if no position is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Stays true until executeBindings zeroes the flags; each setter call or invalidateAll
            // makes it true again.
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void setPosition(Position position)
    {
        this.position = position;

        synchronized (this)
        {
            // Set after the field write so the next pass reads the new bean.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String name = null;
        Position position = this.position;

        // Example: flags 3 from 2 | 1; 3 & 0x3 = 3, so the name is read and written.
        if ((dirtyFlags & 0x3L) != 0L)
        {
            if (position != null) {
                name = position.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.position == variableId) {
            // Other ids return false and change nothing.
            setPosition((Position) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
