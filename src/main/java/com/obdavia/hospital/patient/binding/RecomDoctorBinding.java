/*
 * Binds a RecomDoctor to a LinearLayout entry, copying trueName, positionaltitlesName and
 * departmentsName into three private text views. The avatar and skilled views are exposed through
 * the base and left for callers to fill. setDoctor, or setVariable with BR.doc, stores the bean
 * and sets bit 1 of dirtyFlags; invalidateAll sets the flags to 2. executeBindings, run after
 * requestRebind, snapshots and clears the flags under the lock and writes all three texts when
 * either bit is set.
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
import com.obdavia.hospital.patient.bean.RecomDoctor;

import de.hdodenhof.circleimageview.CircleImageView;
import com.melvarex.base.BR;

public class RecomDoctorBinding extends BaseRecomDoctorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout container;
    /**
     * The name, title and department views are private, so they can change only through the bound
     * doctor, not through the base fields.
     */
    private final TextView name;
    private final TextView title;
    private final TextView department;
    // variables
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv goes to slot 4 and tv_skilled to slot 5; slots 0 to 3 are the tagged container, name,
        // title and department.
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_skilled, 5);
    }

    public RecomDoctorBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes
                , sViewsWithIds));
    }

    private RecomDoctorBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The base expects the avatar and then the skilled text, taken from slots 4 and 5.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[4], (TextView) bindings[5]);
        this.container = (LinearLayout) bindings[0];
        // Tags are cleared only on the four tagged views; the id-found avatar and skilled views
        // keep theirs.
        this.container.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.department = (TextView) bindings[3];
        this.department.setTag(null);
        setRootTag(root);
        // This sets the flags to 2, so the first pass writes null into all three texts if no
        // doctor has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    public void setDoctor(RecomDoctor doctor) {
        this.mDoctor = doctor;
        synchronized (this) {
            // OR keeps a pending bit 2, so the pass after setDoctor also covers an earlier
            // invalidateAll.
            dirtyFlags |= 1;
        }
        // This notifies observers of this binding with a fixed property id, then schedules the
        // pass.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is taken and cleared under the lock, so a doctor set mid-pass sets bit
            // 1 again for the next pass.
            this.dirtyFlags = 0;
        }
        RecomDoctor doctor = this.mDoctor;
        String nameString = null;
        String titleString = null;
        String departmentString = null;

        // Mask 3 checks both bits; for example, flags 2 from invalidateAll with a null doctor
        // leave all three strings null.
        if ((dirtyFlags & 3) != 0) {
            if (doctor != null) {
                nameString = doctor.trueName;
                titleString = doctor.positionaltitlesName;
                departmentString = doctor.departmentsName;
            }
        }
        // All three texts are written together from one snapshot, so they always describe the same
        // doctor.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.name, nameString);
            TextViewBindingAdapter.setText(this.title, titleString);
            TextViewBindingAdapter.setText(this.department, departmentString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.doc is accepted; other ids return false, and a value that is not a RecomDoctor
        // throws at the cast.
        if (BR.doc == variableId) {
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
