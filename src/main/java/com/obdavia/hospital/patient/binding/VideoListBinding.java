/*
 * Maps a video list layout with a RelativeLayout root onto VideoListBaseBinding's two fields,
 * reading the views from a three-slot array built by mapBindings. The remaining methods bind no
 * data and only raise and clear a pending-rebind flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;

public class VideoListBinding extends VideoListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.rv, 1);
        // R.id.listPlayContainer at slot 2 is the FrameLayout, and R.id.rv at slot 1 is the
        // RecyclerView.
        sViewsWithIds.put(R.id.listPlayContainer, 2);
    }

    public VideoListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first to match the superclass order. A view of another type in either
        // slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (RecyclerView) bindings[1]);
        // Cast to RelativeLayout, the type this layout's root must have.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset share one lock with invalidateAll.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
