/*
 * Binds a health-record row. setHealthRecordBean stores the bean and sets bit 0x1 of mDirtyFlags,
 * and executeBindings copies its name, age and gender into their views. invalidateAll sets bit
 * 0x2, and either bit triggers the copy. The mask is read and cleared under synchronized(this),
 * and the constructor maps six slots and requests a first pass.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.melvarex.base.BR;

public class HealthRecordBinding extends HealthRecordBaseBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes		 = null;
    private static final SparseIntArray sViewsWithIds 	 = new SparseIntArray();


    static {
        // Relation and update views come from ids (slots 4 and 5). Root, name, gender and age are
        // slots 0 to 3, found by binding tag.
        sViewsWithIds.put(R.id.tv_relation, 4);
        sViewsWithIds.put(R.id.tv_update, 5);
    }

    public HealthRecordBinding(DataBindingComponent bindingComponent, View root) {

        // Indices 0 to 5 are read below, so six slots are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HealthRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 3 age, 1 name, 4 relation, 2 gender, 5 update, matching the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]

        );

        // Only the tag-found views have tags to clear, since relation and update were found by id.
        this.rootLayout.setTag(null);
        this.ageView.setTag(null);
        this.nameView.setTag(null);
        this.genderView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 falls inside the 0x3 mask, so the next pass rewrites all three texts.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }



    static final long FLAG_healthRecordBean  = 0x1L;

    /**
     *  @param healthRecordBean HealthRecordBean
     */
    @Override
    public void setHealthRecordBean(HealthRecordBean healthRecordBean) {
        this.healthRecordBean = healthRecordBean;

        synchronized(this) {
            // Example: 2 OR 1 = 3 after a set, and the pass then sees 3 & 0x3 = 3 and updates the
            // views.
            mDirtyFlags |= FLAG_healthRecordBean;
        }
        // BR id of the bound variable
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String healthRecordBeanName = null;
        java.lang.String healthRecordBeanAge = null;
        java.lang.String healthRecordBeanGender = null;
        HealthRecordBean healthRecordBean = this.healthRecordBean;

        // the variable changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean all three strings stay null and the three views are emptied.
            if (healthRecordBean != null) {
                healthRecordBeanName= healthRecordBean.name;
                healthRecordBeanAge= healthRecordBean.age;
                healthRecordBeanGender= healthRecordBean.gender;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Relation and update views are not written here.
            TextViewBindingAdapter.setText(this.ageView, healthRecordBeanAge);
            TextViewBindingAdapter.setText(this.nameView, healthRecordBeanName);
            TextViewBindingAdapter.setText(this.genderView, healthRecordBeanGender);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.record == variableId) {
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
