/*
 * Holds a TabLayout, a TitleBar and a ViewPager for a tabbed paging screen; the subclass passes
 * them in after mapping the layout, and no variables are declared.
 */
package com.obdavia.hospital.patient.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvarex.base.widget.TitleBar;

public abstract class TabPagerBinding6 extends android.databinding.ViewDataBinding {
  public final TabLayout tabLayout;
  public final TitleBar titleBar;
  public final ViewPager viewPager;

  protected TabPagerBinding6(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TabLayout tabLayout, TitleBar titleBar, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }
}
