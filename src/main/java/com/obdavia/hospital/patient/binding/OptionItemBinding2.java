/*
 * Binds one selectable option row: an OptionValue's name is written to nameText, while the
 * RadioButton is located but not bound by this class. The container (slot 0) and nameText (slot 1)
 * are found by tags, and the RadioButton by R.id.rb in slot 2. setOption, or setVariable with
 * BR.optionValue, marks bit 0x1 and notifies property id 6, and invalidateAll marks 0x2.
 * executeBindings refreshes the name when either bit is set.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.OptionValue;
import com.melvarex.base.BR;

public class OptionItemBinding2 extends OptionItemBindingBase2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    public OptionItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the container, the name text and the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private OptionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0, (LinearLayout) bindings[0]
                , (RadioButton) bindings[2]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        // Only the tag-located views are cleared. The RadioButton was found by id and keeps its
        // tag.
        this.nameText.setTag(null);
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
        java.lang.String optionName = null;
        com.obdavia.hospital.patient.bean.OptionValue option = this.option;

        // A null option leaves the name null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (option != null) {
                    // read option.name
                    optionName = option.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, optionName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending 0x1 bit is overwritten, which does no harm because 0x2 passes the same
            // test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rb, 2);
    }

    @Override
    public void setOption(OptionValue option) {
        this.option = option;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the bound variable
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.optionValue is accepted, and a value of another type throws ClassCastException.
        if (BR.optionValue == variableId) {
            setOption((OptionValue) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
