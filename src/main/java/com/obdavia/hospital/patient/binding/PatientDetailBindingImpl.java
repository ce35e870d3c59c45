/*
 * Resolves the twelve named views of the patient detail layout in one tree walk and passes them to
 * SymptomFormBaseBinding, so screen code reaches them through that base type. Eight of the views
 * are Zebra instances; the others are a title bar, a text view, a RecyclerView and a commit
 * button. There are no variables or observed fields, so each rebind only clears the dirty flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class PatientDetailBindingImpl extends SymptomFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve ids take slots 1 to 12 and the root takes slot 0, hence 13 slots for mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zr_address, 2);
        sViewsWithIds.put(R.id.zr_name, 3);
        sViewsWithIds.put(R.id.zr_gender, 4);
        sViewsWithIds.put(R.id.zr_age, 5);
        sViewsWithIds.put(R.id.zr_time, 6);
        sViewsWithIds.put(R.id.zr_tc, 7);
        sViewsWithIds.put(R.id.zr_description, 8);
        sViewsWithIds.put(R.id.tv_des, 9);
        sViewsWithIds.put(R.id.zr_tool, 10);
        sViewsWithIds.put(R.id.rv, 11);
        sViewsWithIds.put(R.id.bt_commit, 12);
    }

    // views
    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public PatientDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PatientDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Zebra casts follow the superclass parameter order, not the slots: zr_address (2),
        // zr_age (5), zr_description (8), zr_gender (4), zr_name (3), zr_tc (7), zr_time (6), then
        // zr_tool (10). Swapping two of them would still compile yet hand the wrong view to a
        // superclass parameter.
        super(bindingComponent, root, 0
                , (Button) bindings[12]
                , (RecyclerView) bindings[11]
                , (TitleBar) bindings[1]
                , (TextView) bindings[9]
                , (Zebra) bindings[2]
                , (Zebra) bindings[5]
                , (Zebra) bindings[8]
                , (Zebra) bindings[4]
                , (Zebra) bindings[3]
                , (Zebra) bindings[7]
                , (Zebra) bindings[6]
                , (Zebra) bindings[10]
        );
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

    /**
     * Returns false for every id because the layout declares no variables. A caller that sets one
     * gets no error, only a false result.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
