/*
 * Binds a layout that has a LinearLayout root and no variables to a ZRecyclerView, a
 * SwipeRefreshLayout and a TitleBar. mapBindings() fills four slots, with slot 0 kept here as the
 * root and slots 3, 2 and 1 passed to the base class. invalidateAll(), hasPendingBindings() and
 * executeBindings() share dirtyFlags under the instance lock. The constructor's closing
 * invalidateAll() schedules the first pass.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class SrlRecyclerBinding extends SrlRecyclerBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.srl, 2);
    viewsWithIds.put(R.id.rv, 3);
  }
  /**
   * Every bit set at start, so a pass is pending before invalidateAll() runs.
   */
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public SrlRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots, because the largest id value is 3 and slot 0 holds the root. Adding a view means
    // raising this count as well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private SrlRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ZRecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        , (TitleBar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's plain tag is cleared, and then setRootTag(root) records this binding on the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
      // Here invalidateAll() sets 0x1. Any nonzero value makes hasPendingBindings() return true, and executeBindings() clears it whatever its
      // value.
      dirtyFlags = 0x1L;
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
    long dirtyFlags = 0;
    // Clears under the lock shared with hasPendingBindings().
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so each id is turned down with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
