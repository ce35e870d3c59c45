/*
 * Turns an inflated coin header layout into a CoinHeaderBinding. It resolves seven ids through a
 * static slot table, casts each slot to its widget type and stores it in the parent. From then on
 * it only manages a dirty flag, because setVariable and onFieldChange refuse everything, so a
 * rebind clears state without updating any view.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class CoinHeaderBindingImpl extends CoinHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a layout id with a slot in the array that mapBindings returns.
     * R.id.rl_coin_detail maps to slot 2 and becomes detailLayout, while R.id.rl_qd maps to slot 5
     * and becomes signInLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.rl_coin_detail, 2);
        viewIdMap.put(R.id.iv, 3);
        viewIdMap.put(R.id.tv_total_coin, 4);
        viewIdMap.put(R.id.rl_qd, 5);
        viewIdMap.put(R.id.tv_add_coin, 6);
        viewIdMap.put(R.id.tv_today, 7);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public CoinHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8
                , sIncludes
                , viewIdMap));
    }
    private CoinHeaderBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
            ) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (TitleBar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        // Slot 0 holds the root, which must be a LinearLayout or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        
        
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view, after the root's own tag was cleared,
        // so the view can later be mapped back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
