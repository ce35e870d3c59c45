/*
 * Binds the drug row layout without writing any data. mapBindings fills a ten-slot array from the
 * id map, the private constructor casts the slots into the base fields, and the dirty flag only
 * records that a rebind is pending until executeBindings clears it. setVariable and onFieldChange
 * return false for every input, so no outside value reaches these views through the binding.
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

public class DrugItemBinding extends DrugItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 follow the ids, and slot 0 is kept for the root RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_tag, 1);
        sViewsWithIds.put(R.id.iv_drug, 2);
        sViewsWithIds.put(R.id.tv_drug_name, 3);
        sViewsWithIds.put(R.id.price_linear, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_origin_price, 6);
        sViewsWithIds.put(R.id.iv_otc, 7);
        sViewsWithIds.put(R.id.iv_medical_insurance, 8);
        sViewsWithIds.put(R.id.tv_stock, 9);
    }

    // bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public DrugItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }


    private DrugItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are taken out of id order to match the base parameters: drugImageView is slot
        // 2, insurance 8, otc 7, tag 1 and priceLayout 4. After those come name 3, origin price 6,
        // price 5 and stock 9.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[8]
                , (ImageView) bindings[7], (ImageView) bindings[1]
                , (LinearLayout) bindings[4], (TextView) bindings[3]
                , (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[9]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so hasPendingBindings reports false after this pass.
        // No view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
