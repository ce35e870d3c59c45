/*
 * Resolves the rating layout's views in one tree walk and hands them to RatingBinding. The root
 * LinearLayout in slot 0 becomes rootLayout, so no private root field is kept. With no variables
 * or observed fields, the invalidateAll, requestRebind and executeBindings cycle only sets and
 * clears a dirty flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.melvarex.base.widget.TitleBar;

public class RatingBindingImpl extends RatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // rb_doctor goes to slot 3 and rb_dxyy to slot 5; the constructor passes them as
        // doctorRating and platformRating respectively. Nine ids plus the root give the 10 slots
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_a, 2);
        sViewsWithIds.put(R.id.rb_doctor, 3);
        sViewsWithIds.put(R.id.tv_b, 4);
        sViewsWithIds.put(R.id.rb_dxyy, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.tv_remain_text, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.bt_commit, 9);
    }

    private long mDirtyFlags = -1L;

    public RatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow RatingBinding's parameter order, not the slot order: slot 0 comes first,
        // then slot 9 for commitButton. A layout view whose type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Button) bindings[9]
                , (EditText) bindings[6]
                , (SimpleRatingBar) bindings[3]
                , (SimpleRatingBar) bindings[5]
                , (RecyclerView) bindings[8]
                , (TitleBar) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
        );
        // rootLayout is the root view, so its tag is cleared and setRootTag attaches this binding
        // to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
