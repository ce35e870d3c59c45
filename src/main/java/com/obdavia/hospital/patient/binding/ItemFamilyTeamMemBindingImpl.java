/*
 * Binding for a family team member row that shows a FamilyTeamMemBean's department, doctor name
 * and title. setMember, called directly or through setVariable with BR.bean, stores the bean, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and
 * clears the flags under the lock. If either bit was set, it copies the three strings into
 * departmentView, firstText and secondText, writing null to all three when the member is null.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.FamilyTeamMemBean;

import de.hdodenhof.circleimageview.CircleImageView;
import com.melvarex.base.BR;

public class ItemFamilyTeamMemBindingImpl extends FamilyMemberBindingBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found only by id: slot 4 holds the CircleImageView and slot 5 the skilled
        // TextView, while slots 0 to 3 are the tagged root and text views.
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_skilled, 5);
    }

    private final TextView departmentView;
    private long mDirtyFlags;

    public ItemFamilyTeamMemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0, the three bound text views at 1 to 3, and the two id-mapped
        // views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemFamilyTeamMemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: 4 is the image, 0 the root, 1 and 2 become firstText and
        // secondText, and 5 the skilled text, while slot 3 is kept locally as departmentView.
        super(bindingComponent, root, 0, (CircleImageView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.departmentView = (TextView) bindings[3];
        this.departmentView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything; it is assigned, not ORed, and still passes the mask 3
            // check in executeBindings().
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setMember(FamilyTeamMemBean Member) {
        this.member = Member;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding are told that property 22 changed, and then a rebind is
        // requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    // Applies the pending bindings to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String doctorName = null;
        String departmentName = null;
        String positionaltitleName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so that all three strings come from the same bean even if
        // setMember runs meanwhile.
        FamilyTeamMemBean member = this.member;
        // Mask 3 covers bit 1 from setMember and bit 2 from invalidateAll; with a null member, the
        // three locals stay null.
        if ((dirtyFlags & 3) != 0 && member != null) {
            doctorName = member.doctorName;
            departmentName = member.departmentName;
            positionaltitleName = member.positionaltitleName;
        }
        // Views are written whenever a bit is set, so a null member clears all three texts:
        // setMember(null) after a bind leaves flags at 1, 1 & 3 is 1, and setText receives null.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.departmentView, departmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, doctorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, positionaltitleName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted, and any other id returns false; a non-FamilyTeamMemBean value
        // under that id fails the cast with ClassCastException.
        if (BR.bean == variableId) {
            setMember((FamilyTeamMemBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }
}
