/*
 * Binds one OptionValue to a row of a LinearLayout, a CheckBox and a TextView, showing the
 * option's name and checked state. setOptionValue, called directly or through setVariable, stores
 * the value, raises bit 0x1 under the object's lock and requests a rebind. executeBindings later
 * takes and clears the bits under the same lock and copies name and isCheck into the views.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.OptionValue;
import com.melvarex.base.BR;

public class CheckItemBinding extends CheckItemBindingBase {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so none of the three views is looked up by resource id; each slot of the bindings
     * array is filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new optionValue and bit 0x2 a full invalidation; any nonzero value means a
     * pass is pending. The constructor replaces the -1 start with 0x2.
     */
    private long dirtyFlags = -1;

    public CheckItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // The tags used to locate the views are cleared once the views are held in fields.
        this.checkBox.setTag(null);
        this.layoutOption.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Forces a first pass even if no option is ever set; with no option the box is unchecked
        // and the text is passed null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOptionValue(OptionValue optionValue) {
        // The field is written before the lock is taken, so the pass that follows sees this option
        // or a later one.
        this.optionValue = optionValue;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a bit raised while views are
            // being updated stays set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameOptionValue = null;
        OptionValue optionValue = this.optionValue;
        boolean isCheckOptionValue = false;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the views are
        // written; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            if (optionValue != null) {
                // read optionValue.name
                nameOptionValue = optionValue.name;
                // read optionValue.isCheck
                isCheckOptionValue = optionValue.isCheck;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isCheckOptionValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameOptionValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.optionValue is accepted; a value that is not an OptionValue throws
        // ClassCastException, and any other id returns false.
        if (BR.optionValue == variableId) {
            setOptionValue((OptionValue) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
