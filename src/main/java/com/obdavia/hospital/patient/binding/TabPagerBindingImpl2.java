/*
 * Binds a LinearLayout-rooted layout to the TabPagerBinding5 fields. mapBindings fills a 4-slot
 * array from the id table, and the private constructor casts each slot into place. The layout
 * binds no variables, so the dirty flag only marks a pending rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class TabPagerBindingImpl2 extends TabPagerBinding5 {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Slot 0 is the root. R.id.vp takes slot 2 and R.id.tl takes slot 3.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final LinearLayout mboundView0;
   private long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.title_bar, 1);
      sViewsWithIds.put(R.id.vp, 2);
      sViewsWithIds.put(R.id.tl, 3);
   }

   public TabPagerBindingImpl2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private TabPagerBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3 comes before slot 2 because the constructor wants the TabLayout ahead of the
      // ViewPager.
      super(bindingComponent, root, 0, (TitleBar)bindings[1], (TabLayout)bindings[3], (ViewPager)bindings[2]);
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
      // Swapping the flag to zero under the lock keeps a concurrent invalidateAll from being lost.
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
