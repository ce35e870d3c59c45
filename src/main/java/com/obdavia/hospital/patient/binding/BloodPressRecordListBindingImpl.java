/*
 * Shows a BloodPressRecodBean's dateTimeInfo in a TextView above a RecyclerView. setBloodPress,
 * also reached through setVariable with BR.bean, stores the bean, sets dirty bit 0x1 and requests
 * a rebind. executeBindings later snapshots and clears the flags and writes the text when bit 0x1
 * or 0x2 is set. The constructor sets 0x2 so the first pass runs even before a bean arrives.
 */
package com.obdavia.hospital.patient.binding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.BloodPressRecodBean;
import com.melvarex.base.BR;

public class BloodPressRecordListBindingImpl extends BloodPressRecordListBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the RecyclerView is found by id, at slot 2. Slot 1, the date TextView, is found by
        // the tag that the constructor clears.
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    private final android.widget.TextView dateTimeView;

    public BloodPressRecordListBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three slots: 0 is the root, 1 the date text and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BloodPressRecordListBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.root.setTag(null);
        this.dateTimeView = (android.widget.TextView) bindings[1];
        this.dateTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBloodPress(BloodPressRecodBean bloodPress) {
        this.bloodPress = bloodPress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners with the literal id 22 before scheduling the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared here, a setBloodPress call made during this pass sets
            // 0x1 again and is handled on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String bloodPressDateTimeInfo = null;
        BloodPressRecodBean bloodPress = this.bloodPress;

        // Mask 0x3 tests both bits. Right after construction the flags are 0x2, so the pass runs
        // with a null bean and sets null text on the date view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bloodPress != null) {
                    // read bloodPress.dateTimeInfo
                    bloodPressDateTimeInfo = bloodPress.dateTimeInfo;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeView, bloodPressDateTimeInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bloodPress
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not a BloodPressRecodBean makes the cast throw ClassCastException.
        if (BR.bean == variableId) {
            setBloodPress((BloodPressRecodBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
