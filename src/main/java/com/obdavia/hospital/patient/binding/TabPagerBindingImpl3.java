/*
 * Maps a tab-and-pager layout onto TabPagerBinding6 and keeps the pending-rebind flag that the
 * data binding library checks. No variables are declared, so setVariable refuses every id and
 * nothing is observed.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class TabPagerBindingImpl3 extends TabPagerBinding6  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // title_bar, tablayout and vp fill slots 1 to 3. The constructor passes slot 2 as
        // tabLayout, slot 1 as titleBar and slot 3 as viewPager, which is the superclass order.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    private final LinearLayout rootLayout;

    public TabPagerBindingImpl3(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 4 slots: the root at 0 plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabPagerBindingImpl3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.TabLayout) bindings[2]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the -1 initializer, so the first scheduled rebind has a flag to clear.
        invalidateAll();
    }
    /**
     * 标志位,标志dataBinding绑定是否有变化
     */
    private long mDirtyFlags = -1; // dirtyFlag

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag this class sets. Any nonzero value makes hasPendingBindings() report pending
            // work.
            mDirtyFlags = 0x2L;
        }
        // requestRebind runs outside the lock, and executeBindings takes the lock itself when it
        // resets the flag.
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
        // Clearing to 0 is all this binding does here. No view is written, so hasPendingBindings() stays false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count is 0, so no change requests a rebind.
        return false;
    }
}
