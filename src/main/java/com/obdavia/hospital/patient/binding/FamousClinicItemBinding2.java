/*
 * Binds a FamousClinic bean to a row whose three tagged text views show the clinic's address,
 * introduction and name; the image is found by id and not written here. setClinic stores the bean,
 * sets dirty bit 0x1 and requests a rebind; executeBindings takes and clears the bits under the
 * object lock and writes the three strings.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.FamousClinic;
import com.melvarex.base.BR;

public class FamousClinicItemBinding2 extends FamousClinicItemBase
{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // The iv image goes to slot 4, after the root in 0 and the tagged texts in 1 to 3.
        sViewsWithIds.put(R.id.iv, 4);
    }

    public FamousClinicItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FamousClinicItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Parameter order differs from slot order: slot 2 becomes addressView, 3 introductionView
        // and 1 nameView, matching the base constructor's signature.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);

        // Clears the binding tags of the root and the three tagged texts only.
        this.rootLayout.setTag(null);
        this.addressView.setTag(null);
        this.introductionView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 with 2 so the first pass writes all three texts, empty if no
        // clinic is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void setClinic(FamousClinic clinic)
    {
        this.clinic = clinic;

        synchronized (this)
        {
            // Example: after the constructor's 2, this gives 3; the 0x3 mask accepts either bit.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FamousClinic clinic = this.clinic;

        String address = null;
        String introduction = null;
        String name = null;

        // A null clinic keeps all three locals null, so each text view is cleared.
        if ((dirtyFlags & 0x3L) != 0L)
        {
            if (clinic != null) {
                address = clinic.address;
                introduction = clinic.introduction;
                name = clinic.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, address);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introductionView, introduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false and leave the bound clinic as it was.
        if (BR.bean == variableId) {
            setClinic((FamousClinic) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
