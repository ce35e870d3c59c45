/*
 * Binds the camera layout to its views; it declares no variables and observes no data. The public
 * constructor scans the root once with mapBindings, and the private one casts the resulting slots
 * into the inherited container and cameraView fields. The dirtyFlags field only marks pending
 * work: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.R;

public class CameraBinding extends AbstractCameraBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIndices;
    private long dirtyFlags = -1;

    static {
        viewIndices = new android.util.SparseIntArray();
        viewIndices.put(R.id.jcameraview, 1);
    }

    public CameraBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the array as the root in slot 0 plus the jcameraview slot. A view
        // missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIndices));
    }

    private CameraBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (com.cjt2325.cameralibrary.JCameraView) bindings[1]);
        this.container.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2l;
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
