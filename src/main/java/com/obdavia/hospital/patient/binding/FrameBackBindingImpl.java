/*
 * Maps a layout containing a frame and a back image onto FrameBackBinding and keeps the dirty flag
 * that the data binding library checks. With no variables declared, executeBindings only clears
 * the flag and sets no view content.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;

public class FrameBackBindingImpl extends FrameBackBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // fl goes to slot 1 and iv_back to slot 2, matching the casts passed to the superclass;
        // slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
    }
    private final RelativeLayout rootLayout;

    public FrameBackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 3 slots: the root plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrameBackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets the pending flag, so hasPendingBindings() returns true until the first
        // executeBindings run clears it.
        invalidateAll();
    }
    /**
     * 标志位,标志dataBinding绑定是否有变化
     */
    private long mDirtyFlags = -1; // dirtyFlag

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2. Any nonzero value makes hasPendingBindings() return true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * 查看并返回是否有尚未执行的绑定
     * @return 是否有尚未执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 执行数据的设置
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so a run consists only of resetting the flag under the
            // lock.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist here, so every setVariable call is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
