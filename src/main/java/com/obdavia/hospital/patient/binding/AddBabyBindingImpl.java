package com.obdavia.hospital.patient.binding;

import android.databinding.e;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;

public class AddBabyBindingImpl extends AddBabyBinding {
    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.rl_add_baby, 2);
        sViewsWithIds.put(R.id.book_linear, 3);
    }

    public AddBabyBindingImpl(e bindingComponent, View root) {
        // Length 4 covers the root in slot 0 plus the three mapped ids.
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddBabyBindingImpl(e bindingComponent, View root, Object[] bindings) {
        // Not in slot order: bookLinear gets slot 3 (book_linear) and addBabyLayout gets slot 2
        // (rl_add_baby), matching the superclass parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[3], (RelativeLayout) bindings[2]);
        this.mRootView = (RelativeLayout) bindings[0];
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
            // Clears every flag, so c() returns false until h() sets one again.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
