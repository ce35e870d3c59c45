/*
 * Builds the search binding from a tree whose root is the SmartRefreshLayout itself. Mapping fills
 * a six-slot array, slot 0 becomes srl rather than a separate root field, and the remaining slots
 * are cast into the other base fields. invalidateAll then marks the lock-guarded flag word dirty;
 * no variables or observed fields exist.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.obdavia.hospital.patient.R;

public class ScrollSearchBindingImpl extends ScrollSearchBinding{

    private static final IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;

    static{
        // Ids take slots 1 to 5 and the root takes slot 0, so six slots are requested. srl has no
        // entry here because it arrives through slot 0 as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msv, 1);
        sViewsWithIds.put(R.id.rl_wrapper, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_info, 4);
        sViewsWithIds.put(R.id.ll_wrapper, 5);
    }


    public ScrollSearchBindingImpl(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScrollSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0, (android.widget.TextView)bindings[4]
            , (android.widget.ImageView)bindings[3]
            , (android.widget.LinearLayout)bindings[5]
            , (com.melvarex.base.widget.MyScrollview)bindings[1]
            , (android.widget.RelativeLayout)bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout)bindings[0]
            );
    // Since srl is the root, its tag is cleared through the inherited field rather than through a
    // separate root reference.
    this.srl.setTag(null);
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
