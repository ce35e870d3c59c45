/*
 * Builds a doctor user item from a three-slot array filled by mapBindings, with the LinearLayout
 * root in slot 0 and the avatar and name views placed by their ids. invalidateAll marks bit 0x2
 * and requests a rebind, and executeBindings only clears the flags. setVariable accepts no id, so
 * the bean reaches this binding only through setDoctorUser.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.DoctorUserBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Avatar (iv, slot 1) and name (tv_name, slot 2) are found by id. executeBindings() writes neither of them from
 * the bean.
 */
public class DoctorUserBinding extends DoctorUserBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }
    // views

    private final LinearLayout rootLayout;

    // variables
    private long mDirtyFlags = -1;
    public DoctorUserBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root at 0 and the two mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DoctorUserBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
        );
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings call, since invalidateAll
        // is the only place in this class that sets a flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the reference only. No dirty bit is set, and executeBindings() reads nothing from doctorUser, so
     * the views keep what they show.
     */
    @Override
    public void setDoctorUser(DoctorUserBean doctorUser) {
        this.doctorUser = doctorUser;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the lock. An invalidateAll on another thread either
            // lands before the read or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
