/*
 * Concrete binding for ARecyclerBinding. The public constructor has mapBindings fill a three-slot
 * array, and the private constructor casts slots 2 and 1 into the parent's fields. It then marks
 * the binding dirty and requests a rebind. The layout has no variables or observed fields, so a
 * rebind only clears the dirty flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class ARecyclerBindingImpl extends ARecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array: title_bar goes to 1 and ar to 2, and slot 0
     * holds the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.ar, 2);
    }
    /**
     * Field initializers run after super() returns, so the flags are 0 inside the parent
     * constructor and -1 only until invalidateAll() overwrites them.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public ARecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ARecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvarex.base.widget.rv.ARecyclerView) bindings[2]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so the tag is cleared before setRootTag()
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2 where several sibling bindings set 0x1. hasPendingBindings() only tests for nonzero, so
            // either value reports pending work.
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
        // Returning false means no variable id is recognised; the value passed in is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
