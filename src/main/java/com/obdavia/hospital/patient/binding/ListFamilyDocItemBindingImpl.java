/*
 * Binds a ListFamilyDocBena to a family doctor row, copying departmentName, doctorName and
 * positionaltitleName into three text views. setListFamilyDocBean and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings snapshots and clears
 * the bits and rewrites all three texts when 0x1 or 0x2 was set. The variable is registered under
 * BR.doctor.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ListFamilyDocBena;
import com.melvarex.base.BR;

public class ListFamilyDocItemBindingImpl extends ListFamilyDocItemBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 have id entries. Slots 0 to 3 are the root and the three text views executeBindings()
        // fills, read straight from bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_wrapper, 4);
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.tv_consult, 6);
        sViewsWithIds.put(R.id.tv_skilled, 7);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Slot 3 text view that receives departmentName. The superclass department field instead holds
     * slot 6, found by the tv_consult id.
     */
    private final TextView mboundView3;

    public ListFamilyDocItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListFamilyDocItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The wrapper field gets slot 4, found by ll_wrapper, while the root in slot 0 goes to
        // mboundView0. consult gets slot 7, found by tv_skilled.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // Tags are cleared on slots 0 to 3: the root and the three views executeBindings() writes.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.doctorName.setTag(null);
        this.positionalTitle.setTag(null);
        setRootTag(root);
        // The field initializer has set every bit, and this leaves 0x2 alone. The first pass
        // therefore writes all three texts, as null if no bean is set yet.
        invalidateAll();
    }

    /**
     * 0x2 alone passes the 0x3 test in executeBindings(), so every text view is refreshed.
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
    public void setListFamilyDocBean(ListFamilyDocBena listFamilyDocBean) {
        this.mListFamilyDocBean = listFamilyDocBean;
        synchronized(this) {
            // Or-ing keeps a pending 0x2. 0x1, 0x2 and 0x3 all lead to the same full rewrite.
            mDirtyFlags |= 0x1L;
        }
        // notifies observers of the bound variable
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so a setter call during the writes below is
            // kept for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String listfamilydocbeanDepartmentName = null;
        java.lang.String listfamilydocbeanPositionaltitleName = null;
        java.lang.String listfamilydocbeanDoctorName = null;
        // Read into a local once, so the null check and the three reads use one bean.
        com.obdavia.hospital.patient.bean.ListFamilyDocBena listFamilyDocBean = mListFamilyDocBean;

        if ((dirtyFlags & 0x3L) != 0) {



            if (listFamilyDocBean != null) {
                // read listFamilyDocBean.departmentName
                listfamilydocbeanDepartmentName = listFamilyDocBean.departmentName;
                // read listFamilyDocBean.positionaltitleName
                listfamilydocbeanPositionaltitleName = listFamilyDocBean.positionaltitleName;
                // read listFamilyDocBean.doctorName
                listfamilydocbeanDoctorName = listFamilyDocBean.doctorName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, listfamilydocbeanDepartmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doctorName, listfamilydocbeanDoctorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionalTitle, listfamilydocbeanPositionaltitleName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listFamilyDocBean
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.doctor is handled, and any other id returns false and changes nothing. A value
        // that is not a ListFamilyDocBena makes the cast throw.
        if (BR.doctor == variableId) {
            setListFamilyDocBean((ListFamilyDocBena) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
