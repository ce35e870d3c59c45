package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.VaccineDetailItemBean;
import com.melvarex.base.BR;

/**
 * Binds a VaccineDetailItemBean's title and content strings into two text views, with mapBindings
 * filling all three slots without an id table. setVaccineDetail(), called directly or through
 * setVariable() with BR.item, stores the bean, sets bit 0x1 and requests a rebind. The rebind's
 * executeBindings() clears the flags and writes both texts, or null into both when no bean is set.
 */
public class VaccineDetailItemBindingImpl extends VaccineDetailItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no slot is filled by id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView contentText;

    public VaccineDetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3: the root plus the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VaccineDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each of the three views has its tag cleared right after its cast.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Leaves only 0x2 set, which the 0x3 mask in executeBindings() treats as dirty.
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
    public void setVaccineDetail(VaccineDetailItemBean vaccineDetail) {
        // Stored before the flag is set under the lock, so a pass that takes the lock afterwards
        // sees this bean.
        this.vaccineDetail = vaccineDetail;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll(): 0x2 becomes 0x3, and both texts are
            // written once.
            mDirtyFlags |= 0x1L;
        }
        // Listeners get property id 3 before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both texts come from the same bean.
        com.obdavia.hospital.patient.bean.VaccineDetailItemBean vaccineDetail = this.vaccineDetail;
        // Holds title, and contentTitle below holds content. titleText shows the first and
        // contentText the second.
        java.lang.String stringValue = null;
        java.lang.String contentTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both locals null and empties both texts.
                if (vaccineDetail != null) {
                    // read vaccineDetail.title
                    stringValue = vaccineDetail.title;
                    // read vaccineDetail.content
                    contentTitle = vaccineDetail.content;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, stringValue);
            TextViewBindingAdapter.setText(this.contentText, contentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // A value that is not a VaccineDetailItemBean throws ClassCastException; null is
            // accepted.
            setVaccineDetail((VaccineDetailItemBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
