/*
 * Binds a HealthRecordBean to a row with a check box and a name, keeping the box and the bean's
 * isChecked in step in both directions. setHealthRecordBean and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings writes isChecked and
 * name into the views when 0x1 or 0x2 is set, and attaches the check box listener only when 0x2 is
 * set. Changes to the box then reach the bean through checkBoxCheckedAttrChanged.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.melvarex.base.BR;

public class HealthRecordItemBindingImpl extends HealthRecordItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4, the avatar and status views, are found by id and never written. Slots 0 to 2
     * are the tagged root, check box and name.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.tv_ws, 4);
    }
    // views
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener checkBoxCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the check box state back into healthRecordBean.isChecked
            boolean checked = HealthRecordItemBindingImpl.this.checkBox.isChecked();
            HealthRecordBean healthRecordBean = HealthRecordItemBindingImpl.this.mHealthRecordBean;
            // With no bean a tap only changes the box and nothing is stored.
            if (healthRecordBean != null) {
                healthRecordBean.isChecked = checked;
            }
        }
    };

    public HealthRecordItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HealthRecordItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // setHealthRecordBean only sets 0x1, so without this call the check box listener would
        // never be attached.
        invalidateAll();
    }

    /**
     * Setting only 0x2 is what makes executeBindings() re-attach the check box listener.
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
    public void setHealthRecordBean(HealthRecordBean healthRecordBean) {
        this.mHealthRecordBean = healthRecordBean;
        synchronized(this) {
            // Sets only 0x1, which redraws the box and name but skips the listener step. The
            // listener attached earlier keeps working because it looks up the bean each time it
            // fires.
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
        com.obdavia.hospital.patient.bean.HealthRecordBean healthRecordBean = mHealthRecordBean;
        boolean healthrecordbeanIsChecked = false;
        java.lang.String healthrecordbeanName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (healthRecordBean != null) {
                    // read healthRecordBean.isChecked
                    healthrecordbeanIsChecked = healthRecordBean.isChecked;
                    // read healthRecordBean.name
                    healthrecordbeanName = healthRecordBean.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Once the listener is attached, a state change made here fires it and writes the same
            // value back into the same bean.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, healthrecordbeanIsChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, healthrecordbeanName);
        }
        // Example: a setter alone gives 0x1, and 0x1 & 0x2 = 0, so this step is skipped.
        // invalidateAll gives 0x2, which runs it.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, checkBoxCheckedAttrChanged);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): healthRecordBean
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setHealthRecordBean((HealthRecordBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
