/*
 * Binds a layout that has no variables or expressions. mapBindings() gathers eleven slots by the
 * id table, and the private constructor casts slots 1 to 10 into the base class's view fields,
 * keeping slot 0 as the root LinearLayout. dirtyFlags is the only mutable state: invalidateAll()
 * sets it and requests a pass, executeBindings() takes and zeroes it, and hasPendingBindings()
 * checks it, each under the instance lock.
 */
package com.obdavia.hospital.patient.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorProfileBinding extends DoctorProfileBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    // Each value is a slot. For example, iv_head maps to 2, so bindings[2] is cast to
    // CircleImageView and passed as the second view argument.
    viewsWithIds.put(R.id.iv_head, 2);
    viewsWithIds.put(R.id.head_linear, 3);
    viewsWithIds.put(R.id.tv_name, 4);
    viewsWithIds.put(R.id.tv_department, 5);
    viewsWithIds.put(R.id.tv_hospital, 6);
    viewsWithIds.put(R.id.tv_comment, 7);
    viewsWithIds.put(R.id.tablayout, 8);
    viewsWithIds.put(R.id.vp, 9);
    viewsWithIds.put(R.id.tv_consult, 10);
  }
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public DoctorProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Eleven slots: index 0 for the root plus the ten ids, whose values run from 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }
  private DoctorProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (CircleImageView) bindings[2]
        , (TabLayout) bindings[8]
        , (TitleBar) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (ViewPager) bindings[9]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag. setRootTag(root) then stores this binding on the root view
    // under its own key, so the two tags do not collide.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value is enough for hasPendingBindings() to report pending work.
      dirtyFlags = 0x2L;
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
  protected void executeBindings() {
    // Nothing is written to views. The pass only resets dirtyFlags, so hasPendingBindings() turns
    // false.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variable exists, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
