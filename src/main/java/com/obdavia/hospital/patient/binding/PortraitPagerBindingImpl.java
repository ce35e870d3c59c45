package com.obdavia.hospital.patient.binding;

import android.databinding.e;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PortraitPagerBindingImpl extends PortraitPagerBinding {
    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.head_linear, 2);
        sViewsWithIds.put(R.id.iv_left, 3);
        sViewsWithIds.put(R.id.iv_portrait, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
    }

    public PortraitPagerBindingImpl(e bindingComponent, View root) {
        // Length 6: the RelativeLayout root in slot 0 plus five mapped ids.
        this(bindingComponent, root, a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PortraitPagerBindingImpl(e bindingComponent, View root, Object[] bindings) {
        // Superclass order needs slots 2, 3, 4, 5, 1: head_linear, iv_left, iv_portrait, iv_right,
        // then vp.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ImageView) bindings[3], (CircleImageView) bindings[4], (ImageView) bindings[5], (ViewPager) bindings[1]);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        a(root);
        h();
    }

    public void h() {
        // Value 2 marks the binding pending. The lock keeps the long write from being seen
        // half-done by another thread.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Runs after the lock is released, once the flag is already set.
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
