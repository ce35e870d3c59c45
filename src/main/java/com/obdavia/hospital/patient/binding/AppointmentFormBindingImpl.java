/*
 * Concrete binding for AppointmentFormBinding. The public constructor calls mapBindings with
 * twelve slots: slot 0 holds the root LinearLayout and slots 1 to 11 hold the ids in viewIds. The
 * private constructor casts each slot to the type the parent expects, then marks the binding
 * dirty. No variables or observable fields exist, so setVariable and onFieldChange always return
 * false.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class AppointmentFormBindingImpl extends AppointmentFormBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The casts in the private constructor index by these slot numbers: for example, zr_cost at 10
     * becomes costField and bt_commit at 11 becomes commitButton. Changing one side without the
     * other hands the wrong view to a field.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.tv_date, 2);
        viewIds.put(R.id.tv_week, 3);
        viewIds.put(R.id.tv_time, 4);
        viewIds.put(R.id.zr_star_time, 5);
        viewIds.put(R.id.zr_duration, 6);
        viewIds.put(R.id.zr_address, 7);
        viewIds.put(R.id.zr_remark, 8);
        viewIds.put(R.id.tv_remark, 9);
        viewIds.put(R.id.zr_cost, 10);
        viewIds.put(R.id.bt_commit, 11);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public AppointmentFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private AppointmentFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, slot 9
        // (tv_remark) is the fourth argument and becomes remarkText.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.melvarex.base.widget.Zebra) bindings[7]
            , (com.melvarex.base.widget.Zebra) bindings[10]
            , (com.melvarex.base.widget.Zebra) bindings[6]
            , (com.melvarex.base.widget.Zebra) bindings[8]
            , (com.melvarex.base.widget.Zebra) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks pending work; 0x1 replaces the -1 left by the field
            // initializer.
            mDirtyFlags = 0x1L;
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
        // Flags are read and zeroed under the same lock that invalidateAll() writes them with, so
        // no update made between those two steps is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
