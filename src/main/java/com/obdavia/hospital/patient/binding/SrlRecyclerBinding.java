package com.obdavia.hospital.patient.binding;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class SrlRecyclerBinding extends SrlRecyclerBaseBinding {

  private static final android.databinding.l.b_2 includes = null;

  /**
   * Slots 1 to 3 plus root slot 0 give the 4 slots requested below.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.srl, 2);
    viewsWithIds.put(R.id.rv, 3);
  }
  /**
   * Every bit set at start, so a pass is pending before h() runs.
   */
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public SrlRecyclerBinding(android.databinding.e bindingComponent, View root) {
    this(bindingComponent, root, a(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private SrlRecyclerBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ZRecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        , (TitleBar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    a(root);
    h();
  }
  public void h() {
    synchronized(this) {
      // Here h() sets 0x1. Any nonzero value makes c() return true, and b() clears it whatever its
      // value.
      dirtyFlags = 0x1L;
    }
    e();
  }
  @Override
  public boolean c() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void b() {
    long dirtyFlags = 0;
    // Clears under the lock shared with c().
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
