/*
 * Binds a layout with one text view, found by id, to the base class field without binding any
 * data. executeBindings only consumes the dirty flags, and setVariable accepts no id, so callers
 * set the text through the exposed field.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class TextItemBinding2 extends BaseTextBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv goes to slot 1; slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.tv, 1);
    }

    private final LinearLayout root;

    /**
     * The initial -1 sets every bit, so a pass is pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public TextItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and tv at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView)bindings[1]);

        this.root = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the text view was found by id.
        this.root.setTag(null);
        setRootTag(root);
        // This sets the flags to 2 and requests the initial pass.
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
            // The flags are cleared under the lock so hasPendingBindings becomes false; there is
            // no data to apply.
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
