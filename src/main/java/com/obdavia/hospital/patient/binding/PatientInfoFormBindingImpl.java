/*
 * Binds the patient form layout to the PatientInfoFormBinding2 fields. A static id table assigns
 * slots, mapBindings fills a 12-slot array from the root, and the private constructor casts each
 * slot to its field in constructor order. With no variables or observed fields, the dirty flag
 * only records that a rebind is pending.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class PatientInfoFormBindingImpl extends PatientInfoFormBinding2 {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Slot 0 is the root and ids take slots 1 to 11. For example, R.id.card goes to slot 2 and
    * becomes cardInput, while R.id.tv_submit goes to slot 11 and becomes submitText.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final LinearLayout mboundView0;
   private long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.title_bar, 1);
      sViewsWithIds.put(R.id.card, 2);
      sViewsWithIds.put(R.id.name, 3);
      sViewsWithIds.put(R.id.age, 4);
      sViewsWithIds.put(R.id.gender, 5);
      sViewsWithIds.put(R.id.mobile, 6);
      sViewsWithIds.put(R.id.identify, 7);
      sViewsWithIds.put(R.id.department, 8);
      sViewsWithIds.put(R.id.doctor, 9);
      sViewsWithIds.put(R.id.time, 10);
      sViewsWithIds.put(R.id.tv_submit, 11);
   }

   public PatientInfoFormBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
   }

   private PatientInfoFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the constructor order, not slot order. That is why slot 4 (age) comes
      // first as ageInput and slot 2 (card) second as cardInput.
      super(bindingComponent, root, 0, (ZebraInputLayout)bindings[4], (ZebraInputLayout)bindings[2], (Zebra)bindings[8], (Zebra)bindings[9], (Zebra)bindings[5], (ZebraInputLayout)bindings[7], (ZebraInputLayout)bindings[6], (ZebraInputLayout)bindings[3], (Zebra)bindings[10], (TitleBar)bindings[1], (TextView)bindings[11]);
      // All bits set until invalidateAll stores 2, so hasPendingBindings is true from construction
      // until executeBindings clears it.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (LinearLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      // Outside the lock; it schedules executeBindings to run later.
      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      // The layout binds no variables; only the dirty flags are cleared.
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
