/*
 * Binds a ListFamilyBean to a family member row, copying only its familyname into the familyName
 * text view. setListFamilyBean and invalidateAll set bits in mDirtyFlags under the instance lock
 * and request a rebind. executeBindings takes and clears those bits; when 0x1 or 0x2 is set, it
 * reads the bean and writes the text. The other five views are only located by id and handed to
 * the superclass.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ListFamilyBean;
import com.melvarex.base.BR;

public class FamilyItemBindingImpl extends FamilyItemBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 6. Slots 0 and 1 are the tagged root and familyName.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv_sex, 3);
        sViewsWithIds.put(R.id.tv_age, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
        sViewsWithIds.put(R.id.tv_health_rec, 6);
    }
    // views
    private final LinearLayout mboundView0;

    public FamilyItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FamilyItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared only on the root and familyName, the views that executeBindings() writes to.
        this.mboundView0.setTag(null);
        this.familyName.setTag(null);
        setRootTag(root);
        // Called after the field initializer has set all bits, this leaves only 0x2. The first
        // pass therefore writes familyName even when no bean is set.
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x2 alone. That still passes executeBindings()'s 0x3 test, so the whole row is
     * refreshed even if the bean never changed.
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
    public void setListFamilyBean(ListFamilyBean listFamilyBean) {
        this.mListFamilyBean = listFamilyBean;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from invalidateAll, so executeBindings can see 0x3. That
            // still passes the 0x3 test and causes a single write.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This local shadows the familyName view field, which is why the write below has to go
        // through this.familyName.
        java.lang.String familyName = null;
        // The bean is read once, so the null check and the field read use the same object even if
        // the setter runs during this pass.
        com.obdavia.hospital.patient.bean.ListFamilyBean listFamilyBean = mListFamilyBean;

        if ((dirtyFlags & 0x3L) != 0) {



            if (listFamilyBean != null) {
                // read listFamilyBean.familyname
                familyName = listFamilyBean.familyname;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.familyName, familyName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listFamilyBean
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setListFamilyBean((ListFamilyBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
