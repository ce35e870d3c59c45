/*
 * Binds an edit form whose root is a LinearLayout. A static id table tells
 * ViewDataBinding.mapBindings which array slot each of six views lands in. The private constructor
 * casts the slots and hands them to AbstractEditFormBinding, then tags the root with this binding.
 * With no variables or observable fields, the dirty flags only record whether a pass is pending.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class EditFormBinding2 extends AbstractEditFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so the six ids fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.et_yy, 2);
        sViewsWithIds.put(R.id.et_zy, 3);
        sViewsWithIds.put(R.id.et_yf, 4);
        sViewsWithIds.put(R.id.rl_save, 5);
        sViewsWithIds.put(R.id.bt_save, 6);
    }

    public EditFormBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks for 7 slots: the root plus six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the id table. For example, slot 6 (bt_save) becomes btnSave and slot 4
        // (et_yf) becomes etYf. A view of another type under one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[5]
            , (TitleBar) bindings[1]
            );
        // initialize components
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the plain tag on the root that mapBindings used. setRootTag then attaches this
        // binding so it can be found from the root view.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing them, then schedules a pass.
     * hasPendingBindings stays true until executeBindings resets the flags.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Reading and resetting the flags under one lock keeps a flag set from another thread from
        // being lost between the two steps. No view is written, since nothing is bound to an
        // expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private final LinearLayout mRoot;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
