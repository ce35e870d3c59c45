/*
 * Builds the header binding from an inflated tree rooted at a FrameLayout. The tree is scanned
 * into a seven-slot array, the slots are cast into the base fields, and the binding is then marked
 * dirty. A lock-guarded flag word links invalidateAll, hasPendingBindings and executeBindings,
 * while setVariable and onFieldChange accept nothing.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.obdavia.hospital.patient.R;

public class MainHeaderBindingImpl extends MainHeaderBinding{

    private static final IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;

    static{
        // Slots 1 to 6 go to the header's view ids and slot 0 goes to the root, giving the seven
        // slots requested below. For instance, iv_down lands in slot 4 and is passed as downIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.tv_hospital, 3);
        sViewsWithIds.put(R.id.iv_down, 4);
        sViewsWithIds.put(R.id.iv_new_message, 5);
        sViewsWithIds.put(R.id.tv_msg_count, 6);
    }


    // views
    private final FrameLayout rootLayout;

    public MainHeaderBindingImpl(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0, (android.widget.ImageView)bindings[4]
            , (android.widget.ImageView)bindings[5]
            , (android.widget.RelativeLayout)bindings[2]
            , (android.widget.TextView)bindings[3]
            , (android.widget.TextView)bindings[6]
            , (android.support.v4.view.ViewPager)bindings[1]
            );
    rootLayout = (FrameLayout)bindings[0];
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

    /**
     * Takes and clears the flags in one locked step, so after a pass hasPendingBindings reports
     * false until invalidateAll runs again.
     */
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
