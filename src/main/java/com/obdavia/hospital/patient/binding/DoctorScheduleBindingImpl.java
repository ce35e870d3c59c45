/*
 * Binds a layout to the DoctorScheduleBinding fields. mapBindings fills a 9-slot array from the
 * root using the id table below, and the private constructor casts each slot to its field. The
 * layout declares no variables, so hasPendingBindings, invalidateAll and executeBindings only
 * track and clear one dirty flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class DoctorScheduleBindingImpl extends DoctorScheduleBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Ids take slots 1 to 8 and slot 0 is the root. For example, R.id.bt_commit maps to slot 8 and
    * becomes submitButton, and R.id.zr_doc maps to slot 2 and becomes zebraDoc.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final LinearLayout mboundView0;
   private long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.title_bar, 1);
      sViewsWithIds.put(R.id.zr_doc, 2);
      sViewsWithIds.put(R.id.zr_date, 3);
      sViewsWithIds.put(R.id.zr_am, 4);
      sViewsWithIds.put(R.id.zr_pm, 5);
      sViewsWithIds.put(R.id.tv_address, 6);
      sViewsWithIds.put(R.id.tv_other, 7);
      sViewsWithIds.put(R.id.bt_commit, 8);
   }

   public DoctorScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   private DoctorScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are reordered to match the constructor. Slot 4 (zr_am) is passed before slot 3
      // (zr_date), and slot 2 (zr_doc) before slot 5 (zr_pm).
      super(bindingComponent, root, 0, (Button)bindings[8], (TitleBar)bindings[1], (TextView)bindings[6], (TextView)bindings[7], (Zebra)bindings[4], (Zebra)bindings[3], (Zebra)bindings[2], (Zebra)bindings[5]);
      // Starts at all bits set until invalidateAll replaces it with 2, so a rebind is pending from
      // construction onward.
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
         // Any nonzero value makes hasPendingBindings true; this class sets bit 1.
         this.mDirtyFlags = 2L;
      }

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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
