/*
 * Fills the ZebraTitleBase fields for a screen with a title bar over seven Zebra rows. mapBindings
 * collects the root and the eight ids of sViewsWithIds into a nine-slot array in one walk of the
 * view tree. The private constructor casts each slot to its field, clears the root's tag and
 * attaches this binding. With no variables, binding work is limited to setting and clearing
 * mDirtyFlags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class ZebraSettingBinding extends ZebraTitleBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zr_base_info, 2);
        sViewsWithIds.put(R.id.zr_live_sytle, 3);
        sViewsWithIds.put(R.id.zr_jws, 4);
        sViewsWithIds.put(R.id.zr_yys, 5);
        sViewsWithIds.put(R.id.zr_check, 6);
        sViewsWithIds.put(R.id.zr_setting_view, 7);
        sViewsWithIds.put(R.id.zr_setting_edit, 8);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    private ZebraSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order takes titleBar 1, then baseInfoZebra 2, checkZebra 6, jwsZebra 4,
        // liveStyleZebra 3, settingEditZebra 8, settingViewZebra 7 and yysZebra 5.
        super(bindingComponent, root, 0
                , (TitleBar) bindings[1]
                , (Zebra) bindings[2]
                , (Zebra) bindings[6]
                , (Zebra) bindings[4]
                , (Zebra) bindings[3]
                , (Zebra) bindings[8]
                , (Zebra) bindings[7]
                , (Zebra) bindings[5]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public ZebraSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the root plus eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Only schedules the rebind; the flags it set stay non-zero until executeBindings runs.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // No variables are bound in this layout; only the dirty flags are reset.
        synchronized(this) {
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
