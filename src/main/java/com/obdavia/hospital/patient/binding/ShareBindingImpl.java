/*
 * Binds the share layout's views and passes them to PanelBaseBinding, so screen code reaches them
 * through that base type. The views are two LinearLayout share entries at slots 2 and 4, a name
 * TextView for each at slots 3 and 5, and the title bar. Nothing is bound to data, so rebinding
 * only clears the dirty flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class ShareBindingImpl extends PanelBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five ids take slots 1 to 5 and the root takes slot 0, which is why 6 slots are requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.share_sms, 2);
        sViewsWithIds.put(R.id.tv_name_sms, 3);
        sViewsWithIds.put(R.id.share_wechat, 4);
        sViewsWithIds.put(R.id.tv_name_wechat, 5);
    }

    // views
    private final LinearLayout rootView;
    private long mDirtyFlags = -1L;

    public ShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both layouts come first, then the title bar, then both text views. Because each pair
        // shares a type, swapping share_sms and share_wechat would still compile.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (TitleBar) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // Slot 0, the root LinearLayout, has its tag cleared before setRootTag links it to this
        // binding.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
