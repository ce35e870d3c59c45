/*
 * Maps one layout onto the LinearLayoutsBase fields. The public constructor has mapBindings gather
 * the root and the nine ids of sViewsWithIds into a ten-slot array. The private constructor casts
 * each slot to its field, clears the root's tag and attaches this binding. There are no variables,
 * so binding work reduces to setting and clearing mDirtyFlags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class LinearLayoutsBinding extends LinearLayoutsBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.ll1, 4);
        sViewsWithIds.put(R.id.ll2, 5);
        sViewsWithIds.put(R.id.ll3, 6);
        sViewsWithIds.put(R.id.ll4, 7);
        sViewsWithIds.put(R.id.ll5, 8);
        sViewsWithIds.put(R.id.ll6, 9);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    private LinearLayoutsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow base parameter order: backgroundImage from 2, the six sections from ll1 to
        // ll6 at 4 to 9, titleBar from 1 and dividerView from 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (TitleBar) bindings[1]
                , (View) bindings[3]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public LinearLayoutsBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size: the root plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bit set here is 0x1 rather than 0x2. Any non-zero value has the same effect,
            // because hasPendingBindings only tests for zero.
            mDirtyFlags = 0x1L;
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
