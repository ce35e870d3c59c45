/*
 * Binds a form layout that declares no variables and no observable fields. It finds the form's
 * views once, passes them to its superclass as typed references, and otherwise tracks only whether
 * a rebind is pending. The public constructor has mapBindings fill a 22-slot array, and the
 * private one casts the slots and calls invalidateAll(). executeBindings() later takes and zeroes
 * the flag under the same lock that hasPendingBindings() reads it under.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class ApplyFormBinding extends ApplyCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the ids
     * take 1 to 21 and the array needs 22 entries. A new view needs the next slot, a larger count
     * in the public constructor and a matching cast below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zi_name, 2);
        sViewsWithIds.put(R.id.zi_fr, 3);
        sViewsWithIds.put(R.id.zi_location, 4);
        sViewsWithIds.put(R.id.zi_address, 5);
        sViewsWithIds.put(R.id.zi_tel, 6);
        sViewsWithIds.put(R.id.zr_a, 7);
        sViewsWithIds.put(R.id.fl_add_a, 8);
        sViewsWithIds.put(R.id.iv_show_a, 9);
        sViewsWithIds.put(R.id.iv_add_a, 10);
        sViewsWithIds.put(R.id.zr_b, 11);
        sViewsWithIds.put(R.id.fl_add_b, 12);
        sViewsWithIds.put(R.id.iv_show_b, 13);
        sViewsWithIds.put(R.id.iv_add_b, 14);
        sViewsWithIds.put(R.id.zr_c, 15);
        sViewsWithIds.put(R.id.fl_yyz, 16);
        sViewsWithIds.put(R.id.iv_yyz, 17);
        sViewsWithIds.put(R.id.iv_add_yyz, 18);
        sViewsWithIds.put(R.id.et_reason, 19);
        sViewsWithIds.put(R.id.ll_commit, 20);
        sViewsWithIds.put(R.id.tv_commit, 21);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ApplyFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the views under root and returns them in an array indexed by the slots
        // in sViewsWithIds. sIncludes being null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ApplyFormBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order, so slot 19, the EditText,
        // comes first. A view of a different type at any slot throws ClassCastException here.
        super(bindingComponent, root, 0
                , (EditText) bindings[19]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[16]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (ImageView) bindings[18]
                , (ImageView) bindings[9]
                , (ImageView) bindings[13]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[20]
                , (TitleBar) bindings[1]
                , (TextView) bindings[21]
                , (ZebraInputLayout) bindings[5]
                , (ZebraInputLayout) bindings[3]
                , (Zebra) bindings[4]
                , (ZebraInputLayout) bindings[2]
                , (ZebraInputLayout) bindings[6]
                , (Zebra) bindings[7]
                , (Zebra) bindings[11]
                , (Zebra) bindings[15]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag(root) records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // mark all bindings dirty
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. Reading under the lock keeps the 64-bit read
            // whole and sees writes from invalidateAll() and executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clear pending flags; nothing is bound in this layout
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen in one locked step. A mark set by invalidateAll() on another thread either
            // lands before and is consumed, or lands after and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for every id, since the layout declares no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable field is registered, as localFieldCount is 0, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
