/*
 * Binds a payment layout to the PayOrderBinding fields. mapBindings fills a 10-slot array from the
 * root using the id table below, and the private constructor casts each slot into place. The
 * layout has no variables or observed fields, so executeBindings only clears the dirty flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class PayOrderBindingImpl extends PayOrderBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Slot 0 is the root and ids take slots 1 to 9. For example, R.id.ll_pay_type goes to slot 5
    * and becomes container, and R.id.bt_pay goes to slot 9 and becomes payButton.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final LinearLayout mboundView0;
   private long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.title_bar, 1);
      sViewsWithIds.put(R.id.zr_pay_project, 2);
      sViewsWithIds.put(R.id.zr_order_no, 3);
      sViewsWithIds.put(R.id.zr_need_pay, 4);
      sViewsWithIds.put(R.id.ll_pay_type, 5);
      sViewsWithIds.put(R.id.zr_wechat_pay, 6);
      sViewsWithIds.put(R.id.zr_ali_pay, 7);
      sViewsWithIds.put(R.id.zr_jh_pay, 8);
      sViewsWithIds.put(R.id.bt_pay, 9);
   }

   public PayOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   private PayOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The Zebra slots are remapped by position. Slot 7 (zr_ali_pay) becomes zebraA, slot 8
      // becomes zebraB, slot 4 zebraC, slot 3 zebraD, slot 2 zebraE and slot 6 zebraF.
      super(bindingComponent, root, 0, (Button)bindings[9], (LinearLayout)bindings[5], (TitleBar)bindings[1], (Zebra)bindings[7], (Zebra)bindings[8], (Zebra)bindings[4], (Zebra)bindings[3], (Zebra)bindings[2], (Zebra)bindings[6]);
      // Starts at all bits set until invalidateAll stores 2, so a rebind is pending from
      // construction.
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

      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      // The layout binds no variables; only the dirty flags are cleared.
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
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
