/*
 * Binds one drug row: a LmjDrugBean set through setDrug or setVariable is copied into four
 * TextViews, with gg to specText, dw to unitText, mc to nameText and lsj to priceText. The
 * constructor locates the views with mapBindings, hands them to DrugItemBindingBase and calls
 * invalidateAll, which schedules the first executeBindings pass. Setters and invalidateAll mark
 * bits in mDirtyFlags under the object lock. executeBindings takes and clears that mask under the
 * same lock, then updates the views outside it.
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
import com.obdavia.hospital.patient.bean.LmjDrugBean;
import com.melvarex.base.BR;

public class DrugItemBinding2 extends DrugItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the two views found by id, tv and tv_a, to slots 5 and 6. Slots 1 to 4 are found by
     * their layout tags and slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;

    /**
     * Bit 0x1 marks a new drug and bit 0x2 a full invalidation. The all-ones start value is
     * overwritten with 0x2 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public DrugItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6, must cover every tagged view and every viewsWithIds entry, or
        // mapBindings has no room for them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private DrugItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0, (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings used to find these views. labelText and
        // altLabelText are left alone because they were located by id.
        this.specText.setTag(null);
        this.unitText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdavia.hospital.patient.bean.LmjDrugBean drug = this.drug;
        java.lang.String drugMc = null;
        java.lang.String drugLsj = null;
        java.lang.String drugDw = null;
        java.lang.String drugGg = null;

        // Either bit, 0x1 from setDrug or 0x2 from invalidateAll, triggers a full refresh. With a
        // null drug all four strings stay null, so the four views are set to null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (drug != null) {
                    // read drug.mc
                    drugMc = drug.mc;
                    // read drug.lsj
                    drugLsj = drug.lsj;
                    // read drug.dw
                    drugDw = drug.dw;
                    // read drug.gg
                    drugGg = drug.gg;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.specText, drugGg);
            TextViewBindingAdapter.setText(this.unitText, drugDw);
            TextViewBindingAdapter.setText(this.nameText, drugMc);
            TextViewBindingAdapter.setText(this.priceText, drugLsj);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings, and again after setDrug
                // until the next pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1 bit, which changes nothing because
            // 0x2 alone passes the same 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv, 5);
        viewsWithIds.put(R.id.tv_a, 6);
    }

    @Override
    public void setDrug(LmjDrugBean drug) {
        this.drug = drug;
        synchronized (this) {
            // The flag is set before notifying and requesting a rebind, so the scheduled pass sees
            // the new drug.
            mDirtyFlags |= 0x1L;
        }
        // property id of the bound variable
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted, and a value of another type throws ClassCastException.
        // Returning false tells the caller the id is not a variable of this layout.
        if (BR.bean == variableId) {
            setDrug((LmjDrugBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable local fields, so no field change can trigger a
        // rebind here.
        return false;
    }
}
