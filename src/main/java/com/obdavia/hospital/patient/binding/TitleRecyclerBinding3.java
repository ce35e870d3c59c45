/*
 * Locates the views of a screen with a TitleBar, two recycler views, a SwipeRefreshLayout and five
 * TextViews, and passes them to ListBinding4; it binds no data. The root LinearLayout is slot 0,
 * found by tag, and nine views come from the ids in viewsWithIds. The dirty flag only records that
 * the first pass is pending: executeBindings clears it without touching any view. setVariable
 * rejects every id.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class TitleRecyclerBinding3 extends ListBinding4 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public TitleRecyclerBinding3(DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9, hold the root plus the nine ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    /**
     * Arguments follow ListBinding4's parameter order, not slot order: rv, rv1, srl, title_bar,
     * tv1, tv_bz, tv2, tv4, tv3. As a result, tv4 (slot 9) is passed before tv3 (slot 8).
     */
    private TitleRecyclerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv1 to tv4 are the four period tabs (title, footer, action, empty in the screen's order)
        // and tv_bz the standards text under them.
        super(bindingComponent, root,
                0, (ZRecyclerView) bindings[5]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[4]
                , (TitleBar) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.tv_bz, 2);
        viewsWithIds.put(R.id.rv1, 3);
        viewsWithIds.put(R.id.srl, 4);
        viewsWithIds.put(R.id.rv, 5);
        viewsWithIds.put(R.id.tv1, 6);
        viewsWithIds.put(R.id.tv2, 7);
        viewsWithIds.put(R.id.tv3, 8);
        viewsWithIds.put(R.id.tv4, 9);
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
