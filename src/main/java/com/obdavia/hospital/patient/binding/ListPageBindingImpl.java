/*
 * Binds a title bar, swipe-refresh and list layout to the fields of TitleSwipeRecyclerBinding.
 * mapBindings puts the root LinearLayout in slot 0 and the TitleBar, SwipeRefreshLayout and
 * ZRecyclerView in slots 1 to 3. The private constructor casts them in the order the parent
 * constructor expects. No data variables are bound, so the dirty flags are only set by
 * invalidateAll and cleared by executeBindings.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class ListPageBindingImpl extends TitleSwipeRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        // The ids are put out of slot order, but SparseIntArray is keyed by id, so the order of
        // the put calls does not change the mapping.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.srl, 2);
        viewIdMap.put(R.id.rv, 3);
        viewIdMap.put(R.id.title_bar, 1);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public ListPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the three mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private ListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 3 (rv) first, then slot 2 (srl), then slot 1 (title_bar), matching the
        // parent's parameter order rather than the slot numbers.
        super(bindingComponent, root, 0
            , (ZRecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the fields and root tag are set, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the same lock as hasPendingBindings() and executeBindings(). requestRebind() is called only after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step. After this, hasPendingBindings() returns
     * false until the next invalidateAll().
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id; this binding takes no variables.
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
