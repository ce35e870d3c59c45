/*
 * Binds a FamousClinic bean to a clinic row with an image and two text views. The constructor
 * passes four mapBindings slots to its superclass; setFamousClinic stores the bean in
 * mFamousClinic, raises dirty bit 0x1 and requests a rebind; executeBindings clears the bits under
 * the object lock and writes two of the clinic's strings into the name and level views.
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

public class FamousClinicImageItemBinding extends FamousClinicItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Only the image, iv_clinic, is found by id, in slot 3; slot 0 is the root and 1 and 2 are
        // tagged texts.
        sViewsWithIds.put(R.id.iv_clinic, 3);
    }

    public FamousClinicImageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FamousClinicImageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots go out in superclass parameter order: 3 as the image, 0 as the layout, then 2 and
        // 1 as the two text views.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);

        // Clears binding tags on the layout and both texts; setRootTag then links the root to this
        // binding.
        this.wrapper.setTag(null);
        this.name.setTag(null);
        this.level.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 with 2, so the first executeBindings() pass binds both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        // True until a pass zeroes the flags, and true again after any setter call or
        // invalidateAll.
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void setFamousClinic(FamousClinic famousClinic)
    {
        this.mFamousClinic = famousClinic;

        synchronized (this)
        {
            // Raised after the field write, so a executeBindings() pass that sees bit 0x1 reads the new bean.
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
            // Taking and zeroing the flags in one lock means a setter racing this pass leaves 0x1
            // set and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FamousClinic clinic = this.mFamousClinic;

        String name = null;
        String level = null;

        if ((dirtyFlags & 0x3L) != 0L)
        {
            // A null clinic leaves both strings null, so both text views are cleared.
            if (clinic != null)
            {
                name = clinic.introduction;
                level = clinic.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level, level);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Answers only to BR.bean; a value that is not a FamousClinic throws ClassCastException,
        // other ids return false.
        if (BR.bean == variableId) {
            setFamousClinic((FamousClinic) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bean fields are observed, so later edits inside the clinic need a new setFamousClinic
        // call.
        return false;
    }
}
