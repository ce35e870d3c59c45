/*
 * Binds a layout that has a LinearLayout root and no variables. mapBindings() fills three slots,
 * and the constructor passes slot 2 as a RecyclerView and slot 1 as a TitleBar to the base class,
 * keeping slot 0 as the root. dirtyFlags, guarded by the instance lock, is the only pending-work
 * state. The constructor ends with invalidateAll() so that a first pass is requested.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class TitleRecyclerBinding extends RecyclerBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.rv, 2);
  }
  /**
   * All 64 bits start set, so hasPendingBindings() reports pending work until invalidateAll() narrows it.
   */
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public TitleRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: index 0 for the root, then rv at 2 and title_bar at 1 from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private TitleRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TitleBar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings() true, and the pass clears it whatever bits it
      // holds.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The pass only takes and zeroes the flags and writes no view.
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
