/*
 * Binds a layout that declares no variables. mapBindings() collects its views into a six-slot
 * array using the id table below. The private constructor hands five of those views to the base
 * class and keeps slot 0 as the root LinearLayout. The only state is dirtyFlags: invalidateAll()
 * sets it, executeBindings() resets it, and hasPendingBindings() reads it, each under the instance
 * lock. The constructor ends with invalidateAll() so that a first pass is requested.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class ContactInfoBinding extends ContactInfoBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array. title_bar maps to 1, so bindings[1] is cast to
    // TitleBar and passed to the base, and slot 0 is left for the root.
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.tv_kf, 2);
    viewsWithIds.put(R.id.tv, 3);
    viewsWithIds.put(R.id.tv_tel, 4);
    viewsWithIds.put(R.id.iv, 5);
  }
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public ContactInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private ContactInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TitleBar) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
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
    // A pass only swaps the flags to zero and writes no view, so hasPendingBindings() turns false
    // afterward.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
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
