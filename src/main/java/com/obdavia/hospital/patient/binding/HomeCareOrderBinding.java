/*
 * Binds a home-care order row. setHomeCareOrder stores the bean and sets bit 0x1 of mDirtyFlags,
 * and executeBindings writes its service type and order number into their views. invalidateAll
 * sets bit 0x2, either bit triggers the writes, and the mask is read and cleared under
 * synchronized(this). The pay, state, time and go views are mapped but not filled here.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.HomeCareOrderBean;
import com.melvarex.base.BR;

public class HomeCareOrderBinding extends HomeCareOrderBaseBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes		 = null;
    private static final SparseIntArray sViewsWithIds 	 = new SparseIntArray();

    private long mDirtyFlags = -1L;

    /**
     * The root layout is kept only here, since the base type has no field for it.
     */
    private final LinearLayout rootLayout;

    static {
        // Six views are found by id into slots 3 to 8. Slots 0 to 2 (root, service type, order
        // number) come from binding tags.
        sViewsWithIds.put(R.id.ll_pay, 3);
        sViewsWithIds.put(R.id.tv_pay, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.ll_time, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_go, 8);
    }

    public HomeCareOrderBinding(DataBindingComponent bindingComponent, View root) {

        // Index 8 is the highest read, so nine slots are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeCareOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 3 pay layout, 6 time layout, 8 go, 1 service type, 2 order number, 4 pay,
        // 5 state, 7 time.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        this.rootLayout= (LinearLayout) bindings[0];
        // Only the three tag-found views have binding tags to clear.
        this.rootLayout.setTag(null);
        this.serviceTypeView.setTag(null);
        this.orderNumberView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 sits inside the 0x3 mask, so the next pass rewrites both texts.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    static final long FLAG_homeCareOrder = 0x1L;

    @Override
    public void setHomeCareOrder(HomeCareOrderBean homeCareOrder) {
        this.homeCareOrder = homeCareOrder;

        synchronized(this) {
            // Example: 2 OR 1 = 3, and the pass reads 3, writes both texts, and the mask returns
            // to 0.
            mDirtyFlags |= FLAG_homeCareOrder;
        }
        // BR id of the bound variable
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeCareOrderServiceType = null;
        java.lang.String homeCareOrderOrderNumber = null;
        HomeCareOrderBean homeCareOrder = this.homeCareOrder;
        // the variable changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // A null order leaves both strings null, so both views are emptied.
            if (homeCareOrder != null) {
                homeCareOrderServiceType= homeCareOrder.serviceType;
                homeCareOrderOrderNumber= homeCareOrder.orderNumber;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.serviceTypeView, homeCareOrderServiceType);
            TextViewBindingAdapter.setText(this.orderNumberView, homeCareOrderOrderNumber);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setHomeCareOrder((HomeCareOrderBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
