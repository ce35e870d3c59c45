/*
 * Binds a MyInviteBean to the invite row, writing only its creatTime string into createTimeView;
 * the other four text views are located but never written. setInvite, or setVariable with BR.bean,
 * stores the invite and sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock, then writes if either bit was set.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyInviteBean;
import com.melvarex.base.BR;

public class InviteBindingImpl extends InviteBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * tv_user, tv, tv_aud_statu and tv_reward_statu go to slots 2 to 5. Slot 1, the creation time
     * view, is not in this map.
     */
    private static final SparseIntArray viewsWithIds;
        private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_user, 2);
        viewsWithIds.put(R.id.tv, 3);
        viewsWithIds.put(R.id.tv_aud_statu, 4);
        viewsWithIds.put(R.id.tv_reward_statu, 5);
    }

    public InviteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private InviteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is content from slot 3, audStatus from 4, rewardStatus from 5,
        // createTime from 1 and user from 2.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only createTimeView is written by executeBindings, so only its tag and the root's are
        // cleared.
        this.createTimeView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setInvite(MyInviteBean invite) {

        this.invite = invite;
        synchronized (this) {
            // Marks a new invite. It stays set until executeBindings() takes its snapshot.
            dirtyFlags |= 0x1L;
        }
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
        MyInviteBean invite = this.invite;
        String firstStringInvite = null;
        // Example: setInvite with a null invite gives flags 0x1, and 1 & 0x3 = 1, so
        // createTimeView is set to null text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (invite != null) {
                firstStringInvite = invite.creatTime;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, firstStringInvite);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.bean, which tells the caller the variable was taken.
        if (BR.bean == variableId) {
            setInvite((MyInviteBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
