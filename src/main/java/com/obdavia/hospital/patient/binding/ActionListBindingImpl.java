/*
 * Turns an inflated view tree into an ActionListBinding: the public constructor has mapBindings
 * gather the views into an array using the id table, and the private constructor casts each slot
 * into its field. A dirty-flag word guarded by this object's lock tracks whether a binding pass is
 * due; invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it. The layout has no variables or observed fields, so setVariable and
 * onFieldChange return false.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obdavia.hospital.patient.R;

public class ActionListBindingImpl extends ActionListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is kept for the root, so these five ids fill slots 1 to 5 and mapBindings is
        // asked for 6 slots.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.tv_emp, 3);
        sViewsWithIds.put(R.id.bt_find_doc, 4);
        sViewsWithIds.put(R.id.ar, 5);
    }
    private final android.widget.RelativeLayout mRootView;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvarex.base.widget.rv.ARecyclerView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The cast requires the layout root to be a RelativeLayout; its plain tag is then cleared
        // and setRootTag ties this binding to root.
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
