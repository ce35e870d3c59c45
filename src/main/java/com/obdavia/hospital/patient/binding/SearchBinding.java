/*
 * Maps a search screen layout onto SearchListBinding3. mapBindings fills a seven-slot array, and
 * the private constructor passes the six mapped views (search box, delete and search icons,
 * wrapper, list and title bar) up and keeps slot 0 as the root. No variables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear the pending flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class SearchBinding extends SearchListBinding3 {

    private static final IncludedLayouts includes = null;

    /**
     * Assigns title_bar to rv the slots 1 to 6, leaving 0 for the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.rl_wrapper, 2);
        viewIds.put(R.id.iv_search, 3);
        viewIds.put(R.id.et_info, 4);
        viewIds.put(R.id.iv_delete, 5);
        viewIds.put(R.id.rv, 6);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // Size 7 is the six mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: et_info from slot
        // 4 comes first and title_bar from slot 1 comes last.
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (ZRecyclerView) bindings[6]
                , (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the 0x2 it writes becomes the state before the
        // first rebind.
        invalidateAll();
    }

    /**
     * The flag is written inside the lock, so hasPendingBindings() and executeBindings() never see a half-written long.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // requestRebind is called once the lock is released.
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
            // Taking and zeroing the flags together leaves no window where a set flag is cleared
            // unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
