/*
 * Builds the record form binding from an inflated view tree. One mapBindings call fills a ten-slot
 * array, the private constructor casts each slot to its view type and passes it to
 * RecordFormBinding2, and the root is tagged with this binding. No expressions are bound, so
 * rebinding only clears the dirty flags.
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
import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.TitleBar;

public class RecordFormBindingImpl2 extends RecordFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the layout, with dc_ss at 2 before dc_jzbs at 4, while the constructor
        // reorders them to match the superclass: slot 4 becomes jzbsLayout and slot 2 becomes
        // ssLayout. Keep both places in step when adding or moving a view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.dc_ss, 2);
        sViewsWithIds.put(R.id.dc_ws, 3);
        sViewsWithIds.put(R.id.dc_jzbs, 4);
        sViewsWithIds.put(R.id.dc_zyb, 5);
        sViewsWithIds.put(R.id.et_blood, 6);
        sViewsWithIds.put(R.id.et_jbs, 7);
        sViewsWithIds.put(R.id.rl_save, 8);
        sViewsWithIds.put(R.id.bt_save, 9);
    }

    // views
    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public RecordFormBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RecordFormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[9]
                , (DropChooseLayout) bindings[4]
                , (DropChooseLayout) bindings[2]
                , (DropChooseLayout) bindings[3]
                , (DropChooseLayout) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (RelativeLayout) bindings[8]
                , (TitleBar) bindings[1]
        );
        // Slot 0 is the root LinearLayout. Clearing its tag and then calling setRootTag ties the
        // root view to this binding.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings runs, because mDirtyFlags starts at -1
     * and invalidateAll sets a nonzero flag.
     */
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
