/*
 * Maps the form layout's eight views onto ZebraFormBinding3 and keeps the pending-rebind flag.
 * With no variables or observed fields, executeBindings only clears the flag and writes no view
 * content.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class ZebraFormBindingImpl extends ZebraFormBinding3  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout: title_bar 1, zr_name 2, zr_type 3, zr_time 4, zr_address 5,
        // zr_mobile 6, tv_remark 7 and tv_change_hos 8. The constructor reorders them for the
        // superclass; for example, slot 8 goes second as changeHospitalView and slot 5 goes fourth
        // as addressZebra.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zr_name, 2);
        sViewsWithIds.put(R.id.zr_type, 3);
        sViewsWithIds.put(R.id.zr_time, 4);
        sViewsWithIds.put(R.id.zr_address, 5);
        sViewsWithIds.put(R.id.zr_mobile, 6);
        sViewsWithIds.put(R.id.tv_remark, 7);
        sViewsWithIds.put(R.id.tv_change_hos, 8);
    }
    private final LinearLayout rootLayout;

    public ZebraFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 9 slots: the root at 0 plus the eight entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ZebraFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.melvarex.base.widget.Zebra) bindings[5]
            , (com.melvarex.base.widget.Zebra) bindings[6]
            , (com.melvarex.base.widget.Zebra) bindings[2]
            , (com.melvarex.base.widget.Zebra) bindings[4]
            , (com.melvarex.base.widget.Zebra) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the -1 initializer with 0x2, so hasPendingBindings() returns true until
        // the first rebind.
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
            // No view is written, so the reset alone marks the binding as current.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }
}
