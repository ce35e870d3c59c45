/*
 * Binds a navigation layout with a LinearLayout root. mapBindings fills a seven-slot array from
 * the id table. The private constructor casts slots 1 to 6 to a FrameLayout, an ImageView, a
 * RelativeLayout, a ZRecyclerView and two plain Views, and passes them to MapListBinding. It then
 * clears the root's tag and attaches this binding. There are no variables, so only a pending flag
 * is tracked.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class MallNavBinding extends MapListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The six ids map to slots 1 to 6, with slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.rv_nav, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.rl_mall, 4);
        sViewsWithIds.put(R.id.iv_center, 5);
        sViewsWithIds.put(R.id.v4, 6);
    }

    // views
    private final LinearLayout mRoot;

    public MallNavBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MallNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order: fl (1), iv_center (5), rl_mall (4), rv_nav (2), v1
        // (3), v4 (6). The parent constructor's parameter positions decide which view fills which
        // role, and a wrong type throws ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (ZRecyclerView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[6]
            );
        // initialize components
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);

        // Attaches this binding to the root after its plain tag was cleared.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a pending pass. requestRebind schedules executeBindings, which sets the
            // flags back to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means no concurrent invalidateAll is lost.
        // Nothing is bound, so no view changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted. False tells the caller the variable was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
