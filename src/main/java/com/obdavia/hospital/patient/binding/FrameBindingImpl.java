/*
 * Binds a layout whose root is a FrameLayout and which has no named children. views_id is null,
 * and mapBindings is asked for a single slot, which holds the root. The binding keeps a dirty flag
 * word that invalidateAll() sets and executeBindings() clears under the instance lock, with no
 * variables or fields to bind.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FrameBindingImpl extends FrameBinding {


    private static final IncludedLayouts includes = null;

    private static final SparseIntArray views_id = null;
    private long dirtyFields = -1;
    private final FrameLayout rootLayout;
    public FrameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 1 covers only index 0, the root. With a null ID map, no child view gets a
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, views_id));
    }
    private FrameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it; setRootTag then ties the root
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x1 where several other bindings use 0x2. hasPendingBindings() only tests for nonzero.
            dirtyFields = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFields != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFields = 0;
        synchronized(this) {
            dirtyFields = this.dirtyFields;
            this.dirtyFields = 0;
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
