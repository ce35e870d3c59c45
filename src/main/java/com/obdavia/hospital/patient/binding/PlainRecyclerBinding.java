/*
 * Binds a layout that has a LinearLayout root and no variables. mapBindings() fills four slots,
 * and the constructor passes slots 3, 2 and 1 to the base as recyclerView, swipeRefresh and
 * titleBar. It keeps slot 0 as the root and finishes with invalidateAll(). The instance lock
 * guards dirtyFlags across invalidateAll(), hasPendingBindings() and executeBindings().
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class PlainRecyclerBinding extends PlainRecyclerBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.srl, 2);
    viewsWithIds.put(R.id.rv, 3);
  }
  /**
   * All-ones at start. The constructor's invalidateAll() narrows it to 0x2.
   */
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public PlainRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0, plus srl, rv and title_bar at the values in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private PlainRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        , (TitleBar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than adds to the pending bits. Any nonzero value is enough for hasPendingBindings().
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
    // Swaps and clears under the lock, so an invalidateAll() on another thread during the pass
    // keeps its bit for the next pass.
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
