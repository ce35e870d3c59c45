/*
 * Gives a searchable list screen typed access to its title bar, a search row and a ZRecyclerView
 * with a SwipeRefreshLayout. The search row is a RelativeLayout wrapper, an icon, a text view and
 * a second TextView held as searchButton. A subclass supplies all seven views once, through the
 * constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class SearchRecyclerBinding extends ViewDataBinding {
  public final TextView searchText;

  public final ImageView searchIcon;

  public final RelativeLayout searchWrapper;

  public final ZRecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TitleBar titleBar;

  public final TextView searchButton;

  /**
   * searchText and searchButton are both TextView, so a swapped pair at the call site still
   * compiles. The first TextView argument becomes searchText and the last becomes searchButton.
   */
  protected SearchRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView searchText, ImageView searchIcon, RelativeLayout searchWrapper,
      ZRecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleBar titleBar,
      TextView searchButton) {
    super(bindingComponent, root, localFieldCount);
    this.searchText = searchText;
    this.searchIcon = searchIcon;
    this.searchWrapper = searchWrapper;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.searchButton = searchButton;
  }
}
