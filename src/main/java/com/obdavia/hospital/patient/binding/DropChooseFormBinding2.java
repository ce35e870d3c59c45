/*
 * Builds a DropChooseFormBase for one concrete layout. The public constructor has mapBindings walk
 * the view tree once into an eighteen-slot array, with the root at slot 0 and each id from
 * sViewsWithIds at its slot. The private constructor then casts each slot to the field it feeds,
 * clears the root's tag and registers this binding on the root. No variables or observable fields
 * are bound, so the flag methods only track whether a rebind is pending, and executeBindings just
 * resets the flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class DropChooseFormBinding2 extends DropChooseFormBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the view list here, not the base constructor's parameters, and the
        // private constructor picks them by number. For example, dc_hyzt at 14 feeds
        // healthStatusChooser and dc_mz at 10 feeds ethnicityChooser, so changing a number here
        // means changing the matching cast.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.dc_relation, 2);
        sViewsWithIds.put(R.id.zr_name, 3);
        sViewsWithIds.put(R.id.dc_sex, 4);
        sViewsWithIds.put(R.id.zr_jg, 5);
        sViewsWithIds.put(R.id.zr_birth, 6);
        sViewsWithIds.put(R.id.zr_phone, 7);
        sViewsWithIds.put(R.id.zr_id, 8);
        sViewsWithIds.put(R.id.zr_work_address, 9);
        sViewsWithIds.put(R.id.dc_mz, 10);
        sViewsWithIds.put(R.id.zr_edu, 11);
        sViewsWithIds.put(R.id.dc_ywgms, 12);
        sViewsWithIds.put(R.id.dc_xx, 13);
        sViewsWithIds.put(R.id.dc_hyzt, 14);
        sViewsWithIds.put(R.id.dc_syzt, 15);
        sViewsWithIds.put(R.id.rl_save, 16);
        sViewsWithIds.put(R.id.bt_save, 17);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    private DropChooseFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: saveButton from slot 17, the seven choosers
        // from 14, 10, 2, 4, 15, 13 and 12, then saveLayout 16 and titleBar 1, and the Zebra rows
        // from 6, 11, 8, 5, 3, 7 and 9.
        super(bindingComponent, root, 0
                , (Button) bindings[17]
                , (DropChooseLayout) bindings[14]
                , (DropChooseLayout) bindings[10]
                , (DropChooseLayout) bindings[2]
                , (DropChooseLayout) bindings[4]
                , (DropChooseLayout) bindings[15]
                , (DropChooseLayout) bindings[13]
                , (DropChooseLayout) bindings[12]
                , (RelativeLayout) bindings[16]
                , (TitleBar) bindings[1]
                , (Zebra) bindings[6]
                , (Zebra) bindings[11]
                , (Zebra) bindings[8]
                , (Zebra) bindings[5]
                , (Zebra) bindings[3]
                , (Zebra) bindings[7]
                , (Zebra) bindings[9]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public DropChooseFormBinding2(DataBindingComponent bindingComponent, View root) {
        // 18 is the array size: the root plus the seventeen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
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
            // Reading and zeroing happen under one lock, so an invalidateAll on another thread
            // cannot fall between them and be lost.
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
