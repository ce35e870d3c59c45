/*
 * Binds a list layout with a title bar, a pull-to-refresh list and a confirm text to
 * RefreshListBindingBase. mapBindings fills a 5-slot array with the root and four id-mapped views,
 * and the private constructor casts them by position. dirtyFlags, guarded by this object's lock,
 * is the only state, set by invalidateAll() and cleared by executeBindings().
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class RefreshListBinding3 extends RefreshListBindingBase {

    /**
     * No included layouts; mapBindings receives null.
     */
    private static final IncludedLayouts bindingComponent = null;

    /**
     * Maps each view id to its slot; slot 0 is the root, so the ids use 1 to 4.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.srl, 2);
        viewIdMap.put(R.id.rv, 3);
        viewIdMap.put(R.id.tv_sure, 4);
    }

    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public RefreshListBinding3(DataBindingComponent component, View view) {
        // 5 slots: the root plus four mapped ids.
        this(component, view, mapBindings(component, view, 5, bindingComponent, viewIdMap));
    }

    private RefreshListBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // srl maps to 2 and is cast to SwipeRefreshLayout, which the base stores as refreshLayout.
        // rv at 3 becomes recyclerView.
        super(component, view, 0, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TitleBar) bindings[1], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        // Slot 0 is the root; the cast assumes a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set; executeBindings() is what resets it to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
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
