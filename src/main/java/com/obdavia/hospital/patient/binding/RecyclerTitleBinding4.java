/*
 * Binds a layout holding a title bar and a RecyclerView, with no variables or observable fields.
 * The constructor has mapBindings fill three slots, passes the two views to
 * AbstractRecyclerTitleBinding, records the root, and marks the binding dirty through
 * invalidateAll(). executeBindings() only clears that mark.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class RecyclerTitleBinding4 extends AbstractRecyclerTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title bar takes slot 1 and the list slot 2, with slot 0 left for the root, which
        // makes the count of 3 in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RecyclerTitleBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerTitleBinding4(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The list in slot 2 goes first because the superclass takes it before the title bar.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() comes last, after every field is assigned, so whatever it triggers sees the views in
        // place.
        invalidateAll();
    }

    // mark all bindings dirty
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, and requestRebind() follows outside it.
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
        // Zeroing under the lock turns hasPendingBindings() false until the next invalidateAll().
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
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
