package com.obdavia.hospital.patient.binding;

import android.databinding.e;
import android.databinding.l;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class ARecyclerPlainBindingImpl extends ARecyclerPlainBinding  {

    private static final l.b_2 includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Same ids and indices as ARecyclerBindingImpl. They must match the casts of bindings[1]
        // and bindings[2] below.
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.ar, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public ARecyclerPlainBindingImpl(e bindingComponent, View root) {
        // 3 slots: the root at 0 plus indices 1 and 2.
        this(bindingComponent, root, a(bindingComponent, root, 3, includes, viewIds));
    }
    private ARecyclerPlainBindingImpl(e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvarex.base.widget.rv.ARecyclerView) bindings[2]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        a(root);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
            // Replaces any pending bits with 0x2. The value is nonzero, so c() reports pending
            // until b() resets it.
            mDirtyFlags = 0x2L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
