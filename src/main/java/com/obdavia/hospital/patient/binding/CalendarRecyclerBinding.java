/*
 * Holds typed references to a screen's title bar, month calendar and list. Callers can reach these
 * views without looking them up by id. A subclass fills the three final fields once, through the
 * constructor.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ARecyclerView;

public abstract class CalendarRecyclerBinding extends ViewDataBinding {
  public final ARecyclerView recyclerView;

  public final MaterialCalendarView calendarView;

  public final TitleBar titleBar;

  /**
   * localFieldCount goes straight to ViewDataBinding; the three views arrive already cast and are
   * stored as given.
   */
  protected CalendarRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ARecyclerView recyclerView, MaterialCalendarView calendarView, TitleBar titleBar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.calendarView = calendarView;
    this.titleBar = titleBar;
  }
}
