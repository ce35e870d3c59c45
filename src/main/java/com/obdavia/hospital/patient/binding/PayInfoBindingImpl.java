/*
 * Fills a PayInfoBinding from an inflated layout by mapping eight view ids to slots 1 to 8 of a
 * nine-slot array, with slot 0 cast to the root LinearLayout. No variables or observed fields
 * exist, so the only remaining state is a dirty-flag word guarded by this object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class PayInfoBindingImpl extends PayInfoBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.ll_dz, 2);
    viewsWithIds.put(R.id.zr_name, 3);
    viewsWithIds.put(R.id.zr_age, 4);
    viewsWithIds.put(R.id.zr_sex, 5);
    viewsWithIds.put(R.id.zr_mobile, 6);
    viewsWithIds.put(R.id.zr_department, 7);
    viewsWithIds.put(R.id.bt_pay, 8);
  }

  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;
  public PayInfoBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }
  private PayInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent constructor, not slot order. Slot 4 (R.id.zr_age) becomes
    // ageRow and slot 3 (R.id.zr_name) becomes nameRow.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (LinearLayout) bindings[2]
        , (TitleBar) bindings[1]
        , (Zebra) bindings[4]
        , (Zebra) bindings[7]
        , (Zebra) bindings[6]
        , (Zebra) bindings[3]
        , (Zebra) bindings[5]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the flags under the lock, then calls requestRebind(), which schedules executeBindings().
   * Since nothing is bound, that rebind only clears the flags again.
   */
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

  @Override
  protected void executeBindings() {
    // no bound expressions: only the dirty flags are cleared
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

    /**
     * No variable is declared for this layout, so every id is refused with false and the value is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
