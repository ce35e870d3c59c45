/*
 * Binds a layout with no variables to the three-view base. mapBindings() builds four slots, and
 * the constructor casts slots 3, 2 and 1 to ZRecyclerView, SwipeRefreshLayout and TitleBar,
 * keeping slot 0 as the root LinearLayout. The only state is dirtyFlags: invalidateAll() sets it
 * and requests a rebind, executeBindings() clears it, and hasPendingBindings() reads it, all under
 * the instance lock.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RefreshRecyclerBinding extends RefreshRecyclerBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.srl, 2);
    viewsWithIds.put(R.id.rv, 3);
  }
  /**
   * All bits are set at start, so hasPendingBindings() is true even before the constructor calls invalidateAll().
   */
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public RefreshRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private RefreshRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ZRecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        , (TitleBar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's plain tag is cleared before setRootTag(root) records this binding on the root
    // view. invalidateAll() comes last, once every field is assigned.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Replaces the pending bits rather than adding to them. Any nonzero value makes hasPendingBindings() return true.
   */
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The pass writes no view. It only zeroes the flags, so hasPendingBindings() becomes false
      // afterward.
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
        // With a localFieldCount of 0 there are no observed fields, so a change never triggers a
        // rebind.
        return false;
    }
}
