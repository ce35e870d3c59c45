/*
 * Wraps the views of a form screen, a title bar, two Zebra rows, two ZebraInputLayout fields and a
 * save button, without binding any data to them. The constructor gathers seven views from the
 * root, hands six to FormActivityBaseBinding, keeps the root LinearLayout itself and marks the
 * binding dirty. executeBindings only clears the dirty flags, so a rebind writes no view.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class ConsultFormBinding3 extends FormActivityBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its slot in the array mapBindings returns; slot 0 is taken by the
     * root layout, giving 7 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zr_date, 2);
        sViewsWithIds.put(R.id.zr_time, 3);
        sViewsWithIds.put(R.id.zi_ss, 4);
        sViewsWithIds.put(R.id.zi_sz, 5);
        sViewsWithIds.put(R.id.bt_save, 6);
    }

    private final LinearLayout rootLayout;

    /**
     * Nonzero means a pass is pending; with no variables, 0x2 from invalidateAll() is the only
     * value set after construction.
     */
    private long dirtyFlags = -1;

    public ConsultFormBinding3(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ConsultFormBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (TitleBar) bindings[1]
                , (ZebraInputLayout) bindings[4]
                , (ZebraInputLayout) bindings[5]
                , (Zebra) bindings[2]
                , (Zebra) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it is held; setRootTag then links the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Stays pending in hasPendingBindings() until executeBindings() zeroes it.
            dirtyFlags = 0x2L;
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
        // Taking and zeroing the flags under the lock makes hasPendingBindings() return false;
        // nothing here is bound, so no view is written.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
