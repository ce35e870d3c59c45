/*
 * Binds a FamousDep to a department row: type, attachedHospital and name go into the type,
 * hospitalName and name text views. setFamousDep and invalidateAll set bits in mDirtyFlags under
 * the instance lock and request a rebind. executeBindings snapshots and clears those bits, then
 * redraws all three texts if 0x1 or 0x2 was set. The bean's attachedHospital field feeds the view
 * called hospitalName.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.FamousDep;
import com.melvarex.base.BR;

public class FamousDepItemBindingImpl extends FamousDepItemBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 have id entries. Slots 0 to 3 are the root wrapper and the three text
        // views executeBindings() fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dep, 4);
        sViewsWithIds.put(R.id.tv_dep_des, 5);
    }

    public FamousDepItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5: the root wrapper is slot 0, name 1, hospitalName 2 and type 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FamousDepItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the root and on the three views executeBindings() writes.
        this.wrapper.setTag(null);
        this.hospitalName.setTag(null);
        this.type.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // By now the field initializer has set all bits. This narrows them to 0x2, so the first
        // pass writes the texts, giving null values if no bean was set.
        invalidateAll();
    }

    /**
     * 0x2 alone passes executeBindings()'s 0x3 test, forcing a full refresh.
     */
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
    public void setFamousDep(FamousDep famousDep) {
        this.mFamousDep = famousDep;
        synchronized(this) {
            // Or-ing keeps any pending 0x2 from invalidateAll, and the 0x3 test treats both bits
            // the same way.
            mDirtyFlags |= 0x1L;
        }
        // notifies observers of the bound variable
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock means a setter call during the writes marks a
            // later pass instead of being cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String famousDepType = null;
        java.lang.String famousDepAttachedHospital = null;
        java.lang.String famousDepName = null;
        // Read once, so the null check and the three reads see the same bean even if setFamousDep
        // runs meanwhile.
        com.obdavia.hospital.patient.bean.FamousDep famousDep = mFamousDep;

        if ((dirtyFlags & 0x3L) != 0) {



                if (famousDep != null) {
                    // read famousDep.type
                    famousDepType = famousDep.type;
                    // read famousDep.attachedHospital
                    famousDepAttachedHospital = famousDep.attachedHospital;
                    // read famousDep.name
                    famousDepName = famousDep.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after construction only 0x2 is set, and 0x2 & 0x3 = 0x2, so these writes
            // run. With no bean all three views get null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalName, famousDepAttachedHospital);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.type, famousDepType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, famousDepName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): famousDep
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setFamousDep((FamousDep) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
