/*
 * Maps the settings layout onto SettingsBaseBinding. mapBindings fills a ten-slot array in one
 * walk, the private constructor casts slots 1 to 9 into the base class, and slot 0 is kept as the
 * root LinearLayout. The layout has no variables or observed fields, so the flag methods only
 * track a requested rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class SettingsBinding extends SettingsBaseBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Ids take slots 1 to 9 in layout order, and slot 0 is left for the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.zr_reset_pwd, 2);
        viewIds.put(R.id.zr_about_me, 3);
        viewIds.put(R.id.rl_upgrade, 4);
        viewIds.put(R.id.view_version, 5);
        viewIds.put(R.id.tv_version, 6);
        viewIds.put(R.id.zr_fade_back, 7);
        viewIds.put(R.id.zr_contact_me, 8);
        viewIds.put(R.id.zr_quit, 9);
    }

    private final LinearLayout rootLayout;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are the nine mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's name order, so rl_upgrade from slot 4 leads and
        // zr_reset_pwd from slot 2 comes last. view_version in slot 5 is cast only to View.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[4]
                , (TitleBar) bindings[1]
                , (TextView) bindings[6]
                , (View) bindings[5]
                , (Zebra) bindings[3]
                , (Zebra) bindings[8]
                , (Zebra) bindings[7]
                , (Zebra) bindings[9]
                , (Zebra) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so the 0x2 written here replaces -1 before the
        // first rebind.
        invalidateAll();
    }

    /**
     * All bits are set until invalidateAll narrows them. Any nonzero value makes hasPendingBindings() return true.
     */
    private long dirtyFlags = -1L;

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Called after the lock is released.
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
            // Zeroing inside the lock makes hasPendingBindings() false until invalidateAll runs
            // again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since none are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
