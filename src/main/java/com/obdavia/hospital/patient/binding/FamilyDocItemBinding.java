/*
 * Binds a FamilyDocQyBean to a row with an avatar and four text views under a LinearLayout root.
 * Three text views are found by binding tag and filled from the bean's member count, package name
 * and team name; the avatar and status view come from an id map and are not written here.
 * setFamilyDoc raises dirty bit 0x1 and requests a rebind, and executeBindings clears the bits
 * under the object lock before writing.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.FamilyDocQyBean;

import de.hdodenhof.circleimageview.CircleImageView;
import com.melvarex.base.BR;

public class FamilyDocItemBinding extends FamilyDocItemBase
{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    /**
     * Puts the iv and tv_statu views in slots 4 and 5, after slot 0 for the root and 1 to 3 for
     * the tagged texts.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_statu, 5);
    }

    public FamilyDocItemBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FamilyDocItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots are handed over in parameter order, not slot order: 4 avatar, 3 member count, 5
        // status, 2 package name, 1 team name; the casts throw ClassCastException if the layout's
        // view types change.
        super(bindingComponent, root, 0, (CircleImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);

        this.rootLayout = ((LinearLayout) bindings[0]);
        // Tags are cleared on the root and the three tagged texts only; setRootTag then links the
        // root to this binding.
        this.rootLayout.setTag(null);
        this.memberCountView.setTag(null);
        this.packageNameView.setTag(null);
        this.teamNameView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Plain assignment: bit 0x2 still satisfies the 0x3 mask, so a pending 0x1 need not be
            // kept.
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
    public void setFamilyDoc(FamilyDocQyBean familyDoc)
    {
        this.familyDoc = familyDoc;

        synchronized (this)
        {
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
        FamilyDocQyBean familyDoc = this.familyDoc;

        String packageName = null;
        String teamName = null;
        String memberCount = null;

        // memberCount is already a String on the bean and goes to the view unchanged; a null bean
        // clears all three texts.
        if ((dirtyFlags & 0x3L) != 0L)
        {
            if (familyDoc != null) {
                packageName = familyDoc.packageName;
                teamName = familyDoc.teamName;
                memberCount = familyDoc.memberCount;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberCountView, memberCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageNameView, packageName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teamNameView, teamName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Answers only to BR.bean; a value that is not a FamilyDocQyBean throws
        // ClassCastException, other ids return false.
        if (BR.bean == variableId) {
            setFamilyDoc((FamilyDocQyBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
