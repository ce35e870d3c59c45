/*
 * Builds a ProfileEditBinding from an inflated profile-edit layout. mapBindings fills a ten-slot
 * array from the static id table, and the private constructor casts slots 1 to 9 into the
 * superclass constructor's arguments while keeping slot 0 as its own root LinearLayout. Calling
 * invalidateAll last sets mDirtyFlags and requests a rebind, and executeBindings merely clears the
 * flags, since setVariable and onFieldChange accept nothing.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.Zebra;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditBinding2 extends ProfileEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids run from R.id.title_bar at slot 1 to R.id.save_btn at slot 9, so mapBindings gets a
     * size of 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rl_head, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.zr_birth, 4);
        sViewsWithIds.put(R.id.zi_name, 5);
        sViewsWithIds.put(R.id.dc_sex, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.iv_scan, 8);
        sViewsWithIds.put(R.id.save_btn, 9);
    }
    // views
    private final LinearLayout root;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public ProfileEditBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not the slot order: for example, slot
        // 6 (R.id.dc_sex) is passed first as a DropChooseLayout, and slot 9 (R.id.save_btn) is
        // passed as a TextView.
        super(bindingComponent, root, 0
                , (com.melvarex.base.widget.DropChooseLayout) bindings[6]
                , (EditText) bindings[7]
                , (CircleImageView) bindings[3]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[9]
                , (com.melvarex.base.widget.TitleBar) bindings[1]
                , (com.melvarex.base.widget.ZebraInputLayout) bindings[5]
                , (Zebra) bindings[4]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
        // Returns false for every id, so any attempt to set a layout variable on this binding is
        // reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
