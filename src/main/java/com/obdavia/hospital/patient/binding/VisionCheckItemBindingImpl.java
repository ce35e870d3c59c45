/*
 * Wraps a two-slot view tree, with the root LinearLayout in slot 0 and the icon in slot 1, in a
 * binding with no data expressions. The constructor casts both slots, clears the root tag,
 * attaches the binding and requests a rebind. Because setVariable() refuses every id,
 * setVisionCheck() is the one way the bean is stored.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.VisionCheckBean;

public class VisionCheckItemBindingImpl extends VisionCheckItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.iv goes to slot 1, which is cast below to the icon ImageView.
        sViewsWithIds.put(R.id.iv, 1);
    }
    private final LinearLayout rootLayout;

    public VisionCheckItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2: the root plus one id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VisionCheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag() records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Leaves only 0x2 set, so hasPendingBindings() reports true until executeBindings() runs.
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
    public void setVisionCheck(VisionCheckBean visionCheck) {
        // Only stores the bean. No dirty bit is set and executeBindings() never reads it.
        this.visionCheck = visionCheck;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset in one locked step, matching invalidateAll()'s locked
            // write; after this, hasPendingBindings() returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
