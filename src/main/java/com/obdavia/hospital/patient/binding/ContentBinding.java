/*
 * Maps a LinearLayout-rooted layout onto ContentBaseBinding. A single mapBindings pass fills a
 * nine-slot array, slots 1 to 8 go to the base class as typed views, and slot 0 is kept as the
 * root. The binding has no variables or observed fields, so its flags only signal that a rebind
 * was requested.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class ContentBinding extends ContentBaseBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Slots follow the layout's id order, from title_bar at 1 to rv at 8, with 0 left for the
     * root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.zi_name, 2);
        viewIds.put(R.id.zr_sex, 3);
        viewIds.put(R.id.zi_age, 4);
        viewIds.put(R.id.zi_tel, 5);
        viewIds.put(R.id.zi_hospital, 6);
        viewIds.put(R.id.et_content, 7);
        viewIds.put(R.id.rv, 8);
    }

    private final LinearLayout rootLayout;

    public ContentBinding(DataBindingComponent bindingComponent, View root) {
        // Size 9 is the eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private ContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // et_content in slot 7 is cast to TextView to match the base field. The Zebra slots are
        // placed by field name, so zi_age (4) precedes zi_hospital (6), which precedes zi_name
        // (2).
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (ZRecyclerView) bindings[8]
                , (TitleBar) bindings[1]
                , (Zebra) bindings[4]
                , (Zebra) bindings[6]
                , (Zebra) bindings[2]
                , (Zebra) bindings[5]
                , (Zebra) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and asks the framework to schedule executeBindings.
        invalidateAll();
    }

    /**
     * All ones at first. Any nonzero value keeps hasPendingBindings() returning true until executeBindings() clears it.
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
            dirtyFlags = this.dirtyFlags;
            // After this reset hasPendingBindings() is false; there are no bound expressions to
            // apply.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
