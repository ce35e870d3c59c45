/*
 * Builds an OrderListBinding3 from an inflated root. mapBindings walks the tree into an 8-slot
 * array using viewIdMap. The private constructor casts slots 1 to 7 into the parent's fields and
 * keeps slot 0 as the root LinearLayout. With no variables or observed fields, the binding cycle
 * reduces to setting mDirtyFlags in invalidateAll and clearing it in executeBindings, each under
 * the object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class OrderListBindingImpl2 extends OrderListBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each id to a slot; for example, R.id.rl_empty goes to slot 6, which the constructor
     * passes on as emptyLayout.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.srl, 2);
        viewIdMap.put(R.id.rv, 3);
        viewIdMap.put(R.id.tv_cx, 4);
        viewIdMap.put(R.id.tv_qy, 5);
        viewIdMap.put(R.id.rl_empty, 6);
        viewIdMap.put(R.id.tv_go, 7);
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll() replaces this with 0x2L.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public OrderListBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the seven mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private OrderListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 7 and 5 fill cxText, goText and qyText, in that order. These slot numbers come
        // from tv_cx, tv_go and tv_qy in viewIdMap.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (ZRecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TitleBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared, then setRootTag attaches this
        // binding to root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2L where some sibling bindings use 0x1L. hasPendingBindings() tests only for nonzero, so
            // either value reads as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit remains set, which holds from construction until executeBindings()
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps hasPendingBindings() and a concurrent markAllDirty
            // consistent with this call.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts no variable; returns false for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
