/*
 * Binds a doctor profile layout to its views without binding any data. The six-slot array fills
 * the avatar, name, hospital, call and consult views from the id table and the LinearLayout root
 * from slot 0. The views are handed to the base in its own parameter order. executeBindings only
 * consumes the dirty flags, and setVariable accepts no id, so all content must be set through the
 * exposed view fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorProfileBinding3 extends BaseDoctorProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout root;
    // variables
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps ids to slots: iv to 1, tv_name to 2, tv_hospital to 3, tv_call to 4 and tv_consult
        // to 5.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_hospital, 3);
        sViewsWithIds.put(R.id.tv_call, 4);
        sViewsWithIds.put(R.id.tv_consult, 5);
    }

    public DoctorProfileBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots cover index 0 for the root through index 5 for tv_consult.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes
                , sViewsWithIds));
    }

    private DoctorProfileBinding3(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The base expects avatar, call, consult, hospital, name, so the slots are passed as 1, 4,
        // 5, 3, 2.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5]
                , (TextView) bindings[3], (TextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views were located by id, not by tag.
        this.root.setTag(null);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are cleared under the lock so hasPendingBindings turns false; there is
            // nothing to apply.
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
