/*
 * Binds a RelativeLayout-rooted layout to the WebProgressBinding fields. mapBindings fills a
 * 4-slot array using the ids below, and the private constructor casts each slot. No variables
 * exist, so rebinding only clears the dirty flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class WebProgressBindingImpl extends WebProgressBinding {
   private static final IncludedLayouts sIncludes = null;
   /**
    * Slot 0 is the root. R.id.webview takes slot 2 and R.id.pb takes slot 3, the reverse of
    * ProgressWebBindingImpl's slot order.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final RelativeLayout mboundView0;
   private long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.title_bar, 1);
      sViewsWithIds.put(R.id.webview, 2);
      sViewsWithIds.put(R.id.pb, 3);
   }

   public WebProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private WebProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3 is passed first as progressBar and slot 2 last as webView, matching the constructor
      // order.
      super(bindingComponent, root, 0, (ProgressBar)bindings[3], (TitleBar)bindings[1], (WebView)bindings[2]);
      // All bits set until invalidateAll stores 2, so hasPendingBindings is true from construction
      // until executeBindings clears it.
      this.mDirtyFlags = -1L;
      this.mboundView0 = (RelativeLayout)bindings[0];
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
      // Taking and clearing the flag in one locked step prevents a lost invalidation from another
      // thread.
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
