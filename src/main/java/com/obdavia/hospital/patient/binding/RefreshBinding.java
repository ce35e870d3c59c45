/*
 * Maps a LinearLayout-rooted refresh list layout onto RefreshBaseBinding. One mapBindings pass
 * fills four slots, slots 1 to 3 go to the base class, and slot 0 is stored as the root. No
 * variables or observed fields exist, so the flags only record a pending rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RefreshBinding extends RefreshBaseBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.srl, 2);
        viewIds.put(R.id.rv, 3);
    }

    private final LinearLayout rootLayout;

    public RefreshBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are the root plus title_bar, srl and rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private RefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the recycler first, so slot 3 leads and slot 1 (title_bar)
        // comes last.
        super(bindingComponent, root, 0
                , (ZRecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Writes 0x1 over the initial -1 and requests a rebind.
        invalidateAll();
    }

    /**
     * All bits are set until invalidateAll writes 0x1. hasPendingBindings() stays true until executeBindings() resets the flags
     * to zero.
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
            // Clearing the flags inside the lock makes hasPendingBindings() false until the next
            // invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
