/*
 * Builds a TitleOnlyBinding2. mapBindings fills a two-slot array, with the root in slot 0 and
 * R.id.title_bar in slot 1, and the private constructor casts slot 1 to TitleBar. There are no
 * variables or observed fields, so setVariable and onFieldChange return false and executeBindings
 * only clears the dirty flag that invalidateAll sets.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class TitleOnlyBindingImpl extends TitleOnlyBinding2  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
    }
    // views
    private final LinearLayout rootLayout;

    public TitleOnlyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the title bar; the qualified name refers to this class's own
        // static map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, TitleOnlyBindingImpl.sViewsWithIds));
    }
    private TitleOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TitleBar) bindings[1]
            );
        // Slot 0 is cast to LinearLayout, so a layout with any other root type fails here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * -1 until invalidateAll writes 0x2L.
     */
    private long dirtyFlags = -1;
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
