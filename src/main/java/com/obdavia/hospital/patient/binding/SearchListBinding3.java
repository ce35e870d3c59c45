/*
 * Holds final references to six views of one layout: an EditText, two ImageViews, a
 * RelativeLayout, a ZRecyclerView and a TitleBar. A concrete subclass resolves them once and
 * passes them in, so screen code uses these fields instead of view lookups.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class SearchListBinding3 extends ViewDataBinding {

  public final EditText searchEdit;
  public final ImageView clearIcon;
  public final ImageView searchIcon;
  public final RelativeLayout searchLayout;
  public final ZRecyclerView recyclerView;
  public final TitleBar titleBar;

  /**
   * The superclass gets the root and local field count first; the views are then stored unchanged,
   * nulls included.
   */
  protected SearchListBinding3(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText searchEdit, ImageView clearIcon, ImageView searchIcon,
      RelativeLayout searchLayout, ZRecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
