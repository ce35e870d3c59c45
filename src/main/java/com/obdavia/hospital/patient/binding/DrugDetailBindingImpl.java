/*
 * Binds an inflated drug detail layout to the DrugDetailBinding fields. The table maps ten ids to
 * slots 1 to 10, mapBindings fills an eleven-slot array, and the private constructor casts each
 * slot for the parent, keeping slot 0 as the root. Rebinding only clears a flag, because the class
 * takes no variables and observes no fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class DrugDetailBindingImpl extends DrugDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot order follows this table, not the fields. R.id.tv_price is slot 6 and
     * R.id.tv_origin_price is slot 7, and the constructor passes 7 before 6 because
     * originPriceText comes before priceText in the parent's parameters.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.iv_drug, 2);
        viewIdMap.put(R.id.tv_name, 3);
        viewIdMap.put(R.id.iv_otc, 4);
        viewIdMap.put(R.id.iv_medical_insurance, 5);
        viewIdMap.put(R.id.tv_price, 6);
        viewIdMap.put(R.id.tv_origin_price, 7);
        viewIdMap.put(R.id.tv_stock, 8);
        viewIdMap.put(R.id.tablayout, 9);
        viewIdMap.put(R.id.vp, 10);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public DrugDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven is the ten mapped ids plus the root slot; slot 10 holds the ViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11
                , sIncludes
                , viewIdMap));
    }
    private DrugDetailBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
            ) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TabLayout) bindings[9]
            , (TitleBar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (ViewPager) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        
        
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // requestRebind lets the base class schedule executeBindings instead of running it at
        // once, so several invalidations can collapse into one pass.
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
