/*
 * Binds an Area bean to a one-text row under a LinearLayout root. setArea stores the bean, raises
 * dirty bit 0x1 and requests a rebind; executeBindings then takes and clears the dirty bits under
 * the object lock and writes the area name into the text view.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Area;
import com.melvarex.base.BR;

public class AreaItemBinding2 extends AreaItemBase
{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public AreaItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // mapBindings returns two slots, found by binding tag since no id map or includes are
        // given: slot 0 is the root, slot 1 the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AreaItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.areaNameView.setTag(null);
        setRootTag(root);

        // Overwrites the initial -1 with 2, so the first pass runs even if setArea is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void setArea(Area area)
    {
        this.area = area;

        synchronized (this)
        {
            // On a fresh binding this makes 2 | 1 = 3; 3 & 0x3 is nonzero, so the next pass binds.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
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
        Area area = this.area;

        String areaName = null;

        // A null area leaves areaName null, so the pass clears the text instead of keeping an old
        // name.
        if ((dirtyFlags & 0x3L) != 0L)
        {
            if (area != null) {
                areaName = area.areaName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaNameView, areaName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.area == variableId) {
            setArea((Area) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so edits inside the bean
        // show only after setArea or invalidateAll.
        return false;
    }
}
