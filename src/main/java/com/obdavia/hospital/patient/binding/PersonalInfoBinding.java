/*
 * Maps the patient details layout onto PersonalInfoBaseBinding. mapBindings walks the tree once
 * into a twenty-slot array, the private constructor casts slots 1 to 19 into the base constructor,
 * and slot 0 is kept as the root LinearLayout. The layout binds no variables, so the dirty flags
 * only mark that a rebind was requested and executeBindings clears them.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class PersonalInfoBinding extends PersonalInfoBaseBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Ids take slots 1 to 19 in layout order, and ll_docotr in slot 9 is the view later stored as
     * llDoctor.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.zi_name, 2);
        viewIds.put(R.id.zi_sex, 3);
        viewIds.put(R.id.zi_age, 4);
        viewIds.put(R.id.zi_tel, 5);
        viewIds.put(R.id.zr_choose_hospital, 6);
        viewIds.put(R.id.tv_me, 7);
        viewIds.put(R.id.tv_doc, 8);
        viewIds.put(R.id.ll_docotr, 9);
        viewIds.put(R.id.ll_me, 10);
        viewIds.put(R.id.rv, 11);
        viewIds.put(R.id.zr_voice, 12);
        viewIds.put(R.id.ll_voice, 13);
        viewIds.put(R.id.iv_voice, 14);
        viewIds.put(R.id.tv_voice_length, 15);
        viewIds.put(R.id.iv_delete, 16);
        viewIds.put(R.id.et_remark, 17);
        viewIds.put(R.id.zr_cost, 18);
        viewIds.put(R.id.bt_commit, 19);
    }

    private final LinearLayout rootLayout;

    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots are the nineteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIds));
    }

    private PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's name order, not slot order, so bt_commit from slot 19
        // comes first and zr_voice from slot 12 last. zi_sex in slot 3 is cast to Zebra while the
        // other zi_ slots are ZebraInputLayout.
        super(bindingComponent, root, 0
                , (Button) bindings[19]
                , (EditText) bindings[17]
                , (ImageView) bindings[16]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[13]
                , (RecyclerView) bindings[11]
                , (TitleBar) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                , (ZebraInputLayout) bindings[4]
                , (ZebraInputLayout) bindings[2]
                , (Zebra) bindings[3]
                , (ZebraInputLayout) bindings[5]
                , (Zebra) bindings[6]
                , (Zebra) bindings[18]
                , (Zebra) bindings[12]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has set -1 by now. This call writes 0x1 and schedules the first
        // rebind.
        invalidateAll();
    }

    /**
     * Starts as all ones. invalidateAll sets 0x1, and hasPendingBindings() stays true until executeBindings() clears the flags.
     */
    private long dirtyFlags = -1L;

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        synchronized (this) {
            // Snapshot and reset happen under one lock, so hasPendingBindings() turns false only
            // once the flags are taken.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means no observable change is tracked.
        return false;
    }
}
