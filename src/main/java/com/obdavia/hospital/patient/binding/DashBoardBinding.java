package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.DashBoardView;
import com.melvarex.base.widget.TitleBar;

public class DashBoardBinding extends DashBoardBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Four ids at slots 1 to 4 plus the root at slot 0 give the 5 slots requested below.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.dbv, 2);
    viewsWithIds.put(R.id.tv_value, 3);
    viewsWithIds.put(R.id.tv_tips, 4);
  }
  /**
   * Starts with every bit set, so the binding counts as pending before invalidateAll() runs.
   */
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public DashBoardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private DashBoardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DashBoardView) bindings[2]
        , (TitleBar) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Runs after the tag on the root is cleared, and before invalidateAll() marks the first pass.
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
    long dirtyFlags = 0;
    // Clears under the same lock hasPendingBindings() uses, so hasPendingBindings() never sees a half-reset value.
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
