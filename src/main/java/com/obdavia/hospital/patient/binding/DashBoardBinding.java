package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.DashBoardView;
import com.melvarex.base.widget.TitleBar;

public class DashBoardBinding extends DashBoardBaseBinding {

  private static final android.databinding.l.b_2 includes = null;

  /**
   * Four ids at slots 1 to 4 plus the root at slot 0 give the 5 slots requested below.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title_bar, 1);
    viewsWithIds.put(R.id.dbv, 2);
    viewsWithIds.put(R.id.tv_value, 3);
    viewsWithIds.put(R.id.tv_tips, 4);
  }
  /**
   * Starts with every bit set, so the binding counts as pending before h() runs.
   */
  private long dirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public DashBoardBinding(android.databinding.e bindingComponent, View root) {
    this(bindingComponent, root, a(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private DashBoardBinding(android.databinding.e bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DashBoardView) bindings[2]
        , (TitleBar) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Runs after the tag on the root is cleared, and before h() marks the first pass.
    a(root);
    h();
  }
  public void h() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
    // Clears under the same lock c() uses, so c() never sees a half-reset value.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
