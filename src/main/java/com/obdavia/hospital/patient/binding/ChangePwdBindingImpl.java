/*
 * Builds a ChangePwdBinding from an inflated layout. The static table maps each view id to an
 * array slot, mapBindings fills a 15-slot array from the root's view tree, and the private
 * constructor casts the slots into the parent's fields. There are no variables or observable
 * fields, so the rest of the class only tracks one dirty-flag word under this object's lock.
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class ChangePwdBindingImpl extends ChangePwdBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    // Slots run from 1 to 14, and slot 0 is read as the root layout, so the size passed to
    // mapBindings is 15. Each slot here must match the index the private constructor reads:
    // R.id.bt_sure goes to slot 14, which becomes sureButton.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.rl_old_pwd, 2);
    viewsWithIds.put(R.id.iv_old_pwd, 3);
    viewsWithIds.put(R.id.et_old_pwd, 4);
    viewsWithIds.put(R.id.view_old_pwd, 5);
    viewsWithIds.put(R.id.rl_new_pwd, 6);
    viewsWithIds.put(R.id.iv_new_pwd, 7);
    viewsWithIds.put(R.id.et_new_pwd, 8);
    viewsWithIds.put(R.id.view_new_pwd, 9);
    viewsWithIds.put(R.id.rl_re_pwd, 10);
    viewsWithIds.put(R.id.iv_re_pwd, 11);
    viewsWithIds.put(R.id.et_re_pwd, 12);
    viewsWithIds.put(R.id.view_re_pwd, 13);
    viewsWithIds.put(R.id.bt_sure, 14);
  }

  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout rootLayout;

  public ChangePwdBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }

  private ChangePwdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With zero local fields no observable object is ever registered, which is why onFieldChange
    // can always return false. A view whose type differs from its cast fails here with
    // ClassCastException.
    super(bindingComponent, root, 0
        , (Button) bindings[14]
        , (EditText) bindings[8]
        , (EditText) bindings[4]
        , (EditText) bindings[12]
        , (ImageView) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[11]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[10]
        , (TitleBar) bindings[1]
        , (View) bindings[9]
        , (View) bindings[5]
        , (View) bindings[13]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag once mapping has read it. setRootTag then links the root view to this
    // binding so the binding can be found from the view.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
