/*
 * Builds a PatientEditBinding2 for an inflated root. mapBindings fills a 20-slot array, with the
 * root LinearLayout at slot 0 and the 19 views named in viewIdMap at slots 1 to 19. The private
 * constructor casts those slots into the parent's fields. No variables or observable fields are
 * bound, so the binding methods only set, test and clear mDirtyFlags under the object's lock.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class PatientEditBindingImpl extends PatientEditBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Shares most of its ids with PatientAddBindingImpl, but not their slots. Here zr_relation
     * takes slot 8, which moves rl_address to 9 and cb to 10, so slot numbers cannot be copied
     * between the two maps.
     */
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.zi_name, 2);
        viewIdMap.put(R.id.zi_id, 3);
        viewIdMap.put(R.id.zr_sex, 4);
        viewIdMap.put(R.id.zi_age, 5);
        viewIdMap.put(R.id.zi_mobile, 6);
        viewIdMap.put(R.id.zr_focuse, 7);
        viewIdMap.put(R.id.zr_relation, 8);
        viewIdMap.put(R.id.rl_address, 9);
        viewIdMap.put(R.id.cb, 10);
        viewIdMap.put(R.id.zr_arae, 11);
        viewIdMap.put(R.id.et_address, 12);
        viewIdMap.put(R.id.fl_add_a, 13);
        viewIdMap.put(R.id.iv_show_a, 14);
        viewIdMap.put(R.id.iv_add_a, 15);
        viewIdMap.put(R.id.fl_add_b, 16);
        viewIdMap.put(R.id.iv_show_b, 17);
        viewIdMap.put(R.id.iv_add_b, 18);
        viewIdMap.put(R.id.tv_commit, 19);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces this with 0x1L.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public PatientEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 20 covers the 19 ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdMap));
    }
    private PatientEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: R.id.zr_relation maps to 8, and bindings[8] is passed third of the four Zebra
        // arguments, so it lands in relationZebra. A slot whose view has a different type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[10]
            , (EditText) bindings[12]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[16]
            , (ImageView) bindings[15]
            , (ImageView) bindings[18]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[9]
            , (TitleBar) bindings[1]
            , (TextView) bindings[19]
            , (ZebraInputLayout) bindings[5]
            , (ZebraInputLayout) bindings[3]
            , (ZebraInputLayout) bindings[6]
            , (ZebraInputLayout) bindings[2]
            , (Zebra) bindings[11]
            , (Zebra) bindings[7]
            , (Zebra) bindings[8]
            , (Zebra) bindings[4]
            );
        // The root LinearLayout from slot 0; its tag is cleared before setRootTag attaches this
        // binding to root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1L is set here. hasPendingBindings() checks for any nonzero value, so the exact bit does
            // not matter to it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings() zeroes the flags, and again after any later
     * invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and zeroes the flags together under the lock; after this, hasPendingBindings() reports
     * false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts no variable; returns false for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Never schedules a rebind, since no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
