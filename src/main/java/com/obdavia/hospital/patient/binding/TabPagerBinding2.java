/*
 * Holds a title bar, a TabLayout and a ViewPager as public final fields, set once through the
 * constructor. A tabbed screen can then reach all three without id lookups.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class TabPagerBinding2 extends ViewDataBinding {
  public final TitleBar titleBar;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected TabPagerBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TitleBar titleBar, TabLayout tabLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
