/*
 * Maps the nine slots of the order list layout onto OrderListBinding2 and keeps the
 * pending-binding flag. Because no variables are declared, setVariable refuses every id and
 * executeBindings only clears the flag.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class OrderListBindingImpl extends OrderListBinding2  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the layout order, from title_bar at 1 to rv at 8. The constructor reorders
        // them for the superclass: ll_jz (slot 6) goes first as jzLayout, and ll_time (slot 4)
        // goes second as timeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_order, 3);
        sViewsWithIds.put(R.id.ll_time, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.ll_jz, 6);
        sViewsWithIds.put(R.id.tv_jz, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }
    private final LinearLayout rootLayout;

    public OrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 9 slots: the root at 0 plus the eight views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag(root) ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This leaves mDirtyFlags at 0x2, replacing the -1 initializer, so the first scheduled
        // rebind has work to do.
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
            // No view is written. Clearing the flag is what makes hasPendingBindings() return
            // false after a rebind.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so this reports every id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
