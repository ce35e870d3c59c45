/*
 * Binds a layout whose only id-mapped view is a ZRecyclerView, passing it to AbstractListBinding
 * and tracking just one pending-rebind flag. The constructor resolves the views with mapBindings,
 * stores the root, then calls invalidateAll(). executeBindings() later zeroes the flag without
 * touching any view.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class ListBinding3 extends AbstractListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ListBinding3(DataBindingComponent bindingComponent, View root) {
        // There are two slots: 0 for the root LinearLayout and 1 for the list, the only entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListBinding3(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (ZRecyclerView) bindings[1]
        );
        // Slot 0 is the root, and a root that is not a LinearLayout throws ClassCastException
        // here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // mark all bindings dirty
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flag in a locked write, then asks for a rebind once the lock is
            // released.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1 and invalidateAll() sets them to 0x2L, so they stay nonzero until executeBindings()
            // runs. This check therefore reports true right after construction.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * No variable ids are accepted, so every call returns false.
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
