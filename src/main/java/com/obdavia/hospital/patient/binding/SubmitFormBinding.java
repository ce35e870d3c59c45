/*
 * Binds the submit-form screen. One walk of the view tree fills a 16-slot array with the root and
 * fifteen id-tagged views; SubmitFormBaseBinding receives all fifteen views and this class keeps
 * the root. A lock-guarded flag word tracks pending rebinds, and the binding accepts no variables
 * and observes no fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.ImageText;
import com.melvarex.base.widget.StateButton;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class SubmitFormBinding extends SubmitFormBaseBinding{

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are numbered in the order listed, from title_bar at 1 to btn_save at 15, with slot 0
     * left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_data, 2);
        sViewsWithIds.put(R.id.iv_heart1, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.iv_heart2, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.iv_heart3, 7);
        sViewsWithIds.put(R.id.tv3, 8);
        sViewsWithIds.put(R.id.zl_name, 9);
        sViewsWithIds.put(R.id.it_conventional, 10);
        sViewsWithIds.put(R.id.it_be, 11);
        sViewsWithIds.put(R.id.it_ae, 12);
        sViewsWithIds.put(R.id.it_max, 13);
        sViewsWithIds.put(R.id.et_remark, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    public SubmitFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 is the root slot plus the fifteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SubmitFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order: btnSave takes slot
        // 15, etRemark slot 14, and then the ImageText views slots 12, 11, 10 and 13. So it_ae
        // (slot 12) becomes itAe and it_max (slot 13) becomes itMax.
        super(bindingComponent, root, 0
                , (StateButton) bindings[15]
                , (EditText) bindings[14]
                , (ImageText) bindings[12]
                , (ImageText) bindings[11]
                , (ImageText) bindings[10]
                , (ImageText) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (TitleBar) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (Zebra) bindings[9]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero word means a rebind is pending. Right after construction the word is 0x2,
            // so this returns true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The word is zeroed under the lock, so hasPendingBindings reports false once this
            // pass has taken the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
