/*
 * Binds a LinearLayout-rooted layout to the RefreshListBinding6 fields. mapBindings fills a 4-slot
 * array from the id table, and the private constructor casts the slots in place. The layout has no
 * variables or observed fields, so rebinding only clears the dirty flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RefreshListBindingImpl3 extends RefreshListBinding6 {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Slot 0 is the root. R.id.srl takes slot 2 and becomes refreshLayout, and R.id.rv takes slot 3
    * and becomes recyclerView.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final LinearLayout mboundView0;
   private long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.title_bar, 1);
      sViewsWithIds.put(R.id.srl, 2);
      sViewsWithIds.put(R.id.rv, 3);
   }

   public RefreshListBindingImpl3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private RefreshListBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3 is passed first because the constructor takes the list before the refresh layout.
      super(bindingComponent, root, 0, (ZRecyclerView)bindings[3], (SwipeRefreshLayout)bindings[2], (TitleBar)bindings[1]);
      // All bits set until invalidateAll stores 2, so a rebind is pending from construction.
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
      // Reading and clearing the flag together under the lock prevents a lost invalidation from
      // another thread.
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
