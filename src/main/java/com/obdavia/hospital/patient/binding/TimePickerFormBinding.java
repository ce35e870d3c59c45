/*
 * Binds a time picker form, rooted in a RelativeLayout, to two plain Views, a ZebraInputLayout,
 * four WheelPicker wheels and a StateButton save control. The public constructor scans the tree
 * once into nine slots keyed by viewIndices, and the private constructor reorders them into the
 * base constructor's argument order. With no variables or observables, dirtyFlags only records
 * whether a rebind is pending.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.R;

public class TimePickerFormBinding extends AbstractTimePickerFormBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIndices;
    private long dirtyFlags = -1;
    private final android.widget.RelativeLayout rootView;

    static {
        viewIndices = new android.util.SparseIntArray();
        viewIndices.put(R.id.line1, 1);
        viewIndices.put(R.id.zl_name, 2);
        viewIndices.put(R.id.line2, 3);
        viewIndices.put(R.id.wp1, 4);
        viewIndices.put(R.id.wp2, 5);
        viewIndices.put(R.id.wp3, 6);
        viewIndices.put(R.id.wp4, 7);
        viewIndices.put(R.id.sb_save, 8);
    }

    public TimePickerFormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIndices));
    }

    private TimePickerFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Mapping by slot: line1 is 1, line2 is 3, sb_save is 8, wp1 to wp4 are 4 to 7, and
        // zl_name is 2. The four wheels share a type, so a wrong index among slots 4 to 7 would
        // compile and bind the wrong wheel.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[3]
                , (com.melvarex.base.widget.StateButton) bindings[8]
                , (com.aigestudio.wheelpicker.WheelPicker) bindings[4]
                , (com.aigestudio.wheelpicker.WheelPicker) bindings[5]
                , (com.aigestudio.wheelpicker.WheelPicker) bindings[6]
                , (com.aigestudio.wheelpicker.WheelPicker) bindings[7]
                , (com.melvarex.base.widget.ZebraInputLayout) bindings[2]);
        // A root of any type other than RelativeLayout makes this cast throw ClassCastException.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2l;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
