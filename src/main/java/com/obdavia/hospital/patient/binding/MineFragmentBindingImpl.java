/*
 * Builds the profile screen binding from an inflated tree rooted at a RelativeLayout. The public
 * constructor has the tree scanned into a twenty-slot array, the private constructor casts each
 * slot into its base field, and invalidateAll marks the binding dirty and requests a rebind. Only
 * invalidateAll, hasPendingBindings and executeBindings read or write the flag word, always under
 * the instance lock, and no variables or observed fields exist.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;

public class MineFragmentBindingImpl extends MineFragmentBinding{

    private static final IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;

    static{
        // Gives the layout's nineteen view ids slots 1 to 19, leaving slot 0 for the root. The
        // slot count of 20 below is that total plus one, so each new id needs both a higher count
        // and a cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zr_my_family, 1);
        sViewsWithIds.put(R.id.zr_sport, 2);
        sViewsWithIds.put(R.id.zr_invite, 3);
        sViewsWithIds.put(R.id.rl_dxb, 4);
        sViewsWithIds.put(R.id.iv_portrait, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_qd, 7);
        sViewsWithIds.put(R.id.tv_qd, 8);
        sViewsWithIds.put(R.id.tv_add_health_record, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.rv, 11);
        sViewsWithIds.put(R.id.zr_apply, 12);
        sViewsWithIds.put(R.id.zr_scan, 13);
        sViewsWithIds.put(R.id.zr_share, 14);
        sViewsWithIds.put(R.id.zr_help, 15);
        sViewsWithIds.put(R.id.zr_update_pwd, 16);
        sViewsWithIds.put(R.id.zr_about_me, 17);
        sViewsWithIds.put(R.id.zr_check_upgrade, 18);
        sViewsWithIds.put(R.id.zr_quit, 19);
    }


    // views
    private final RelativeLayout rootLayout;

    public MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Each cast takes the slot its id was given above; for example, zr_quit at 19 goes to
        // quitItem and rl_dxb at 4 goes to dxbItem. A slot the scan left unfilled is null, and
        // that null is stored in the field.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView)bindings[5]
            , (android.widget.LinearLayout)bindings[7]
            , (com.melvarex.base.widget.ImageText)bindings[4]
            , (android.support.v7.widget.RecyclerView)bindings[11]
            , (android.widget.TextView)bindings[9]
            , (android.widget.TextView)bindings[6]
            , (android.widget.TextView)bindings[8]
            , (android.widget.TextView)bindings[10]
            , (com.melvarex.base.widget.Zebra)bindings[17]
            , (com.melvarex.base.widget.Zebra)bindings[12]
            , (com.melvarex.base.widget.Zebra)bindings[18]
            , (com.melvarex.base.widget.Zebra)bindings[15]
            , (com.melvarex.base.widget.ImageText)bindings[3]
            , (com.melvarex.base.widget.ImageText)bindings[1]
            , (com.melvarex.base.widget.Zebra)bindings[19]
            , (com.melvarex.base.widget.Zebra)bindings[13]
            , (com.melvarex.base.widget.Zebra)bindings[14]
            , (com.melvarex.base.widget.ImageText)bindings[2]
            , (com.melvarex.base.widget.Zebra)bindings[16]
            );
    rootLayout = (RelativeLayout)bindings[0];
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
     * Swaps the flags to zero under the lock, so hasPendingBindings returns false until the next
     * invalidateAll.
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

    /**
     * No layout variables exist, so every id is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
