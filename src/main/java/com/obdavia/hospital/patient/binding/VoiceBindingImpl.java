/*
 * Creates a VoiceBinding for an inflated layout. Ten ids map to slots 1 to 10 of an eleven-slot
 * array filled by mapBindings, slot 0 becomes the private root LinearLayout, and the private
 * constructor casts the rest into the parent's fields. All later work is setting and clearing one
 * dirty-flag word under this object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class VoiceBindingImpl extends VoiceBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.tv1, 2);
    viewsWithIds.put(R.id.iv_voice, 3);
    viewsWithIds.put(R.id.tv_tips, 4);
    viewsWithIds.put(R.id.rl_voice, 5);
    viewsWithIds.put(R.id.iv, 6);
    viewsWithIds.put(R.id.tv_voice_length, 7);
    viewsWithIds.put(R.id.iv_delete, 8);
    viewsWithIds.put(R.id.rv, 9);
    viewsWithIds.put(R.id.bt_sure, 10);
  }

  /**
   * All bits are set at first, so hasPendingBindings() returns true until the flags are cleared. The constructor's
   * invalidateAll then narrows the value to 0x2.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;
  public VoiceBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }
  private VoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot-to-field trace: R.id.iv is slot 6 and becomes ivImage, R.id.iv_delete in slot 8 becomes
    // deleteIcon, and R.id.tv_voice_length in slot 7 becomes lengthText. R.id.rl_voice in slot 5
    // must be a LinearLayout for its cast to succeed.
    super(bindingComponent, root, 0
        , (Button) bindings[10]
        , (ImageView) bindings[6]
        , (ImageView) bindings[8]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[5]
        , (RecyclerView) bindings[9]
        , (TitleBar) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks the binding dirty under the lock, then requestRebind() schedules executeBindings(),
   * which here only resets the flags.
   */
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

    /**
     * Nothing is observed, so false is returned and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
