/*
 * Wraps an inflated layout in a binding with no data. mapBindings puts the root in slot 0 and four
 * id-marked views in slots 1 to 4, and the private constructor casts them into the base fields. It
 * then attaches the binding to the root and requests a rebind, whose executeBindings() only clears
 * the dirty flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.obdavia.hospital.patient.R;

public class DoctorItemBindingImpl extends DoctorItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_position, 3);
        // For example, R.id.tv_skilled lands in slot 4, which is cast below to skilledText.
        sViewsWithIds.put(R.id.tv_skilled, 4);
    }

    public DoctorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, one more than the highest id slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DoctorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is what makes hasPendingBindings() return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the localFieldCount of 0 passed to the base.
        return false;
    }
}
