/*
 * Binds a menu layout of nine Zebra views under a FrameLayout root and passes each of them to
 * ZebraMenuBinding. The public constructor maps the view tree into an array in one pass. The
 * private constructor casts the slots, hands them up, tags the root and calls invalidateAll. With
 * no variables or observed fields, a rebind only clears mDirtyFlags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.Zebra;

public class HomeMenuBinding extends ZebraMenuBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zr_find_expert, 1);
        sViewsWithIds.put(R.id.zr_find_doc, 2);
        sViewsWithIds.put(R.id.zr_college, 3);
        sViewsWithIds.put(R.id.zr_hospital, 4);
        sViewsWithIds.put(R.id.zr_health_check, 5);
        sViewsWithIds.put(R.id.zr_tool, 6);
        sViewsWithIds.put(R.id.zr_child, 7);
        sViewsWithIds.put(R.id.zr_gh, 8);
        sViewsWithIds.put(R.id.zr_scan, 9);

    }

    public HomeMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The size 10 is the nine mapped ids plus the root in slot 0; an id missing from the
        // inflated layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go up in the order the superclass constructor takes them, not in slot order:
        // zr_child from slot 7 comes first and zr_gh from slot 8 fifth.
        super(bindingComponent, root, 0
                // Zebra
                , (Zebra) bindings[7]
                // Zebra
                , (Zebra) bindings[3]
                // Zebra
                , (Zebra) bindings[2]
                // Zebra
                , (Zebra) bindings[1]
                // Zebra
                , (Zebra) bindings[8]
                // Zebra
                , (Zebra) bindings[5]
                // Zebra
                , (Zebra) bindings[4]
                // Zebra
                , (Zebra) bindings[9]
                // Zebra
                , (Zebra) bindings[6]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // No variables are bound, so clearing the flags is the whole rebind, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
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
