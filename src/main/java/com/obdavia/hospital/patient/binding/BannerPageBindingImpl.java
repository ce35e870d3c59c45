/*
 * Builds the banner page binding from an inflated view tree. The static table maps each view id to
 * a slot, the public constructor has the base class fill an array from that table, and the private
 * constructor casts the slots into the parent's fields. After that the binding only tracks a
 * pending-rebind flag, because it accepts no variables and watches no fields, so executeBindings
 * has nothing to write.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.youth.banner.Banner;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class BannerPageBindingImpl extends BannerPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 holds the root layout. For example, R.id.banner goes
     * to slot 2, which the private constructor casts to Banner.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.banner, 2);
        viewIdMap.put(R.id.tv_intro, 3);
        viewIdMap.put(R.id.zr_price, 4);
        viewIdMap.put(R.id.tv_jhpay_intro, 5);
        viewIdMap.put(R.id.bt_ty, 6);
        viewIdMap.put(R.id.rv, 7);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public BannerPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 8 is one root slot plus the seven mapped ids, so adding an id needs both
        // a larger size and a new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8
                , sIncludes
                , viewIdMap));
    }
    private BannerPageBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
            ) {
        super(bindingComponent, root, 0
            , (Banner) bindings[2]
            , (Button) bindings[6]
            , (RecyclerView) bindings[7]
            , (TitleBar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (Zebra) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        
        
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true. Both the initial -1 and this
            // 0x2 mean a rebind is pending until executeBindings resets the flag to 0.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
