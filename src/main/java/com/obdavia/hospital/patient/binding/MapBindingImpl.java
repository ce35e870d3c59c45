/*
 * Builds the MapAddressBinding view holder. mapBindings collects five slots (the root, a title
 * bar, two text views and a Baidu MapView), and the private constructor casts them and forwards
 * them in the parent's parameter order. After tagging the root, the constructor invalidates so
 * that a rebind is queued. There are no variables, so that rebind only clears the dirty flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class MapBindingImpl extends MapAddressBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // tv_address and tv_laten land in slots 2 and 3 and reach the parent as its third and
        // fourth arguments; mv, in slot 4, is passed first.
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.tv_address, 2);
        viewIds.put(R.id.tv_laten, 3);
        viewIds.put(R.id.mv, 4);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() returns true until executeBindings() clears it. The constructor replaces
     * it with 0x2 through markDirtyAndRebind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public MapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private MapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A MapView in slot 4 is required; any other view type there throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (com.baidu.mapapi.map.MapView) bindings[4]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites whatever bits were pending, including the initial -1; requestRebind()
            // then schedules executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
