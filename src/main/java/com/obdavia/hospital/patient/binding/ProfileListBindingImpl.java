/*
 * Fills a ProfileListBinding from an inflated view tree: mapBindings places the views in an
 * eight-slot array by the id table, and the private constructor casts each slot to its base field.
 * A flag word under this object's lock marks a binding pass as due; the layout declares no
 * variables or observed fields, so a pass has nothing to write to the views.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obdavia.hospital.patient.R;

public class ProfileListBindingImpl extends ProfileListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.ll_empty, 4);
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.tv_creat, 6);
        sViewsWithIds.put(R.id.tv_join, 7);
    }
    private final android.widget.LinearLayout mRootView;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public ProfileListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots are the seven ids at 1 to 7 plus slot 0, which the private constructor reads
        // as the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero word counts as pending; setting 0x2 here replaces the -1 from field
                // initialisation, because the constructor ends by calling this method.
                mDirtyFlags = 0x2L;
        }
        // requestRebind is called after the lock is released, so the flag is already set when the
        // rebind is scheduled.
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
