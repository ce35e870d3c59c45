/*
 * Builds an EditFormBaseBinding from an inflated layout. mapBindings uses the static id table to
 * fill a twelve-slot array, the private constructor casts each slot into its base field, and
 * invalidateAll marks the binding dirty and requests a rebind. With no variables or observed
 * fields, executeBindings only clears mDirtyFlags, and hasPendingBindings reports whether that has
 * happened yet.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class EditFormBinding extends EditFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor; eleven ids take slots 1
     * to 11, so mapBindings is asked for 12 slots, with slot 0 kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zr_title, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.iv_radio, 6);
        sViewsWithIds.put(R.id.iv_img, 7);
        sViewsWithIds.put(R.id.zr_name, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.zr_phone, 10);
        sViewsWithIds.put(R.id.bt_save, 11);
    }
    // views
    private final LinearLayout root;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the id table: for example, R.id.bt_save is slot 11 and becomes
        // saveButton, and R.id.zr_title is slot 2 and becomes titleZebra. A mismatched index
        // throws ClassCastException when the types differ and silently swaps views when they
        // match.
        super(bindingComponent, root, 0
                , (Button) bindings[11]
                , (EditText) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (View) bindings[9]
                , (LinearLayout) bindings[3]
                , (ZRecyclerView) bindings[5]
                , (com.melvarex.base.widget.TitleBar) bindings[1]
                , (Zebra) bindings[8]
                , (Zebra) bindings[10]
                , (Zebra) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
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
