/*
 * Builds a RegisterBinding from an inflated layout. The static table maps twenty-five view ids to
 * slots 1 to 25, mapBindings fills a 26-slot array from the root's view tree, slot 0 becomes the
 * private root RelativeLayout, and the private constructor casts the rest into the parent's
 * fields. Beyond that, the class keeps one dirty-flag word under this object's lock: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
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
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class RegisterBindingImpl extends RegisterBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    // Slot numbers must stay in step with the casts in the private constructor and with the size
    // 26 passed to mapBindings. Adding an id means extending the table, the cast list and that
    // size together.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.rl_phone, 2);
    viewsWithIds.put(R.id.iv_phone, 3);
    viewsWithIds.put(R.id.et_phone, 4);
    viewsWithIds.put(R.id.view_phone, 5);
    viewsWithIds.put(R.id.rl_yzm, 6);
    viewsWithIds.put(R.id.iv_yzm, 7);
    viewsWithIds.put(R.id.tv_send_yzm, 8);
    viewsWithIds.put(R.id.et_yzm, 9);
    viewsWithIds.put(R.id.view_yzm, 10);
    viewsWithIds.put(R.id.tv_time, 11);
    viewsWithIds.put(R.id.rl_new_pwd, 12);
    viewsWithIds.put(R.id.iv_new_pwd, 13);
    viewsWithIds.put(R.id.et_new_pwd, 14);
    viewsWithIds.put(R.id.view_new_pwd, 15);
    viewsWithIds.put(R.id.rl_re_pwd, 16);
    viewsWithIds.put(R.id.iv_re_pwd, 17);
    viewsWithIds.put(R.id.et_re_pwd, 18);
    viewsWithIds.put(R.id.view_re_pwd, 19);
    viewsWithIds.put(R.id.rl_yqm, 20);
    viewsWithIds.put(R.id.tv_yqm, 21);
    viewsWithIds.put(R.id.iv_scan, 22);
    viewsWithIds.put(R.id.et_yqm, 23);
    viewsWithIds.put(R.id.view_yqm, 24);
    viewsWithIds.put(R.id.bt_register, 25);
  }

  /**
   * Any nonzero value marks pending work. Starting from -1 makes hasPendingBindings() true even
   * before the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout rootLayout;
  public RegisterBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
  }
  private RegisterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Traced through one row: R.id.et_phone is slot 4 and becomes phoneEdit, R.id.iv_phone in slot
    // 3 becomes phoneIcon, and R.id.view_phone in slot 5 becomes phoneLine. Zero local fields are
    // declared, so no observable object is ever tracked.
    super(bindingComponent, root, 0
        , (Button) bindings[25]
        , (EditText) bindings[14]
        , (EditText) bindings[4]
        , (EditText) bindings[18]
        , (EditText) bindings[23]
        , (EditText) bindings[9]
        , (ImageView) bindings[13]
        , (ImageView) bindings[3]
        , (ImageView) bindings[17]
        , (ImageView) bindings[22]
        , (ImageView) bindings[7]
        , (RelativeLayout) bindings[12]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[20]
        , (RelativeLayout) bindings[6]
        , (TitleBar) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        , (TextView) bindings[21]
        , (View) bindings[15]
        , (View) bindings[5]
        , (View) bindings[19]
        , (View) bindings[24]
        , (View) bindings[10]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The root's tag was cleared just above once mapping had read it. This call then ties the root
    // view to this binding so the binding can be looked up from the view.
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

  /**
   * The flags are copied and zeroed in one locked block. A concurrent invalidateAll therefore
   * lands either before, and is cleared, or after, and stays pending for hasPendingBindings().
   */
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
