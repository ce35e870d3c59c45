/*
 * Fills the AppointmentListBinding fields from an inflated layout using the Android data binding
 * runtime. A static table gives each view id a slot. The public constructor has mapBindings walk
 * the tree into an 11-slot array, and the private constructor casts each slot to its field. With
 * no variables or observed fields, a rebind only clears the dirty flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class AppointmentListBindingImpl extends AppointmentListBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Slot 0 is the root and the ten ids here take slots 1 to 10. For example, R.id.dc1 lands in
    * slot 3, which is cast to DropChooseLayout and passed as dropChooser.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final LinearLayout mboundView0;
   /**
    * Nonzero while a rebind is pending; it is only read or written inside synchronized(this).
    */
   private long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.title_bar, 1);
      sViewsWithIds.put(R.id.tv_a, 2);
      sViewsWithIds.put(R.id.dc1, 3);
      sViewsWithIds.put(R.id.rv_time, 4);
      sViewsWithIds.put(R.id.rl_wrapper, 5);
      sViewsWithIds.put(R.id.view_point, 6);
      sViewsWithIds.put(R.id.tv_num, 7);
      sViewsWithIds.put(R.id.tv_question, 8);
      sViewsWithIds.put(R.id.tv_empty, 9);
      sViewsWithIds.put(R.id.rv_doc, 10);
   }

   public AppointmentListBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
   }

   private AppointmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must match the view's real type in the layout, or a ClassCastException is thrown
      // here. The 0 tells ViewDataBinding that no local fields are observed.
      super(bindingComponent, root, 0, (DropChooseLayout)bindings[3], (LinearLayout)bindings[5], (ZRecyclerView)bindings[10], (ZRecyclerView)bindings[4], (TitleBar)bindings[1], (TextView)bindings[2], (TextView)bindings[9], (TextView)bindings[7], (TextView)bindings[8], (View)bindings[6]);
      // Starts with all bits set, then invalidateAll narrows it to 1. hasPendingBindings therefore
      // stays true from construction until the first executeBindings.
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
         this.mDirtyFlags = 1L;
      }

      // Called outside the lock; it schedules a later executeBindings rather than running it
      // immediately.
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
