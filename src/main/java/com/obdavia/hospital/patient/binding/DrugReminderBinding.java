/*
 * Shows one DrugReminderBean in a reminder row. setItem, or setVariable with BR.drug, stores the
 * bean, ORs dirty bit 0 into the flags, notifies listeners and requests a rebind. executeBindings
 * then takes and clears the flags under the lock; when bit 0 or bit 1 is set, it writes doctor,
 * drugName, rate and time into their text views. Only the icon is found by id, and the text views
 * are located through binding tags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.DrugReminderBean;
import com.melvarex.base.BR;

public class DrugReminderBinding extends DrugReminderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The only id-mapped view: the icon image goes to slot 5, the last slot of the six-slot
        // array.
        sViewsWithIds.put(R.id.iv, 5);
    }

    // bit 0: bound item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public DrugReminderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DrugReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tag-placed slots give doctorView 4, drugNameView 1, rateView 3 and timeView 2.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (TextView) bindings[4]
                , (TextView) bindings[1], (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // iconView is not listed here because it was found by id, not by tag.
        this.doctorView.setTag(null);
        this.drugNameView.setTag(null);
        this.rateView.setTag(null);
        this.timeView.setTag(null);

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
    public void setItem(DrugReminderBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // Set inside the lock, so a concurrent executeBindings either sees this bit or leaves
            // it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRate = null;
        java.lang.String itemDrugName = null;
        java.lang.String itemTime = null;
        DrugReminderBean item = mItem;
        java.lang.String itemDoctor = null;

        // For example, a fresh binding holds 0x2 and setItem makes it 0x3. Since 0x3 & 0x3 is
        // non-zero, the four strings are read, or stay null when the bean is null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                itemRate = item.rate;
                itemDrugName = item.drugName;
                itemTime = item.time;
                itemDoctor = item.doctor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.doctorView, itemDoctor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.drugNameView, itemDrugName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateView, itemRate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemTime);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.drug == variableId) {
            setItem((DrugReminderBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
