/*
 * Binds a MyFamilyMemberBean to the member row, writing only the member's userName into nameView;
 * the avatar, sex and age views are only located. setMember, or setVariable with BR.bean, stores
 * the member and sets bit 0x1. executeBindings takes the flags under the lock, clears them, and
 * writes whenever bit 0x1 or bit 0x2 is set.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;
import com.melvarex.base.BR;

public class FamilyMemberBindingImpl extends FamilyMemberBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * iv, tv_sex and tv_age go to slots 2, 3 and 4. Slot 0 is the root and slot 1 is the name
     * view.
     */
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv, 2);
        viewsWithIds.put(R.id.tv_sex, 3);
        viewsWithIds.put(R.id.tv_age, 4);
    }

    public FamilyMemberBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private FamilyMemberBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, goes to the base's rootLayout field rather than to a
        // field of this class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 makes the first executeBindings() write nameView even when no member has been set.
            dirtyFlags = 0x2L;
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
    public void setMember(MyFamilyMemberBean member) {

        // Storing and flagging happen even for an equal or null member, so the next pass always
        // rewrites nameView.
        this.member = member;
        synchronized (this) {
            // Marks the member as changed. executeBindings() tests this bit through the 0x3 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared in one locked block. A bit that a setter adds after
        // the snapshot is therefore kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyFamilyMemberBean member = this.member;
        String firstStringMember = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null member leaves firstStringMember null, so nameView is set to null text.
            if (member != null) {
                firstStringMember = member.userName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, firstStringMember);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setMember((MyFamilyMemberBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
