/*
 * Shows a RecomDoctor's name, title and department in three text views of a LinearLayout row; the
 * avatar view is exposed for callers to fill. setDoctor and setVariable store the doctor and set a
 * dirty bit, and requestRebind lets the framework call executeBindings. That pass takes and clears
 * the bits under the lock, then copies the three strings into the views. The lock on this guards
 * mDirtyFlags alone; views are written only inside executeBindings.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.RecomDoctor;

import de.hdodenhof.circleimageview.CircleImageView;
import com.melvarex.base.BR;

public class DoctorBinding2 extends DoctorBaseBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: doctor changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the avatar has an id entry; slots 1 to 3 are the text views found by their binding
        // tags, which the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.iv, 4);
    }

    public DoctorBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DoctorBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the doctor first, then sets bit 0x1 so the next executeBindings() pass rewrites all three texts.
     */
    @Override
    public void setDoctor(RecomDoctor doctor) {
        this.doctor = doctor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9 );
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String doctorDepartmentsName = null;
        String doctorPositionaltitlesName = null;
        String doctorTrueName = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released, so a setDoctor that lands in between still
        // raises its bit and triggers another pass.
        RecomDoctor doctor = this.doctor;
        // Either bit counts: 0x1 after setDoctor, 0x2 after invalidateAll. With a null doctor all
        // three strings stay null, so the views receive null text rather than keeping a previous
        // doctor's values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (doctor != null) {
                    doctorDepartmentsName = doctor.departmentsName;
                    doctorPositionaltitlesName = doctor.positionaltitlesName;
                    doctorTrueName = doctor.trueName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, doctorTrueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, doctorPositionaltitlesName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, doctorDepartmentsName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.doctor is accepted; any other id returns false so the caller knows this layout
        // has no such variable.
        if (BR.doctor == variableId) {
            setDoctor((RecomDoctor) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
