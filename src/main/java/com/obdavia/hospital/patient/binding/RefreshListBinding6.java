/*
 * Holds final references to a TitleBar, a SwipeRefreshLayout and the ZRecyclerView inside it. A
 * subclass passes them to the protected constructor, and callers then read the public fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class RefreshListBinding6 extends ViewDataBinding {
   public final ZRecyclerView recyclerView;
   public final SwipeRefreshLayout refreshLayout;
   public final TitleBar titleBar;

   /**
    * Views are positional, with the list first, then the refresh layout, then the title bar.
    */
   protected RefreshListBinding6(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ZRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleBar titleBar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.titleBar = titleBar;
   }
}
