/*
 * Maps a LinearLayout-rooted editing layout onto EditBaseBinding. mapBindings fills a nine-slot
 * array in one pass, the private constructor hands slots 1 to 8 to the base class, and slot 0
 * becomes the root. With no variables or observed fields, the flag methods only report whether a
 * rebind was requested.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class EditBinding extends EditBaseBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Each id gets a distinct slot from 1 to 8, and slot 0 holds the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.zi_name, 2);
        viewIds.put(R.id.zr_sex, 3);
        viewIds.put(R.id.zi_age, 4);
        viewIds.put(R.id.zi_tel, 5);
        viewIds.put(R.id.et_content, 6);
        viewIds.put(R.id.rv, 7);
        viewIds.put(R.id.tv_sure, 8);
    }

    private final LinearLayout rootLayout;

    public EditBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are the eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private EditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zi_ ids are cast to ZebraInputLayout while zr_sex in slot 3 is cast to Zebra.
        // tv_sure from slot 8 becomes the TextView. A layout that uses another class for any of
        // these throws ClassCastException.
        super(bindingComponent, root, 0
                , (EditText) bindings[6]
                , (RecyclerView) bindings[7]
                , (TitleBar) bindings[1]
                , (TextView) bindings[8]
                , (ZebraInputLayout) bindings[4]
                , (ZebraInputLayout) bindings[2]
                , (ZebraInputLayout) bindings[5]
                , (Zebra) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the 0x1 written here is the state the first rebind
        // sees.
        invalidateAll();
    }

    /**
     * All ones until invalidateAll writes 0x1. Any nonzero value makes hasPendingBindings() return true.
     */
    private long dirtyFlags = -1L;

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The request is made after the lock is released.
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
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags in one locked step leaves hasPendingBindings() false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
