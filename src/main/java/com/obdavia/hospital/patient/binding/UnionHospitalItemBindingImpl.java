/*
 * Wraps a two-slot view tree, with the root LinearLayout in slot 0 and the Zebra in slot 1, in a
 * binding with no data expressions. The constructor casts the slots, clears the root tag, attaches
 * the binding and requests a rebind. Because setVariable() refuses every id, setHospital() is the
 * only way the bean is stored.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.UnionHospitalItemBean;

public class UnionHospitalItemBindingImpl extends UnionHospitalItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.zr goes to slot 1, which is cast below to the Zebra.
        sViewsWithIds.put(R.id.zr, 1);
    }
    private final LinearLayout rootLayout;

    public UnionHospitalItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2: the root plus the one id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UnionHospitalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvarex.base.widget.Zebra) bindings[1]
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
            // Leaves only 0x2 set, so hasPendingBindings() reports true until the next executeBindings().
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
    public void setHospital(UnionHospitalItemBean hospital) {
        // Only stores the bean. No dirty bit is set and executeBindings() never reads it, so this call leaves
        // the views unchanged.
        this.hospital = hospital;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this pass does, and it turns hasPendingBindings() false.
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
