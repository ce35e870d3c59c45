/*
 * Binds a doctor record to a layout of eighteen mapped slots. setDoctor(), or setVariable() with
 * BR.detail, stores the record, sets bit 0x1 and requests a rebind, while invalidateAll() sets
 * 0x4. executeBindings() takes and clears the flags under the instance lock. When either bit was
 * set, it copies trueName, thumbnailIcon, departmentsName and positionaltitlesName from the record
 * into the avatar and three text views. Slots 0 and 1 stay here as the root RelativeLayout and the
 * avatar, and the other views go to the base class.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.DoctorDetail;
import com.melvarex.base.adapter.ImageAdapter;
import com.melvarex.base.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;
import com.melvarex.base.BR;

public class DoctorInfoBinding extends DoctorDetailBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slots 5 to 17 come from this id table. Slot 0 (the root) and slot 1 (the avatar) are not
    // listed and are filled by mapBindings() without it.
    viewsWithIds.put(R.id.title_bar, 5);
    viewsWithIds.put(R.id.tv_focus, 6);
    viewsWithIds.put(R.id.tv_skilled, 7);
    viewsWithIds.put(R.id.iv_twzx, 8);
    viewsWithIds.put(R.id.tv_twzx, 9);
    viewsWithIds.put(R.id.tv_tw_tips, 10);
    viewsWithIds.put(R.id.tv_price_tw, 11);
    viewsWithIds.put(R.id.bt_tw_buy, 12);
    viewsWithIds.put(R.id.iv_spzx, 13);
    viewsWithIds.put(R.id.tv_spzx, 14);
    viewsWithIds.put(R.id.tv_sp_tips, 15);
    viewsWithIds.put(R.id.tv_sp_price, 16);
    viewsWithIds.put(R.id.bt_sp_buy, 17);
  }
  /**
   * Starts all-ones, so bits 0x1 and 0x4 both count as set. The constructor's invalidateAll() then
   * replaces this value with 0x4.
   */
  private long dirtyFlags = -1L;
  // views
  private final RelativeLayout rootLayout;
  private final CircleImageView avatar;

  public DoctorInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Eighteen slots cover indices 0 to 17, and 17 is the largest value in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
  }
  private DoctorInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[17]
        , (Button) bindings[12]
        , (ImageView) bindings[13]
        , (ImageView) bindings[8]
        , (TitleBar) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[11]
        , (TextView) bindings[7]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatar = (CircleImageView) bindings[1];
    // Tags on the avatar and the three text views written in executeBindings() are cleared, as on the root.
    this.avatar.setTag(null);
    this.tvDepartment.setTag(null);
    this.tvName.setTag(null);
    this.tvPositionalTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Overwrites any pending 0x1 from setDoctor(). The doctor views still rebind, because 0x4 & 0x5
   * is nonzero.
   */
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is one of the two bits in the 0x5 mask that executeBindings() tests. Setting it forces the doctor
      // views to rebind without a new doctor.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void setDoctor(DoctorDetail d) {
    // The record is stored before the flag is set. A null record is accepted and leads
    // executeBindings() to pass null to the image adapter and to all three text views.
    this.doctor = d;
    synchronized(this) {
      // OR keeps any bits already pending, such as 0x4 from invalidateAll().
      dirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that a property changed, then schedules a pass through
    // super.requestRebind().
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    // Taking and clearing under the lock means a setDoctor() that runs during the pass sets a
    // fresh bit and gets its own later pass, so the change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String dTrueName = null;
    java.lang.String dThumbnailIcon = null;
    java.lang.String dDepartmentsName = null;
    java.lang.String dPositionaltitlesName = null;
    // The record is read once into a local, so every field written in this pass comes from the
    // same object.
    com.obdavia.hospital.patient.bean.DoctorDetail d = doctor;

    // 0x5 = 0x1 (setDoctor) | 0x4 (invalidateAll()). If neither bit is set, the reads and writes are skipped.
    if ((dirtyFlags & 0x5L) != 0) {



                // With no doctor, the four locals stay null, and those nulls are still written to
                // the views below.
                if (d != null) {
                  // read d.trueName
                  dTrueName = d.trueName;
                  // read d.thumbnailIcon
                  dThumbnailIcon = d.thumbnailIcon;
                  // read d.departmentsName
                  dDepartmentsName = d.departmentsName;
                  // read d.positionaltitlesName
                  dPositionaltitlesName = d.positionaltitlesName;
                }
    }
    // Uses the same test as the read block, so views are written exactly when the strings were
    // read. For example, flags 0x4 give 0x4 & 0x5 = 0x4, and both blocks run.
    if ((dirtyFlags & 0x5L) != 0) {

      ImageAdapter.setImage(this.avatar, dThumbnailIcon);
      // TextViewBindingAdapter.setText compares the new text with the current text first, so an
      // unchanged value does not reset the view.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepartment, dDepartmentsName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dTrueName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPositionalTitle, dPositionaltitlesName);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.detail is accepted, and any other id returns false. The value is cast to
        // DoctorDetail, so an object of another type under that id throws ClassCastException.
        if (BR.detail == variableId) {
            setDoctor((DoctorDetail) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, matching the localFieldCount of 0 passed to the base,
        // so a field change never triggers a rebind here.
        return false;
    }
}
