/*
 * Writes a Hospital's hospitalName into the item's name TextView. setHospital, or setVariable with
 * BR.bean, stores the bean, ORs dirty bit 0x1 and requests a rebind. executeBindings then
 * snapshots and clears the flags and sets the text when bit 0x1 or 0x2 is on. The constructor sets
 * 0x2, so the text is written once, as null, before a hospital is given.
 */
package com.obdavia.hospital.patient.binding;

import com.obdavia.hospital.patient.bean.Hospital;
import com.melvarex.base.BR;

public class HospitalItemBindingImpl extends HospitalItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by id; both slots come from tags in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public HospitalItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two slots: 0 is the root LinearLayout and 1 the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HospitalItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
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
    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends the literal property id 22 to listeners before the rebind request.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hospitalHospitalName = null;
        Hospital hospital = this.hospital;

        // Example: after setHospital the flags are 0x1, and 0x1 & 0x3 = 0x1, so hospitalName is
        // read and shown.
        if ((dirtyFlags & 0x3L) != 0) {



                if (hospital != null) {
                    // read hospital.hospitalName
                    hospitalHospitalName = hospital.hospitalName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, hospitalHospitalName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hospital
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than BR.bean return false. A value that is not a Hospital makes the cast throw
        // ClassCastException.
        if (BR.bean == variableId) {
            setHospital((Hospital) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
