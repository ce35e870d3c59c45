/*
 * Binds a UnionDoctor bean to four text views. setDoctor(), called directly or through
 * setVariable() with BR.bean, stores the bean, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll() sets 0x2. The rebind runs executeBindings(), which takes and clears the flags
 * under the lock. It then copies hospitalName, departmentName, positionaltitle and trueName into
 * the texts, or null into all four when the bean is null. The avatar and skilledText are only
 * passed to the base class.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.UnionDoctor;
import com.melvarex.base.BR;

public class UnionDoctorItemBindingImpl extends UnionDoctorItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar (slot 5) and skilledText (slot 6) are found by id only, and executeBindings() never writes
        // them. Slots 1 to 4 are the texts it fills, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.tv_skilled, 6);
    }
    private final LinearLayout rootLayout;

    public UnionDoctorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 7 is one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UnionDoctorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes nameText, 2 positionText, 3 departmentText and 4 hospitalText, which is
        // not the parameter order. Changing either list means checking both.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the root and the four text views that executeBindings() writes.
        this.departmentText.setTag(null);
        this.hospitalText.setTag(null);
        this.nameText.setTag(null);
        this.positionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initializer with 0x2, which the 0x3 mask in executeBindings()
            // counts as dirty.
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
    public void setDoctor(UnionDoctor doctor) {
        // Stored before the flag is set under the lock, so a pass that takes the lock afterwards
        // sees this bean.
        this.doctor = doctor;
        synchronized(this) {
            // The OR keeps a pending 0x2: for example, 0x2 becomes 0x3 and still yields one write
            // of all four texts.
            mDirtyFlags |= 0x1L;
        }
        // Listeners get property id 22 before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the field keeps all four texts from the same bean.
        com.obdavia.hospital.patient.bean.UnionDoctor doctor = this.doctor;
        // Holds departmentName alone, which feeds departmentText.
        java.lang.String departmentNamePositionaltitleTrueName = null;
        java.lang.String stringValue = null;
        java.lang.String stringValue1 = null;
        java.lang.String stringValue2 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all four locals stay null, and every text is set to null.
                if (doctor != null) {
                    // read doctor.hospitalName
                    stringValue = doctor.hospitalName;
                    // read doctor.departmentName
                    departmentNamePositionaltitleTrueName = doctor.departmentName;
                    // read doctor.positionaltitle
                    stringValue1 = doctor.positionaltitle;
                    // read doctor.trueName
                    stringValue2 = doctor.trueName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.departmentText, departmentNamePositionaltitleTrueName);
            TextViewBindingAdapter.setText(this.hospitalText, stringValue);
            // Trace: trueName lands in stringValue2 and so in nameText, while positionaltitle goes
            // through stringValue1 to positionText.
            TextViewBindingAdapter.setText(this.nameText, stringValue2);
            TextViewBindingAdapter.setText(this.positionText, stringValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            // A value that is not a UnionDoctor throws ClassCastException. Null is stored and
            // empties the texts on the next pass.
            setDoctor((UnionDoctor) variable);
            return true;
        }
        // Any other id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
