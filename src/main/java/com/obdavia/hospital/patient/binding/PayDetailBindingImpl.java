/*
 * Fills PayDetailBinding from an inflated tree. mapBindings places the root at index 0 and each
 * view whose ID is in views_id at its mapped index in a 13-slot array, and the private constructor
 * casts and forwards those slots. invalidateAll() runs during construction, so a fresh binding
 * starts with pending bindings until executeBindings() takes and clears the dirty flag word. No
 * variables or fields are bound.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class PayDetailBindingImpl extends PayDetailBinding {


    private static final IncludedLayouts includes = null;

    /**
     * IDs map to indices 1 to 12. For example, the pay button's ID maps to 12, and that slot is
     * passed as the first view argument, payButton.
     */
    private static final SparseIntArray views_id = new SparseIntArray();
    private long dirtyFields = -1;
    private final LinearLayout rootLayout;

    static {
        views_id.put(R.id.title_bar,1);
        views_id.put(R.id.tv_time,2);
        views_id.put(R.id.tv_name,3);
        views_id.put(R.id.tv_pos,4);
        views_id.put(R.id.tv_dep,5);
        views_id.put(R.id.zi_name,6);
        views_id.put(R.id.zi_id,7);
        views_id.put(R.id.zi_tel,8);
        views_id.put(R.id.zi_card,9);
        views_id.put(R.id.et_cause,10);
        views_id.put(R.id.zr_cost,11);
        views_id.put(R.id.bt_pay,12);
    }
    public PayDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: twelve mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, views_id));
    }
    private PayDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(Button) bindings[12], (TextView) bindings[10], (TitleBar) bindings[1]
        , (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]
        , (Zebra) bindings[9], (Zebra) bindings[7], (Zebra) bindings[6], (Zebra) bindings[8]
        , (Zebra) bindings[11]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag read by mapBindings before setRootTag ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFields = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFields != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFields = 0;
        synchronized(this) {
            dirtyFields = this.dirtyFields;
            this.dirtyFields = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable ID because the layout declares none; callers treat
        // false as not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
