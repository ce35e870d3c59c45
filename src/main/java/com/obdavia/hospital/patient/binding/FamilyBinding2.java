/*
 * Shows a PlatFamilyBean's familyName in one text view of a LinearLayout row; a second text view
 * is exposed to callers as nameText. setFamily and setVariable store the bean and set bit 1, and
 * requestRebind lets the framework run executeBindings. That pass takes and clears the flags under
 * the lock, then writes the name. Bits here are plain 1, 2 and 3, the same values as 0x1, 0x2 and
 * 0x3 in DrugBinding.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.PlatFamilyBean;
import com.melvarex.base.BR;

public class FamilyBinding2 extends FamilyBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: family changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_join has an id entry, at slot 2; slot 1 is the name view found by its binding
        // tag and cleared in the constructor.
        sViewsWithIds.put(R.id.tv_join, 2);
    }

    public FamilyBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FamilyBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returning inside the synchronized block still releases the lock, so this read of the
            // flags cannot interleave with a setter's update.
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Stores the bean first, then sets bit 0x1 so the next executeBindings() pass shows its name.
     */
    @Override
    public void setFamily(PlatFamilyBean family) {
        this.family = family;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String familyFamilyName = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlatFamilyBean family = this.family;
        // Mask 3 fires on a new bean (1) or a full rebind (2). A null bean leaves the name null,
        // so the view does not keep an old family name.
        if ((dirtyFlags & 3) != 0) {
            if (family != null) {
                familyFamilyName = family.familyName;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, familyFamilyName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setFamily((PlatFamilyBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
