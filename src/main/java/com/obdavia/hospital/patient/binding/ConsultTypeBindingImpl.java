/*
 * Creates a ConsultTypeBinding from an inflated root. mapBindings fills an 8-slot array, with slot
 * 0 holding the root LinearLayout and slots 1 to 7 holding the views whose ids viewIdMap lists.
 * The private constructor casts those slots into the parent's fields. Nothing is bound to data, so
 * the invalidate, pending-check and execute methods only set, test and clear mDirtyFlags under the
 * object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class ConsultTypeBindingImpl extends ConsultTypeBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot; for example, R.id.ll_consult goes to slot 7, which becomes
     * consultLayout.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.rv, 2);
        viewIdMap.put(R.id.ll_qy, 3);
        viewIdMap.put(R.id.tv_qy, 4);
        viewIdMap.put(R.id.ll_call, 5);
        viewIdMap.put(R.id.tv_call, 6);
        viewIdMap.put(R.id.ll_consult, 7);
    }
    /**
     * All bits are set at first; the constructor's invalidateAll() replaces this with 0x1L.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public ConsultTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 8 covers the seven mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private ConsultTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers, so slots 5, 7 and
        // 3 supply callLayout, consultLayout and qyLayout, in that order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // The root LinearLayout from slot 0; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock shared with hasPendingBindings() and executeBindings(). requestRebind() runs only after the lock is
            // released.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a concurrent markAllDirty is either
            // consumed here or left for the next hasPendingBindings() call.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * No variable id is accepted; every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Never asks for a rebind, since this binding observes no field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
