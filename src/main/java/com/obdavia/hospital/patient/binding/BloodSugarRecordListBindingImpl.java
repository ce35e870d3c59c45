/*
 * Shows a BloodSugarRecordBean's dateTimeInfo in a TextView placed over a RecyclerView. Passing a
 * bean through setBloodSugar or setVariable with BR.bean stores it, ORs dirty bit 0x1 and asks for
 * a rebind. The scheduled executeBindings copies and zeroes the flags, reads the field and pushes
 * it into the text view. invalidateAll in the constructor sets bit 0x2, so the view is written
 * once even with no bean.
 */
package com.obdavia.hospital.patient.binding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.BloodSugarRecordBean;
import com.melvarex.base.BR;

public class BloodSugarRecordListBindingImpl extends BloodSugarRecordListBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    private final android.widget.TextView dateTimeView;

    public BloodSugarRecordListBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Three slots: 0 is the root LinearLayout, 1 the date TextView found by its binding tag,
        // and 2 the RecyclerView found by R.id.rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BloodSugarRecordListBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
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
    public void setBloodSugar(BloodSugarRecordBean bloodSugar) {
        this.bloodSugar = bloodSugar;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. Using OR keeps the 0x2 bit if a full rebind is
            // already pending.
            mDirtyFlags |= 0x1L;
        }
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
        // Stays null when no bean is set, so the view gets null text rather than a
        // NullPointerException.
        java.lang.String bloodSugarDateTimeInfo = null;
        BloodSugarRecordBean bloodSugar = this.bloodSugar;

        // Example: calling setBloodSugar on a built binding leaves the flags at 0x1. Since 0x1 &
        // 0x3 is nonzero, the field is read and written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bloodSugar != null) {
                    // read bloodSugar.dateTimeInfo
                    bloodSugarDateTimeInfo = bloodSugar.dateTimeInfo;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeView, bloodSugarDateTimeInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bloodSugar
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.bean returns false and leaves the bean unchanged.
        if (BR.bean == variableId) {
            setBloodSugar((BloodSugarRecordBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
