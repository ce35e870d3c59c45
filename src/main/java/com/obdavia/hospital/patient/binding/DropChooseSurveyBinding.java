/*
 * Fills the DropChooseSurveyBase fields from one layout. mapBindings walks the tree once into a
 * thirteen-slot array, with the root at slot 0 and the twelve ids of sViewsWithIds at slots 1 to
 * 12. The private constructor casts those slots into the base fields in parameter order, then
 * clears the root's tag and attaches this binding to the root. The binding holds no variables; its
 * only state is the dirty-flag word, which invalidateAll sets and executeBindings clears.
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

public class DropChooseSurveyBinding extends DropChooseSurveyBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Every number here is read back by a cast below. dc_tydl at 2 ends up in tydlChooser, and
        // bt_save at 12 ends up in saveButton.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.dc_tydl, 2);
        sViewsWithIds.put(R.id.dc_smoke, 3);
        sViewsWithIds.put(R.id.dc_drink, 4);
        sViewsWithIds.put(R.id.dc_zyb, 5);
        sViewsWithIds.put(R.id.dc_cfpf, 6);
        sViewsWithIds.put(R.id.dc_rllx, 7);
        sViewsWithIds.put(R.id.dc_water, 8);
        sViewsWithIds.put(R.id.dc_toilet, 9);
        sViewsWithIds.put(R.id.dc_qcl, 10);
        sViewsWithIds.put(R.id.rl_save, 11);
        sViewsWithIds.put(R.id.bt_save, 12);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    private DropChooseSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is saveButton, then the cfpf, drink, qcl, rllx, smoke, toilet, tydl, water
        // and zyb choosers, then saveLayout and titleBar, taken from slots 12, 6, 4, 10, 7, 3, 9,
        // 2, 8, 5, 11 and 1.
        super(bindingComponent, root, 0
                , (Button) bindings[12]
                , (DropChooseLayout) bindings[6]
                , (DropChooseLayout) bindings[4]
                , (DropChooseLayout) bindings[10]
                , (DropChooseLayout) bindings[7]
                , (DropChooseLayout) bindings[3]
                , (DropChooseLayout) bindings[9]
                , (DropChooseLayout) bindings[2]
                , (DropChooseLayout) bindings[8]
                , (DropChooseLayout) bindings[5]
                , (RelativeLayout) bindings[11]
                , (TitleBar) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public DropChooseSurveyBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size: the root plus twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks work as pending. requestRebind then schedules
            // executeBindings for later rather than running it at once.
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
