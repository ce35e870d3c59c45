/*
 * Binds a layout with no variables. mapBindings() fills five slots from the id table, and the
 * constructor casts slots 2, 3, 1 and 4 to the base class's EditText, RelativeLayout, TitleBar and
 * ViewPager. It keeps slot 0 as the root LinearLayout. dirtyFlags is the only state:
 * invalidateAll() and executeBindings() change it and hasPendingBindings() reads it, each under
 * the instance lock.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class SearchPagerBinding extends SearchPagerBaseBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.et_info, 2);
    // rl_search maps to 3, so bindings[3] is cast to RelativeLayout and becomes rlSearch. The map
    // value, not the order of the put calls, fixes the slot.
    viewsWithIds.put(R.id.rl_search, 3);
    viewsWithIds.put(R.id.vp, 4);
  }
  /**
   * Starts all-ones, so hasPendingBindings() is true until the first pass clears it.
   */
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public SearchPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private SearchPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (RelativeLayout) bindings[3]
        , (TitleBar) bindings[1]
        , (ViewPager) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, after every view is set and the root is tagged, so the scheduled pass finds a
    // complete binding.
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
