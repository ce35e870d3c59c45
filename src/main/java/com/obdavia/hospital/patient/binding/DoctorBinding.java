/*
 * Binds an LmjDoctorBean to a one-text row, showing the bean's CZYXM field. setDoctor, or
 * setVariable with BR.bean, stores the bean and sets bit 1 of dirtyFlags; invalidateAll sets the
 * flags to 2. executeBindings, run after requestRebind, takes and clears the flags under the
 * object lock. It then writes the text whenever either bit was set.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.LmjDoctorBean;
import com.melvarex.base.BR;

public class DoctorBinding extends BaseDoctorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, both slots come only from binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout root;
    // variables
    private long dirtyFlags = -1L;

    public DoctorBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 holds the LinearLayout root and 1 holds the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes
                , sViewsWithIds));
    }

    private DoctorBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // The lookup tags are cleared once the views are held in fields.
        this.text.setTag(null);
        setRootTag(root);
        // This sets the flags to 2, so the first pass runs even without a doctor, writing null
        // text.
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
    public void setDoctor(LmjDoctorBean doctor) {
        this.mDoctor = doctor;
        synchronized (this) {
            // OR rather than assignment keeps a pending bit 2 from invalidateAll.
            dirtyFlags |= 1;
        }
        // This fires a fixed property id to observers of this binding, then requests the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is taken and cleared under the lock, so updates racing with the pass
            // set new bits for the next pass.
            this.dirtyFlags = 0;
        }
        LmjDoctorBean doctor = this.mDoctor;
        String textString = null;

        // Mask 3 accepts bit 1 or bit 2. For example, after setDoctor(null) the flags are 1, the
        // check passes, textString stays null and the text view receives null.
        if ((dirtyFlags & 3) != 0) {
            if (doctor != null) {
                textString = doctor.CZYXM;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.text, textString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted; any other id returns false, and a value that is not an
        // LmjDoctorBean fails the cast.
        if (BR.bean == variableId) {
            setDoctor((LmjDoctorBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
