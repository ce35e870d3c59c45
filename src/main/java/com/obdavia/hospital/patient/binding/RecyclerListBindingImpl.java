/*
 * Binds a RecyclerListBinding to an inflated layout. Six view ids map to slots 1 to 6, mapBindings
 * fills a seven-slot array from the root, slot 0 becomes the private root LinearLayout, and the
 * private constructor casts the rest into the parent's fields. The only runtime state is one flag
 * word, read and written under this object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RecyclerListBindingImpl extends RecyclerListBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.srl, 2);
    viewsWithIds.put(R.id.rv, 3);
    viewsWithIds.put(R.id.tv_qy, 4);
    viewsWithIds.put(R.id.rl_empty, 5);
    viewsWithIds.put(R.id.tv_go, 6);
  }

  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public RecyclerListBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parent order is not slot order: slot 5 (R.id.rl_empty) comes first as emptyLayout, and slot
    // 2 (R.id.srl) becomes refreshLayout.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (ZRecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        , (TitleBar) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The flags are set under the lock before requestRebind() runs, so a concurrent hasPendingBindings() sees the pending state.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Checks only this object's flags; with includes set to null there are no child bindings to ask.
   */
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

    /**
     * Every variable id is refused with false, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so every change report is answered with false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
