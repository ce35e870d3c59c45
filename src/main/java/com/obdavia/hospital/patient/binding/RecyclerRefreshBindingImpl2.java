package com.obdavia.hospital.patient.binding;

import android.databinding.e;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RecyclerRefreshBindingImpl2 extends RecyclerRefreshBinding3 {
    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Overwritten with 2 by h() before the constructor returns, so c() reports pending work until
     * b() runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    public RecyclerRefreshBindingImpl2(e bindingComponent, View root) {
        // Array length 3: the root in slot 0, swipe_refresh in slot 1, and rv in slot 2.
        this(bindingComponent, root, a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerRefreshBindingImpl2(e bindingComponent, View root, Object[] bindings) {
        // recyclerView takes slot 2 and refreshLayout slot 1. This matches the superclass
        // parameter order, not the slot order.
        super(bindingComponent, root, 0, (ZRecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        a(root);
        h();
    }

    public void h() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void b() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
