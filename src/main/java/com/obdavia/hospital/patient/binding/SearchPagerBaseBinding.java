/*
 * Holds four views of one layout as final public fields: an EditText, a RelativeLayout, a TitleBar
 * and a ViewPager. A subclass constructor passes them in with the binding component, root and
 * localFieldCount. The ViewDataBinding base takes those three first, and then each field is set
 * once and never reassigned.
 */
package com.obdavia.hospital.patient.binding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.TitleBar;

public abstract class SearchPagerBaseBinding extends android.databinding.ViewDataBinding {

  // views
  public final EditText etInfo;

  public final RelativeLayout rlSearch;

  public final TitleBar titleBar;

  public final ViewPager viewPager;

  protected SearchPagerBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , EditText etInfo
    , RelativeLayout rlSearch
    , TitleBar titleBar
    , ViewPager viewPager
    ) {
    super(bindingComponent, root, localFieldCount);
      this.etInfo = etInfo;
      this.rlSearch = rlSearch;
      this.titleBar = titleBar;
      this.viewPager = viewPager;
  }
}
