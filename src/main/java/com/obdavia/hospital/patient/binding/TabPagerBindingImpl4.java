/*
 * Builds the tab-and-pager binding for a layout rooted at a LinearLayout. Mapping fills three
 * slots, slot 1 is cast to the TabLayout and slot 2 to the ViewPager, and the root's tag is
 * cleared and the binding stored on the root. invalidateAll then schedules a rebind, and a flag
 * word under the instance lock tracks pending work.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class TabPagerBindingImpl4 extends TabPagerBinding8{

    private static final IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }


    // views
    private final LinearLayout rootLayout;

    public TabPagerBindingImpl4(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The casts throw ClassCastException if the layout's tl or vp view is not of the expected
     * type, so changing a view's class in the layout needs the matching field type changed too.
     */
    private TabPagerBindingImpl4(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0, (android.support.design.widget.TabLayout)bindings[1], (android.support.v4.view.ViewPager)bindings[2]);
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
