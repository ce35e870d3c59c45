package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.OutLinkBean;

public class OutLinkBindingImpl extends OutLinkBinding {

    private static final b_2 includedLayouts = null;
    /**
     * iv is slot 1. Slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv, 1);
    }

    public OutLinkBindingImpl(android.databinding.e bindingComponent, View root) {
        // 2 is one more than the highest slot read below, which is 1.
        this(bindingComponent, root, a(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private OutLinkBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the only index without an id entry, and the only tag cleared.
        this.rootLayout.setTag(null);
        a(root);

        refreshDirtyFlags();
    }

    public void refreshDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOutLink(OutLinkBean outLink) {
        // Only stores the bean. dirtyFlags is not touched, so c() does not change after this call,
        // and b() never reads outLink.
        this.outLink = outLink;
    }

    @Override
    protected void b() {
        // b() only clears the flags. No view is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
