/*
 * Renders a DxCoinDetailBean row. setItem, or setVariable with BR.bean, stores the bean, sets
 * dirty bit 0, notifies listeners and requests a rebind. executeBindings takes and clears the
 * flags; if bit 0 or bit 1 is set, it writes the bean's remark into a private remark view. The
 * time and value views are only located by id and receive no data here.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.DxCoinDetailBean;
import com.melvarex.base.BR;

public class DxCoinDetailBinding extends DxCoinDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
    }

    // bit 0: bound item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    /**
     * Kept private rather than in the base class. It is the only view this class writes.
     */
    private final TextView remarkView;

    public DxCoinDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DxCoinDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 comes from a binding tag rather than the id map, so its tag is cleared like the
        // root's.
        this.remarkView = (TextView) bindings[1];
        this.remarkView.setTag(null);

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
    public void setItem(DxCoinDetailBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DxCoinDetailBean item = mItem;
        java.lang.String itemRemark = null;

        // For example, flags of 0x1 after setItem give 0x1 & 0x3 = 0x1, so remark is read. A null
        // bean leaves itemRemark null and the view empty.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                itemRemark = item.remark;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, itemRemark);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the current bean unchanged.
        if (BR.bean == variableId) {
            setItem((DxCoinDetailBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
