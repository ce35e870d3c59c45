/*
 * Binds a layout of a title bar, four Zebra views and three TextViews, with no variables or
 * observable fields. The public constructor has mapBindings fill nine slots. The private one casts
 * them into AbstractZebraDateBinding's parameter order, attaches the binding to the root and calls
 * invalidateAll(). hasPendingBindings() then reports true until executeBindings() zeroes the flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class ZebraDateBinding extends AbstractZebraDateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 8 go to the id-mapped views and slot 0 to the root, hence nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zr_doc, 2);
        sViewsWithIds.put(R.id.zr_date, 3);
        sViewsWithIds.put(R.id.zr_am, 4);
        sViewsWithIds.put(R.id.zr_pm, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_other, 7);
        sViewsWithIds.put(R.id.tv_sure, 8);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ZebraDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ZebraDateBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The Zebra casts read slots 4, 3, 2, 5 because the superclass takes am, date, doc, pm.
        // All four share one type, so a wrong slot compiles and binds the wrong view.
        super(bindingComponent, root, 0
                , (TitleBar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (Zebra) bindings[4]
                , (Zebra) bindings[3]
                , (Zebra) bindings[2]
                , (Zebra) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // mark all bindings dirty
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L replaces the initial -1. Only whether the value is nonzero matters to hasPendingBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    // clear pending flags; nothing is bound in this layout
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flag in one locked step, and no view is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Refuses every variable id with false, since none is declared.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
