/*
 * Holds typed references to the views of a screen with a BarChart, an image, a ZRecyclerView list,
 * a TitleBar and a text view; a subclass passes them in after mapping the layout, and no data
 * variables are declared.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public abstract class ChartBinding extends android.databinding.ViewDataBinding {
  public final BarChart chart;
  public final ImageView imageView;
  public final ZRecyclerView recyclerView;
  public final TitleBar titleBar;
  public final TextView textView;

  /**
   * Each argument is stored as given, so a null view argument leaves that field null.
   */
  protected ChartBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      BarChart chart, ImageView imageView, ZRecyclerView recyclerView, TitleBar titleBar,
      TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.chart = chart;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.textView = textView;
  }
}
