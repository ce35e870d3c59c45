/*
 * Fills the EditTextRecyclerBase fields for a layout with a title bar, four Zebra rows, a text
 * entry box, an image label and a ZRecyclerView. The public constructor has mapBindings collect
 * the root and the eight ids of sViewsWithIds into a nine-slot array in one pass. The private
 * constructor casts them into the base fields, frees the root's tag and attaches this binding.
 * Nothing is bound to variables, so the remaining methods only manage the pending-rebind flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class EditTextFormBinding extends EditTextRecyclerBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // zr_relation at 2, zr_name at 3, zr_sex at 4 and zr_age at 5 become relationZebra,
        // nameZebra, sexZebra and ageZebra through the casts below.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zr_relation, 2);
        sViewsWithIds.put(R.id.zr_name, 3);
        sViewsWithIds.put(R.id.zr_sex, 4);
        sViewsWithIds.put(R.id.zr_age, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.tv_img, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    private EditTextFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in base parameter order: contentEdit 6, recyclerView 8, titleBar 1,
        // imageLabel 7, then ageZebra 5, nameZebra 3, relationZebra 2 and sexZebra 4.
        super(bindingComponent, root, 0
                , (EditText) bindings[6]
                , (ZRecyclerView) bindings[8]
                , (TitleBar) bindings[1]
                , (TextView) bindings[7]
                , (Zebra) bindings[5]
                , (Zebra) bindings[3]
                , (Zebra) bindings[2]
                , (Zebra) bindings[4]
        );
        this.mRoot = (RelativeLayout) bindings[0];
        // Removes the tag mapBindings used to recognise the root, before setRootTag stores this
        // binding on the view so it can be retrieved from it later.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public EditTextFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
