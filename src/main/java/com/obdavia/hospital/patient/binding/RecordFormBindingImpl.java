/*
 * Creates a RecordFormBinding from an inflated tree in one walk. mapBindings fills a 16-slot array
 * through views_id, and the private constructor casts each slot into the matching base field.
 * invalidateAll() is called at the end of construction, so the new binding reports pending work
 * until the first executeBindings(), which reads and clears the dirty flag word under the instance
 * lock. setVariable and onFieldChange return false because the layout has no variables and no
 * observed fields.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RecordFormBindingImpl extends RecordFormBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Fifteen IDs map to indices 1 to 15, leaving index 0 for the root. Each index must match the
     * slot the private constructor casts; for example, the ID mapped to 13 is read as the cause
     * EditText.
     */
    private static final SparseIntArray views_id = new SparseIntArray();
    private long dirtyFields = -1;
    private final LinearLayout rootLayout;

    static {
        views_id.put(R.id.title_bar,1);
        views_id.put(R.id.tv_time,2);
        views_id.put(R.id.rv,3);
        views_id.put(R.id.tv_name,4);
        views_id.put(R.id.tv_pos,5);
        views_id.put(R.id.tv_dep,6);
        views_id.put(R.id.zi_name,7);
        views_id.put(R.id.zi_age,8);
        views_id.put(R.id.zr_sex,9);
        views_id.put(R.id.zi_id,10);
        views_id.put(R.id.zi_tel,11);
        views_id.put(R.id.zi_card,12);
        views_id.put(R.id.et_cause,13);
        views_id.put(R.id.zr_cost,14);
        views_id.put(R.id.bt_pay,15);
    }
    public RecordFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 16 slots are the 15 mapped IDs plus the root; the count must exceed the highest
        // index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, views_id));
    }
    private RecordFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(Button) bindings[15], (EditText) bindings[13], (ZRecyclerView) bindings[3]
        , (TitleBar) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]
        , (TextView) bindings[2], (ZebraInputLayout) bindings[8], (ZebraInputLayout) bindings[12], (ZebraInputLayout) bindings[10]
        , (ZebraInputLayout) bindings[7], (ZebraInputLayout) bindings[11], (Zebra) bindings[14], (Zebra) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings consumed, then setRootTag links the root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the binding as pending for hasPendingBindings(). The exact bit is never read
            // by executeBindings().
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
