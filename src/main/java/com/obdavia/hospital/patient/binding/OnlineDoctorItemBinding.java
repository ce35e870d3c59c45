/*
 * Fills an online-doctor row from the doctorBean field inherited from OnlineDoctorBinding.
 * mapBindings gathers seven slots, three by id and the rest by binding tag, and the private
 * constructor passes all of them to the parent. executeBindings takes and clears the dirty flags
 * under the lock; when bit 0 or bit 1 is set, it copies trueName, positionaltitlesName and
 * departmentsName into nameText, titleText and departmentText. setVariable accepts no id, so
 * doctorBean is never set through it.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.obdavia.hospital.patient.R;

public class OnlineDoctorItemBinding extends OnlineDoctorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The image goes to slot 4, and the focus and skilled text views to slots 5 and 6. Slots 0
        // to 3 come from tags.
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_focus, 5);
        sViewsWithIds.put(R.id.tv_skilled, 6);
    }

    // bit 0: bound doctor changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public OnlineDoctorItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    private OnlineDoctorItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, is also passed to the parent instead of being kept in a
        // local field.
        super(bindingComponent, root, 0, (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        // The four tag-placed views have their tags cleared, while the three id-mapped views are
        // left as they are.
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.departmentText.setTag(null);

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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String doctorBeanDepartmentsName = null;
        java.lang.String doctorBeanPositionaltitlesName = null;
        // Read into a local once, so all three texts come from the same bean even if the field is
        // reassigned during the pass.
        com.obdavia.hospital.patient.bean.OnLineDoctor doctorBean = this.doctorBean;
        java.lang.String doctorBeanTrueName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves all three strings null, which empties the text views.
            if (doctorBean != null) {
                doctorBeanDepartmentsName = doctorBean.departmentsName;
                doctorBeanPositionaltitlesName = doctorBean.positionaltitlesName;
                doctorBeanTrueName = doctorBean.trueName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, doctorBeanTrueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, doctorBeanPositionaltitlesName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, doctorBeanDepartmentsName);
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
