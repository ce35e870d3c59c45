/*
 * Maps the profile layout onto ProfileBinding and tracks whether a rebind is pending. With no
 * variables or observed fields, a rebind only resets the flag.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class ProfileBindingImpl extends ProfileBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 hold title_bar, rl_portrait, iv_portrait, zr_name and zr_gender. The
        // constructor passes them in superclass order: slot 3 goes first as avatar, and slot 5
        // comes before slot 4 because genderZebra precedes nameZebra.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rl_portrait, 2);
        sViewsWithIds.put(R.id.iv_portrait, 3);
        sViewsWithIds.put(R.id.zr_name, 4);
        sViewsWithIds.put(R.id.zr_gender, 5);
    }
    private final LinearLayout rootLayout;

    public ProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 6 slots: the root at 0 plus the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (com.melvarex.base.widget.Zebra) bindings[5]
            , (com.melvarex.base.widget.Zebra) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This leaves mDirtyFlags at 0x2, so the first rebind after construction runs even though
        // no variable is ever set.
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
            // Only the flag is cleared, and the mapped views keep whatever content the layout gave
            // them.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since the superclass was given 0 local fields and there is nothing
        // to observe.
        return false;
    }
}
