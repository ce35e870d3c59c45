/*
 * Builds the swipe-and-list binding for a layout whose root is a LinearLayout. Mapping fills three
 * slots, the private constructor casts slot 2 to the recycler and slot 1 to the refresh layout,
 * and invalidateAll then marks the binding dirty. hasPendingBindings and executeBindings share
 * that flag word under the instance lock, and setVariable and onFieldChange always return false.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RecyclerSwipeBindingImpl extends RecyclerSwipeBinding{

    private static final IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }


    // views
    private final LinearLayout rootLayout;

    public RecyclerSwipeBindingImpl(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The casts follow the base parameter order, recycler first, even though the refresh
        // layout was given the lower slot.
        super(bindingComponent, root, 0, (ZRecyclerView)bindings[2], (SwipeRefreshLayout)bindings[1]);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, since both the initial value
     * and invalidateAll leave the word nonzero.
     */
    @Override public boolean hasPendingBindings(){
        synchronized(this) {
            if(mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override protected void executeBindings(){
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
