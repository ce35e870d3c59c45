/*
 * Binds a swipe-to-refresh list layout with a LinearLayout root. It gives
 * BaseSwipeRecyclerLinearBinding the SwipeRefreshLayout found under srl and the ZRecyclerView
 * found under rv. After mapping and assigning, the constructor tags the root and calls
 * invalidateAll. With no variables, the rebind that follows only clears the dirty flags, which are
 * guarded by this object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class SwipeRecyclerLinearBinding extends BaseSwipeRecyclerLinearBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  // views
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.srl, 1);
    sViewsWithIds.put(R.id.rv, 2);

  }

  public SwipeRecyclerLinearBinding(DataBindingComponent bindingComponent, View root) {
    // Array of three: the root at 0, srl at 1 and rv at 2; an id missing from the layout leaves
    // its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SwipeRecyclerLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed before slot 1 because the base lists recyclerView ahead of swipeRefresh.
    super(bindingComponent, root, 0
        // ZRecyclerView
        , (ZRecyclerView) bindings[2]
        // SwipeRefreshLayout
        , (SwipeRefreshLayout) bindings[1]
    );

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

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
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {

    synchronized (this) {
      // With nothing to bind, resetting to 0 is the entire rebind, and hasPendingBindings stops
      // reporting true.
      mDirtyFlags = 0;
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
