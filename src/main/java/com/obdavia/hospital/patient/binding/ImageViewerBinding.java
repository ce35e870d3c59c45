/*
 * Binds an image-viewer layout whose ScrollView root holds one SubsamplingScaleImageView, reached
 * through the inherited imageView field. Construction maps the tree, casts slot 1 to the image
 * view and slot 0 to the root, tags the root, then marks the binding dirty. executeBindings has
 * nothing to set and only clears that mark.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obdavia.hospital.patient.R;

public class ImageViewerBinding extends ImageViewerBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  // views
  private final ScrollView rootLayout;

  /**
   * Starts as -1L, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);

  }

  public ImageViewerBinding(DataBindingComponent bindingComponent, View root) {
    // Array size 2: slot 0 holds the ScrollView root and slot 1 the view with id iv.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ImageViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        // SubsamplingScaleImageView
        , (SubsamplingScaleImageView) bindings[1]
    );

    this.rootLayout = (ScrollView) bindings[0];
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
      // Clearing to 0 is the whole rebind, since setVariable and onFieldChange accept nothing;
      // hasPendingBindings then returns false.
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
