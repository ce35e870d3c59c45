/*
 * Concrete binding for a text field with a delete icon, built on SearchBarBinding2. mapBindings
 * fills three slots: 0 is the root RelativeLayout, 1 the view with id et and 2 the view with id
 * iv_del; slots 1 and 2 become editText and clearIcon. It binds no variable, so its flag methods
 * only record whether a rebind is pending.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;

public class EditDeleteBinding extends SearchBarBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.et, 1);
        viewsWithIds.put(R.id.iv_del, 2);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public EditDeleteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private EditDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view at slot 1 that is not an EditText, or one at slot 2 that is not an ImageView,
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[1], (android.widget.ImageView) bindings[2]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set to 2 after the field's all-ones start; requestRebind then schedules
            // executeBindings, which resets it to 0.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        long flags = 0L;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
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
