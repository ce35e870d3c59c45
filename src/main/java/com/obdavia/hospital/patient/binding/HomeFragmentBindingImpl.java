/*
 * Builds the home screen binding from an inflated view tree whose root is a RelativeLayout. The
 * public constructor has the tree scanned into a 23-slot array, the private one casts each slot
 * into the matching base field, and invalidateAll then marks the binding dirty and asks for a
 * rebind. invalidateAll, hasPendingBindings and executeBindings share the flag word under the
 * instance lock; there are no variables or observed fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding{

    private static final IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;

    static{
        // Assigns slots 1 to 22 to the layout's view ids; slot 0 holds the root, which is why 23
        // slots are requested. Adding a view means a new id here, a larger slot count and a
        // matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.tv_fj, 5);
        sViewsWithIds.put(R.id.srl, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.ts, 8);
        sViewsWithIds.put(R.id.tv_more_notice, 9);
        sViewsWithIds.put(R.id.iv_advice, 10);
        sViewsWithIds.put(R.id.rl_hospital_guide, 11);
        sViewsWithIds.put(R.id.tv_guide, 12);
        sViewsWithIds.put(R.id.tv_guide_des, 13);
        sViewsWithIds.put(R.id.iv_tel, 14);
        sViewsWithIds.put(R.id.vp, 15);
        sViewsWithIds.put(R.id.iv_mango, 16);
        sViewsWithIds.put(R.id.zr_ysfc, 17);
        sViewsWithIds.put(R.id.rv_ysfc, 18);
        sViewsWithIds.put(R.id.iv_yyxy, 19);
        sViewsWithIds.put(R.id.rv_doctor, 20);
        sViewsWithIds.put(R.id.zr_info, 21);
        sViewsWithIds.put(R.id.ar_info, 22);
    }


    // views
    private final RelativeLayout rootLayout;

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Passing 0 local fields means no observable objects are tracked. Each cast reads the slot
        // its id was given above, for example srl at slot 6 and vp at slot 15. The casts follow
        // the order the base constructor declares its parameters, not slot order.
        super(bindingComponent, root, 0
            , (com.melvarex.base.widget.rv.ARecyclerView)bindings[22]
            , (com.youth.banner.Banner)bindings[7]
            , (android.widget.ImageView)bindings[10]
            , (android.widget.ImageView)bindings[16]
            , (android.widget.ImageView)bindings[14]
            , (android.widget.ImageView)bindings[4]
            , (android.widget.ImageView)bindings[19]
            , (android.widget.LinearLayout)bindings[2]
            , (android.widget.RelativeLayout)bindings[11]
            , (android.widget.RelativeLayout)bindings[1]
            , (com.melvarex.base.widget.rv.ARecyclerView)bindings[20]
            , (com.melvarex.base.widget.rv.ZRecyclerView)bindings[18]
            , (android.support.v4.widget.SwipeRefreshLayout)bindings[6]
            , (android.widget.TextSwitcher)bindings[8]
            , (android.widget.TextView)bindings[5]
            , (android.widget.TextView)bindings[12]
            , (android.widget.TextView)bindings[13]
            , (android.widget.TextView)bindings[9]
            , (android.widget.TextView)bindings[3]
            , (android.support.v4.view.ViewPager)bindings[15]
            , (com.melvarex.base.widget.Zebra)bindings[21]
            , (com.melvarex.base.widget.Zebra)bindings[17]
            );
    // Slot 0 is the root view. Its tag is cleared, and setRootTag stores this binding on it so the
    // binding can be found from the root.
    rootLayout = (RelativeLayout)bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
            invalidateAll();
            }

    /**
     * Sets a nonzero flag under the lock before requestRebind, so the rebind pass it schedules and
     * any hasPendingBindings call see pending work.
     */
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
