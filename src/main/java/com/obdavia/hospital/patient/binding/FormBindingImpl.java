/*
 * Locates the form's views in an inflated tree and hands them to FormBinding. mapBindings fills a
 * 9-slot array using views_id, and the private constructor casts each slot to the field type the
 * base class expects. No variables or observed fields exist, so the rebind cycle only sets and
 * clears the dirty flag word.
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

public class FormBindingImpl extends FormBinding {


    private static final IncludedLayouts includes = null;

    /**
     * Slots 1 to 8 hold the form views and slot 0 holds the root, which is why mapBindings
     * receives a count of 9.
     */
    private static final SparseIntArray views_id = new SparseIntArray();
    private long dirtyFields = -1;
    private final LinearLayout rootLayout;

    static {
        views_id.put(R.id.title_bar,1);
        views_id.put(R.id.zi_name,2);
        views_id.put(R.id.zi_sex,3);
        views_id.put(R.id.zi_age,4);
        views_id.put(R.id.zi_id,5);
        views_id.put(R.id.zi_address,6);
        views_id.put(R.id.zi_tel,7);
        views_id.put(R.id.bt_commit,8);
    }
    public FormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, views_id));
    }
    private FormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base class expects. A view whose class differs from that
        // type fails here with a ClassCastException during construction.
        super(bindingComponent, root, 0,(Button) bindings[8], (TitleBar) bindings[1], (ZebraInputLayout) bindings[6]
        , (Zebra) bindings[4], (ZebraInputLayout) bindings[5], (ZebraInputLayout) bindings[2], (Zebra) bindings[3]
        , (Zebra) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings() reports true
        // until executeBindings() runs.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
