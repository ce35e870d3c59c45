/*
 * Connects a comment row layout to the CommentBinding fields without binding any data. A static
 * table gives each view id a slot in the array that mapBindings fills, and the constructor casts
 * those slots into the base fields. No variable or observable field is bound, so the flag methods
 * only track whether a rebind is pending.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentBindingImpl extends CommentBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Slot numbers here must match the casts in the private constructor; slot 0 is the root, which
   * is why the array size is 6.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.iv_head, 1);
    viewsWithIds.put(R.id.tv_name, 2);
    viewsWithIds.put(R.id.tv_content, 3);
    viewsWithIds.put(R.id.iv_reply, 4);
    viewsWithIds.put(R.id.rv, 5);
  }

  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public CommentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private CommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of numeric order to fit the base parameters; for example, slot 4
    // (iv_reply) goes to replyIcon ahead of slot 3 (tv_content).
    super(bindingComponent, root, 0, (CircleImageView) bindings[1], (ImageView) bindings[4],
        (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag((Object) null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }

    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  protected void executeBindings() {
    long flags = 0L;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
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
