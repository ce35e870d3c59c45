/*
 * Builds a RecyclerCommitBinding by letting mapBindings walk the inflated tree once into a 6-slot
 * array. views_id places the five named views at indices 1 to 5, and the root goes at 0. The
 * private constructor casts those slots into the base fields and then starts a rebind. Afterward
 * the only state is the dirty flag word, which invalidateAll() sets, hasPendingBindings() tests
 * and executeBindings() clears.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ARecyclerView;

public class RecyclerCommitBindingImpl extends RecyclerCommitBinding {


    private static final IncludedLayouts includes = null;

    private static final SparseIntArray views_id = new SparseIntArray();
    private long dirtyFields = -1;
    private final LinearLayout rootLayout;

    static {
        views_id.put(R.id.title_bar,1);
        views_id.put(R.id.srl,2);
        views_id.put(R.id.ar,3);
        views_id.put(R.id.ll_commit,4);
        views_id.put(R.id.bt_commit,5);
    }
    public RecyclerCommitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: five mapped IDs plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, views_id));
    }
    private RecyclerCommitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(ARecyclerView) bindings[3], (Button) bindings[5], (LinearLayout) bindings[4]
        , (SwipeRefreshLayout) bindings[2], (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapBindings has used it, then setRootTag ties
        // the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFields = 0x2L;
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
        // No variables exist, so every ID is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
