/*
 * Maps a layout with one image inside a ConstraintLayout root into the base type's field and keeps
 * a dirty-flag mask. No variable is bound, so executeBindings only reads and clears the mask.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.obdavia.hospital.patient.R;

public class SingleImageBinding extends SingleImageBaseBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes		 = null;
    private static final SparseIntArray sViewsWithIds 	 = new SparseIntArray();

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        // The image is found by id into slot 1, and slot 0 is the root, found by binding tag.
        sViewsWithIds.put(R.id.iv, 1);
    }

    public SingleImageBinding(DataBindingComponent bindingComponent, View root) {

        // Two slots cover indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]

        );
        this.rootLayout= (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variable bits, 1 is the only pending mark. It stays set until the next pass
            // clears it, so hasPendingBindings reports true until then.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
