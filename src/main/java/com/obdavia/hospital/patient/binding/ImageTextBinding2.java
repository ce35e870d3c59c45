/*
 * Binds an icon-and-text row with no variables, so callers set the image and text directly through
 * the inherited public fields. The public constructor maps the inflated tree into four slots: the
 * root at 0 and the three ids at 1 to 3. The private constructor casts each slot to the type the
 * superclass expects and schedules one rebind. setVariable rejects every id.
 */
package com.obdavia.hospital.patient.binding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class ImageTextBinding2 extends ImageTextBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the private constructor; for example, slot
        // 1 holds the iv view and is cast to ImageView.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.view, 3);
    }

    public ImageTextBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        // The root is held by the base type's public field, so its binding tag is cleared through
        // that inherited field rather than a private copy.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only takes and clears the flags so hasPendingBindings() returns false afterwards; no view is updated here.
     */
    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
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
