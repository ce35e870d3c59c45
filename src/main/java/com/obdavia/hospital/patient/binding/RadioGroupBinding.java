/*
 * Binds a layout whose LinearLayout root contains a RadioGroup, two RadioButtons and a Button, and
 * passes the four views to RadioGroupBaseBinding. mapBindings fills a five-slot array, and the
 * private constructor distributes it. invalidateAll then schedules a rebind whose only effect is
 * to clear mDirtyFlags, since there are no variables or observed fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obdavia.hospital.patient.R;

public class RadioGroupBinding extends RadioGroupBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  // views
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rg, 1);
    sViewsWithIds.put(R.id.rb1, 2);
    sViewsWithIds.put(R.id.rb2, 3);
    sViewsWithIds.put(R.id.bt, 4);

  }

  public RadioGroupBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root in slot 0 and the ids rg, rb1, rb2 and bt in slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in base-constructor order, so bt from slot 4 is passed first as confirmButton
    // and rg from slot 1 last as radioGroup.
    super(bindingComponent, root, 0
        // Button
        , (Button) bindings[4]
        // RadioButton
        , (RadioButton) bindings[2]
        // RadioButton
        , (RadioButton) bindings[3]
        // RadioGroup
        , (RadioGroup) bindings[1]
    );

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Comes last, so the first scheduled rebind runs on a fully built binding.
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
