/*
 * Holds final references to a TitleBar, a TabLayout and a ViewPager. A subclass passes them to the
 * protected constructor for callers to use directly.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class TabPagerBinding5 extends ViewDataBinding {
   public final TitleBar titleBar;
   public final TabLayout tabLayout;
   public final ViewPager viewPager;

   /**
    * Positional order is title bar, tabs, then pager; a subclass must follow it.
    */
   protected TabPagerBinding5(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar, TabLayout tabLayout, ViewPager viewPager) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleBar = titleBar;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
   }
}
