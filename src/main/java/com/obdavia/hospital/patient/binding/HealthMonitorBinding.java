/*
 * Binds a health-monitor row. setHealthMonitorBean stores the bean and sets bit 0x1 of
 * mDirtyFlags, and the bind pass writes the bean's name into nameView. invalidateAll sets bit 0x2
 * instead, and executeBindings reacts to either bit and then clears the mask. The mask is read and
 * written under synchronized(this), and the constructor maps three slots and forces a first pass.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.HealthMonitorBean;
import com.melvarex.base.BR;

public class HealthMonitorBinding extends HealthMonitorBaseBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes		 = null;
    private static final SparseIntArray sViewsWithIds 	 = new SparseIntArray();
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv, 2);
    }

    public HealthMonitorBinding(DataBindingComponent bindingComponent, View root) {

        // Index 2 is cast to ImageView below, so the slot array needs a length of three.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HealthMonitorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout= (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both views were found by binding tag, and clearing the tag hands it back for other use.
        this.nameView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * The initial all-bits value is overwritten by invalidateAll during construction.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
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



    static final long FLAG_healthMonitorBean  = 0x1L;

    /**
     *  @param healthMonitorBean HealthMonitorBean
     */
    @Override
    public void setHealthMonitorBean(HealthMonitorBean healthMonitorBean) {
        this.healthMonitorBean = healthMonitorBean;

        synchronized(this) {
            // Example: from 2 after construction, this OR gives 3, and the next pass sees 3 & 0x3
            // = 3, which is nonzero.
            mDirtyFlags |= FLAG_healthMonitorBean;
        }
        // BR id of the bound variable
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together means changes made during the view update set bits that
            // trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String healthMonitorBeanName= null;
        HealthMonitorBean healthMonitorBean = this.healthMonitorBean;

        // the variable changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the name stays null and nameView is emptied.
            if (healthMonitorBean != null) {
                healthMonitorBeanName= healthMonitorBean.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, healthMonitorBeanName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than BR.bean, so the caller knows the variable is not held
        // here.
        if (BR.bean == variableId) {
            setHealthMonitorBean((HealthMonitorBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
