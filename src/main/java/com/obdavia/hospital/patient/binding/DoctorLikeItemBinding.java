/*
 * Binds the doctor-like row layout without writing any data into it. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a six-slot array, and the private
 * constructor hands the slots to the base class. The dirty flag only records whether a rebind is
 * pending: invalidateAll sets it, and executeBindings clears it without touching a view.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorLikeItemBinding extends DoctorLikeItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the mapBindings array. Slot 0 is taken by the root, so
     * the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_like, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }

    // bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public DoctorLikeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
	

    private DoctorLikeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow sViewsWithIds rather than the base parameter order: headView is slot 1,
        // likeView 3, nameView 2, countView 4 and contentView 5.
        super(bindingComponent, root, 0, (CircleImageView) bindings[1], (ImageView) bindings[3]
                , (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root was placed by its tag, so that tag is cleared once mapping is done.
        this.rootLayout.setTag(null);

        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

	@Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so hasPendingBindings reports false after
        // this pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
