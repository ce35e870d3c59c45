/*
 * Builds the banner-and-web binding from a view tree rooted at a LinearLayout. The public
 * constructor has the tree scanned into three slots, and the private one casts slot 1 to the
 * Banner and slot 2 to the WebView before marking the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one flag word under the instance lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.youth.banner.Banner;

public class BannerWebBindingImpl extends BannerWebBinding{

    private static final IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;

    static{
        // Slot 0 is kept for the root, so the two ids here plus the root make the three slots
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.wb, 2);
    }


    // views
    private final LinearLayout rootLayout;

    public BannerWebBindingImpl(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BannerWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0, (Banner)bindings[1], (WebView)bindings[2]);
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
     * Reports pending until the first executeBindings, because the flag word starts nonzero and
     * invalidateAll also leaves it nonzero.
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
