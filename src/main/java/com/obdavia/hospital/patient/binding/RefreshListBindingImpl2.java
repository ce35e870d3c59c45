/*
 * Resolves the three named views of the refresh list layout and passes them to
 * RefreshListBinding5. Construction runs mapBindings over the tree, casts the slots, attaches the
 * binding to the root and schedules a first rebind. That rebind only clears the dirty flags, since
 * nothing is bound to data.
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

public class RefreshListBindingImpl2 extends RefreshListBinding5 {

    private static final SparseIntArray sViewsWithIds;

    static {
        // srl takes slot 2 and rv takes slot 3. With the root in slot 0 and title_bar in slot 1,
        // four slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views
    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public RefreshListBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view in slot 3 is passed first because RefreshListBinding5 takes it first.
        super(bindingComponent, root, 0
                , (ZRecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (TitleBar) bindings[1]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock shared with invalidateAll, so
        // hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * No variable ids exist for this layout, so every call returns false.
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
