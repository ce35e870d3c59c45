/*
 * Builds a RecyclerTitleBinding from an inflated tree. mapBindings fills a 4-slot array, placing
 * the root at index 0 and the title bar, refresh layout and list at the indices views_id gives,
 * and the private constructor casts them into the base fields. Construction ends with
 * invalidateAll(), so the binding reports pending work until executeBindings() clears the dirty
 * flag word.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RecyclerTitleBindingImpl extends RecyclerTitleBinding {


    private static final IncludedLayouts includes = null;

    private static final SparseIntArray views_id = new SparseIntArray();
    private long dirtyFields = -1;
    private final LinearLayout rootLayout;

    static {
        views_id.put(R.id.title_bar,1);
        views_id.put(R.id.srl,2);
        views_id.put(R.id.rv,3);
    }
    public RecyclerTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: three mapped IDs plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, views_id));
    }
    private RecyclerTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, which takes the list first, so index 3
        // comes before indices 2 and 1.
        super(bindingComponent, root, 0,(ZRecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings consumed before setRootTag binds the root to this
        // object.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
