/*
 * Binds a wheel picker dialog layout with a LinearLayout root, handing a RecyclerView, an
 * ImageView, two WheelPickers and two TextViews to WheelPickerBaseBinding. The public constructor
 * builds a seven-slot array with mapBindings. The private constructor casts each slot into the
 * base fields, tags the root and calls invalidateAll. The binding holds no variables, so rebinding
 * does nothing but clear mDirtyFlags.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.obdavia.hospital.patient.R;

public class WheelPickerDialogBinding extends WheelPickerBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  // views
  private final LinearLayout rootLayout;

  /**
   * Starts as -1L, so the binding reports pending work from construction onwards.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv, 1);
    sViewsWithIds.put(R.id.iv, 2);
    sViewsWithIds.put(R.id.wp1, 3);
    sViewsWithIds.put(R.id.wp2, 4);
    sViewsWithIds.put(R.id.tv_no, 5);
    sViewsWithIds.put(R.id.tv_sure, 6);

  }

  public WheelPickerDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0, then rv, iv, wp1, wp2, tv_no and tv_sure at 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WheelPickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base order differs from slot order: iv from slot 2 comes first as iconView, and wp1 and wp2
    // from slots 3 and 4 go last as the two pickers.
    super(bindingComponent, root, 0
        // ImageView
        , (ImageView) bindings[2]
        // RecyclerView
        , (RecyclerView) bindings[1]
        // TextView
        , (TextView) bindings[5]
        // TextView
        , (TextView) bindings[6]
        // WheelPicker
        , (WheelPicker) bindings[3]
        // WheelPicker
        , (WheelPicker) bindings[4]
    );

    this.rootLayout = (LinearLayout) bindings[0];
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
      // Clearing the flags completes the rebind and lets hasPendingBindings return false.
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
