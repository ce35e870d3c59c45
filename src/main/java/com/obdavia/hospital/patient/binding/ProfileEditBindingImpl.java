/*
 * Creates the concrete ProfileEditBinding3 for an inflated layout. Seven ids map to slots 1 to 7
 * of an eight-slot array filled by mapBindings; slot 0 is cast to the root LinearLayout, and the
 * private constructor hands the rest to the parent. Binding work reduces to setting and clearing
 * one flag word under this object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditBindingImpl extends ProfileEditBinding3 {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.rl_portrait, 2);
    viewsWithIds.put(R.id.iv_portrait, 3);
    viewsWithIds.put(R.id.zr_name, 4);
    viewsWithIds.put(R.id.zr_gender, 5);
    viewsWithIds.put(R.id.zr_birth, 6);
    viewsWithIds.put(R.id.bt_save, 7);
  }

  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work before invalidateAll narrows the value
   * to 0x2.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public ProfileEditBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private ProfileEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the layout: R.id.iv_portrait lands in slot 3 and must be a
    // CircleImageView, or construction fails with ClassCastException.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (CircleImageView) bindings[3]
        , (RelativeLayout) bindings[2]
        , (TitleBar) bindings[1]
        , (Zebra) bindings[6]
        , (Zebra) bindings[5]
        , (Zebra) bindings[4]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so data binding lookups from that view return this
    // object.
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

  @Override
  protected void executeBindings() {
    // no bound expressions: only the dirty flags are cleared
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable field is registered, since zero local fields were declared, so no change can
     * call for a rebind and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
