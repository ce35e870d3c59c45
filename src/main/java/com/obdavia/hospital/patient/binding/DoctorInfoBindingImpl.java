/*
 * Binds one UnionDoctor to seven text views of a doctor detail layout, and hands the avatar and
 * TitleBar to the base class. setDoctor, or setVariable with BR.bean, stores the doctor, sets a
 * dirty bit and requests a rebind. executeBindings later copies and clears the bits, and if either
 * known bit was set it writes trueName, positionaltitle, hospitalName, departmentName, skilled,
 * doctor_introduction and doctor_achievement into the views. A null doctor writes null to all
 * seven. mDirtyFlags is the state every method shares, and each access to it after construction
 * happens inside synchronized(this).
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.UnionDoctor;
import com.melvarex.base.BR;

public class DoctorInfoBindingImpl extends DoctorInfoBinding2  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns. title_bar goes to
     * slot 8 and iv to slot 9, and the constructor casts those slots to TitleBar and
     * CircleImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.iv, 9);
    }
    private final LinearLayout rootLayout;
    private final TextView nameView;
    private final TextView titleView;
    private final TextView hospitalView;
    private final TextView departmentView;
    private final TextView skillView;
    private final TextView introView;
    private final TextView achievementView;

    public DoctorInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 10 slots, numbered 0 to 9. Slot 0 is the root layout, slots 1 to 7 are the
        // text views that have no entry in sViewsWithIds, and slots 8 and 9 come from that map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DoctorInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable field is registered, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (com.melvarex.base.widget.TitleBar) bindings[8]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view has its tag cleared here, and setRootTag(root) then ties the root view
        // to this binding.
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.hospitalView = (TextView) bindings[3];
        this.hospitalView.setTag(null);
        this.departmentView = (TextView) bindings[4];
        this.departmentView.setTag(null);
        this.skillView = (TextView) bindings[5];
        this.skillView.setTag(null);
        this.introView = (TextView) bindings[6];
        this.introView.setTag(null);
        this.achievementView = (TextView) bindings[7];
        this.achievementView.setTag(null);
        setRootTag(root);
        // This must run after the views are assigned. It sets bit 0x2, so the first
        // executeBindings fills the views even if setDoctor is never called; in that case every
        // view gets null text.
        invalidateAll();
    }
    /**
     * 标志位,标志dataBinding绑定是否有变化
     */
    private long mDirtyFlags = -1; // dirtyFlag

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 from setDoctor is replaced. The
            // doctor's fields are still written, because 0x2 also passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        // This is called outside the lock, because the scheduled run reads the flags under the
        // lock itself.
        requestRebind();
    }

    /**
     * 查看并返回是否有尚未执行的绑定
     * @return 是否有尚未执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so 0x1, 0x2 or both report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDoctor(UnionDoctor Doctor) {
        // The field is written before the flag. A executeBindings() that takes the lock after this one reads the
        // new doctor.
        this.doctor = Doctor;
        synchronized(this) {
            // 标志位变化记录
            mDirtyFlags |= 0x1L;
        }
        // 通知该变量已变化
        notifyPropertyChanged(22);
        // Bits from several setDoctor calls merge before a run, so a single executeBindings writes
        // whichever doctor was set last.
        super.requestRebind();
    }

    /**
     * 执行数据的设置
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock. A setDoctor arriving during this run
        // sets its bit again, so hasPendingBindings() still reports pending work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // 记录Doctor辅助变量
        com.obdavia.hospital.patient.bean.UnionDoctor Doctor = doctor;
        String DoctorDepartmentName = null;
        String DoctorSkilled = null;
        String DoctorPositionaltitle = null;
        String DoctorDoctorAchievement = null;
        String DoctorTrueName = null;
        String DoctorHospitalName = null;
        String DoctorDoctorIntroduction = null;

        // The mask 0x3 covers both bits. For example, right after construction the flags are 0x2
        // and doctor is null: 0x2 & 0x3 = 2 passes, no field is read, and every view gets null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Doctor != null) {
                // read Doctor.departmentName
                DoctorDepartmentName = Doctor.departmentName;
                // read Doctor.skilled
                DoctorSkilled = Doctor.skilled;
                // read Doctor.positionaltitle
                DoctorPositionaltitle = Doctor.positionaltitle;
                // read Doctor.doctor_achievement
                DoctorDoctorAchievement = Doctor.doctor_achievement;
                // read Doctor.trueName
                DoctorTrueName = Doctor.trueName;
                // read Doctor.hospitalName
                DoctorHospitalName = Doctor.hospitalName;
                // read Doctor.doctor_introduction
                DoctorDoctorIntroduction = Doctor.doctor_introduction;
            }
        }
        // This is the same test as above. When dirtyFlags is 0, the views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, DoctorTrueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, DoctorPositionaltitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalView, DoctorHospitalName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.departmentView, DoctorDepartmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skillView, DoctorSkilled);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introView, DoctorDoctorIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.achievementView, DoctorDoctorAchievement);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.bean is the only id accepted. The cast throws ClassCastException for a value that is
        // not a UnionDoctor, while null passes the cast and clears the texts on the next run.
        if (BR.bean == variableId) {
            setDoctor((UnionDoctor) variable);
            return true;
        }
        // Returning false tells the caller that this id is not a variable of this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }
}
