/*
 * Builds an InviteScrollBinding from an inflated view tree: mapBindings gathers views into a
 * nine-slot array from the id table, and the private constructor casts slots into the base fields.
 * Pending work is one flag word under this object's lock, set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings; no variables or observed fields exist, so
 * setVariable and onFieldChange return false.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obdavia.hospital.patient.R;

public class InviteScrollBindingImpl extends InviteScrollBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 8, leaving slot 0 for the root; hence 9 in the mapBindings call.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.msl, 3);
        sViewsWithIds.put(R.id.iv_qr, 4);
        sViewsWithIds.put(R.id.tv_yq, 5);
        sViewsWithIds.put(R.id.tv_invite_doc, 6);
        sViewsWithIds.put(R.id.tv_invite_user, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }
    private final android.widget.LinearLayout mRootView;
    // all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public InviteScrollBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InviteScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 5 (tv_yq)
        // becomes inviteCodeText while slots 6 and 7 become inviteDocText and inviteUserText, so
        // an edit to the id table must be mirrored here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.melvarex.base.widget.MyScrollview) bindings[3]
            , (com.melvarex.base.widget.rv.ZRecyclerView) bindings[8]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 must be a LinearLayout or this cast throws ClassCastException.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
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
