/*
 * Locates the eighteen views of a hospital detail layout and hands them to
 * ItemShiftHospitalListBinding, but binds no data. Seventeen views are found by id through
 * viewsWithIds and the root slot by its tag. The dirty flag only tracks whether the initial pass
 * is pending: invalidateAll sets one bit and executeBindings clears it without touching any view.
 * setVariable rejects every variable id.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class HospitalDetailBinding extends ItemShiftHospitalListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    public HospitalDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, 0 to 17, match the root plus the seventeen ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private HospitalDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 14
        // (iv_location) is passed third and slot 17 (tv_address) fifteenth. Reordering them would
        // put a view in the wrong field or throw ClassCastException on the cast.
        super(bindingComponent, root,
                0, (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[14]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[15]
                , (View) bindings[13]
                , (View) bindings[16]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[17]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
        );
        // Clears the tag on rootView, as the other bindings do for views located by tag.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so this pass only clears the pending flag.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is no variable to mark dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv, 1);
        viewsWithIds.put(R.id.tv_hospital, 2);
        viewsWithIds.put(R.id.tv_1, 3);
        viewsWithIds.put(R.id.tv_2, 4);
        viewsWithIds.put(R.id.ll_score, 5);
        viewsWithIds.put(R.id.iv_star1, 6);
        viewsWithIds.put(R.id.iv_star2, 7);
        viewsWithIds.put(R.id.iv_star3, 8);
        viewsWithIds.put(R.id.iv_star4, 9);
        viewsWithIds.put(R.id.iv_star5, 10);
        viewsWithIds.put(R.id.tv_score, 11);
        viewsWithIds.put(R.id.tv_good_at, 12);
        viewsWithIds.put(R.id.line, 13);
        viewsWithIds.put(R.id.iv_location, 14);
        viewsWithIds.put(R.id.iv_tel, 15);
        viewsWithIds.put(R.id.line_2, 16);
        viewsWithIds.put(R.id.tv_address, 17);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variable, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
