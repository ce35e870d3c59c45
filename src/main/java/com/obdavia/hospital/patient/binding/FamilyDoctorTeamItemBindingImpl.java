/*
 * Binds a FamilyDoctorTeamBean to a team row. The constructor maps the inflated views into slots.
 * setFamilyDoctorTeamBean or invalidateAll then marks dirty bits and asks for a rebind, and
 * executeBindings copies departmentName and positionaltitleName into two text views. Bit 0x1 means
 * the bean changed and 0x2 means a full refresh, but both lead to the same work here. The methods
 * share mDirtyFlags and touch it only under the instance lock.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;
import com.melvarex.base.BR;

public class FamilyDoctorTeamItemBindingImpl extends FamilyDoctorTeamItemBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 go to views found by id: avatar, trueName, hospitalName and skill, which the
     * binding never writes. Slots 0 to 2 are the tagged root, positional title and department
     * views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.tv_team, 4);
        sViewsWithIds.put(R.id.tv_qy, 5);
        sViewsWithIds.put(R.id.tv_js, 6);
    }

    public FamilyDoctorTeamItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 7 slots, one for each index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FamilyDoctorTeamItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the binding tags on slots 0, 2 and 1, the root and the two views
        // executeBindings() writes.
        this.container.setTag(null);
        this.department.setTag(null);
        this.positionalTitle.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every bit. It narrows mDirtyFlags to 0x2,
        // so the first pass fills both texts even before any bean is set.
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
    public void setFamilyDoctorTeamBean(FamilyDoctorTeamBean familyDoctorTeamBean) {
        this.mFamilyDoctorTeamBean = familyDoctorTeamBean;
        synchronized(this) {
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
            // Flags are taken and cleared in one locked step. A setter call during this pass
            // therefore sets new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String departmentName = null;
        java.lang.String positionaltitleName = null;
        com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean familyDoctorTeamBean = mFamilyDoctorTeamBean;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null bean both strings stay null, and the two text views are given null.
            if (familyDoctorTeamBean != null) {
                // read familyDoctorTeamBean.departmentName
                departmentName = familyDoctorTeamBean.departmentName;
                // read familyDoctorTeamBean.positionaltitleName
                positionaltitleName = familyDoctorTeamBean.positionaltitleName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.department, departmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionalTitle, positionaltitleName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): familyDoctorTeamBean
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setFamilyDoctorTeamBean((FamilyDoctorTeamBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
