/*
 * Binds a layout with two id-found text views to the base title and content fields without binding
 * any data. The constructor maps three slots, hands slots 2 and 1 to the base, clears the root tag
 * and marks the binding dirty. executeBindings only consumes the flags, and setVariable accepts no
 * id.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class TitleContentBinding extends BaseTitleContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout root;
    // variables
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // zl_title goes to slot 1 and tv_content to slot 2; slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.zl_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }

    public TitleContentBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes
                , sViewsWithIds));
    }

    private TitleContentBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2], (TextView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the two text views were located by id.
        this.root.setTag(null);
        setRootTag(root);
        // This sets the flags to 2 and requests the first pass.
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
            // The flags are cleared under the lock so no pending binding is reported afterwards;
            // nothing is written to the views.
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
