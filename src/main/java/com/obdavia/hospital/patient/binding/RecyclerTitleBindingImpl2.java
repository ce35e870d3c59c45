/*
 * Maps a title bar and list layout into RecyclerTitleBinding3 and keeps the dirty flag. A rebind
 * writes no view content and only resets that flag.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class RecyclerTitleBindingImpl2 extends RecyclerTitleBinding3  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds title_bar and slot 2 holds rv. The superclass wants the list first, so the
        // constructor passes bindings[2] ahead of bindings[1].
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }
    private final LinearLayout rootLayout;

    public RecyclerTitleBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 3 slots, with the root LinearLayout at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerTitleBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvarex.base.widget.rv.ZRecyclerView) bindings[2]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Because invalidateAll overwrites the -1 from the field initializer with 0x2, a pending
        // rebind is reported right after construction.
        invalidateAll();
    }
    /**
     * 标志位,标志dataBinding绑定是否有变化
     */
    private long mDirtyFlags = -1; // dirtyFlag

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2. hasPendingBindings() returns true for any nonzero value.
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
            // No view is written during a rebind, and resetting to 0 makes hasPendingBindings()
            // report nothing left to do.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
