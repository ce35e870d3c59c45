/*
 * Binds a layout whose root is a RelativeLayout and which declares no variables. mapBindings()
 * fills six slots from the id table, and the constructor hands slots 1 to 5 to the base class
 * fields. It then clears the root's tag, registers the binding on the root with setRootTag(), and
 * ends with invalidateAll() so the first pass is scheduled. Pending work is tracked only by
 * dirtyFlags, which the instance lock guards.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class FabRefreshListBinding extends FabRefreshListBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.fab, 2);
    // For example, srl maps to 3, so bindings[3] becomes swipeRefresh, and rv maps to 4 for
    // recyclerView. Adding an id needs a free slot and a larger array size in the constructor.
    viewsWithIds.put(R.id.srl, 3);
    viewsWithIds.put(R.id.rv, 4);
    viewsWithIds.put(R.id.listPlayContainer, 5);
  }
  private long dirtyFlags = -1L;
  // views
  private final RelativeLayout rootLayout;

  public FabRefreshListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private FabRefreshListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[5]
        , (ZRecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[3]
        , (TitleBar) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value is enough, because the pass never tests individual bits.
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
