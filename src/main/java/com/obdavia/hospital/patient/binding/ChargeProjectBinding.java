/*
 * Binds an LmjChargeProjectBean to a row layout. Only the label receives data, taken from the
 * bean's dj field; the name, unit and value views are exposed through the base class but never
 * written here. setChargeProject, or setVariable with BR.bean, stores the bean and sets bit 1 of
 * dirtyFlags, while invalidateAll sets the flags to 2. After requestRebind, executeBindings reads
 * and clears the flags under the object lock and rewrites the label when either bit is set.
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
import com.obdavia.hospital.patient.bean.LmjChargeProjectBean;
import com.melvarex.base.BR;

public class ChargeProjectBinding extends BaseChargeProjectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout root;
    /**
     * This is the only view whose text this class writes; it lives in slot 1.
     */
    private final TextView label;
    // variables
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps ids to slots: tv_name to 2 (name), tvdw to 3 (unit) and tv to 4 (value). Slots 0
        // and 1 hold the root and the label.
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tvdw, 3);
        sViewsWithIds.put(R.id.tv, 4);
    }

    public ChargeProjectBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes
                , sViewsWithIds));
    }

    private ChargeProjectBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The arguments follow the base constructor's order: value from slot 4, name from slot 2,
        // unit from slot 3.
        super(bindingComponent, root, 0
                , (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        // Clearing the tags used to locate these views frees them once the lookup is done.
        this.root.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        // This registers the binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setChargeProject(LmjChargeProjectBean chargeProject) {
        this.mChargeProject = chargeProject;
        synchronized (this) {
            // OR keeps a pending bit 2 from invalidateAll, so a flag value of 3 still rebinds
            // once.
            dirtyFlags |= 1;
        }
        // This reports a fixed property id to observers registered on this binding, then schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LmjChargeProjectBean chargeProject = this.mChargeProject;
        String labelString = null;

        // Mask 3 covers both bits, so flags of 1, 2 or 3 all rebind, while 0 skips. A null bean
        // leaves labelString null, and null is what the label receives.
        if ((dirtyFlags & 3) != 0) {
            if (chargeProject != null) {
                labelString = chargeProject.dj;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.label, labelString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted; other ids return false. A value of another type throws
        // ClassCastException at the cast.
        if (BR.bean == variableId) {
            setChargeProject((LmjChargeProjectBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change is
        // ever handled.
        return false;
    }
}
