/*
 * Builds a ConsultFormBinding from an inflated layout. mapBindings walks the tree once into a
 * 25-slot array, with the root in slot 0 and the 24 ids from sViewsWithIds in slots 1 to 24. The
 * private constructor then casts each slot to the type its field expects. The binding carries no
 * variables or observed fields, so setVariable and onFieldChange return false, and the dirty flag
 * set by invalidateAll is only read and cleared by executeBindings. Callers use the public
 * constructor; the private one expects an array already filled by mapBindings.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class ConsultFormBindingImpl extends ConsultFormBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the layout order; for example R.id.bt_commit maps to 24, and the
     * constructor casts bindings[24] to Button for commitButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zi_name, 2);
        sViewsWithIds.put(R.id.zi_sex, 3);
        sViewsWithIds.put(R.id.zi_age, 4);
        sViewsWithIds.put(R.id.zi_tel, 5);
        sViewsWithIds.put(R.id.zr_choose_hospital, 6);
        sViewsWithIds.put(R.id.tv_me, 7);
        sViewsWithIds.put(R.id.tv_doc, 8);
        sViewsWithIds.put(R.id.ll_docotr, 9);
        sViewsWithIds.put(R.id.rv_doc, 10);
        sViewsWithIds.put(R.id.ll_voice_doc, 11);
        sViewsWithIds.put(R.id.iv_voice_doc, 12);
        sViewsWithIds.put(R.id.tv_voice_length_doc, 13);
        sViewsWithIds.put(R.id.et_remark_doc, 14);
        sViewsWithIds.put(R.id.ll_me, 15);
        sViewsWithIds.put(R.id.rv, 16);
        sViewsWithIds.put(R.id.zr_voice, 17);
        sViewsWithIds.put(R.id.ll_voice_me, 18);
        sViewsWithIds.put(R.id.iv_voice, 19);
        sViewsWithIds.put(R.id.tv_voice_length, 20);
        sViewsWithIds.put(R.id.iv_delete, 21);
        sViewsWithIds.put(R.id.et_remark, 22);
        sViewsWithIds.put(R.id.zr_cost, 23);
        sViewsWithIds.put(R.id.bt_commit, 24);
    }
    // views
    private final LinearLayout rootLayout;

    public ConsultFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the root slot plus the 24 ids put in sViewsWithIds, so adding an id to the map
        // needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ConsultFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[24]
            , (EditText) bindings[22]
            , (EditText) bindings[14]
            , (ImageView) bindings[21]
            , (ImageView) bindings[19]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[18]
            , (RecyclerView) bindings[16]
            , (ZRecyclerView) bindings[10]
            , (TitleBar) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (ZebraInputLayout) bindings[4]
            , (ZebraInputLayout) bindings[2]
            , (Zebra) bindings[3]
            , (ZebraInputLayout) bindings[5]
            , (Zebra) bindings[6]
            , (Zebra) bindings[23]
            , (Zebra) bindings[17]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag and requests a rebind, so executeBindings runs on a later pass.
        invalidateAll();
    }

    /**
     * Starts as -1 (every bit set), and the constructor's invalidateAll overwrites it with 0x1L; 0
     * means nothing is pending.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the same lock as invalidateAll, so an invalidate arriving during
        // the rebind keeps its flag for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
