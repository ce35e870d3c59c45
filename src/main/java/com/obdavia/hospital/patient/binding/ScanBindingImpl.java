/*
 * Fills a ScanBinding from an inflated layout. Two ids map to slots 1 and 2, mapBindings fills a
 * three-slot array, and slot 0 goes to the parent as its public rootLayout. The rest of the class
 * only sets and clears a dirty-flag word under this object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.qr.ZXingView;
import com.melvarex.base.widget.TitleBar;

public class ScanBindingImpl extends ScanBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.zxview, 1);
    viewsWithIds.put(R.id.title_bar, 2);
  }

  private long mDirtyFlags = -1L;
  public ScanBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private ScanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (TitleBar) bindings[2]
        , (ZXingView) bindings[1]
    );
    // rootLayout here is the parent field assigned inside super(), so this line depends on that
    // call having stored bindings[0].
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

    /**
     * No variable exists to set, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
