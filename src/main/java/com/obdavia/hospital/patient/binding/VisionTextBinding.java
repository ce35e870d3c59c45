/*
 * Binds a vision text layout whose LinearLayout root holds a VisionView, a RecyclerView and six
 * TextViews, and feeds them into VisionTextBaseBinding. The public constructor asks mapBindings
 * for nine slots using the static id table. The private constructor casts the slots into
 * base-constructor order, clears the root's tag, registers itself and calls invalidateAll. No
 * variables are bound, so setVariable and onFieldChange refuse everything and executeBindings only
 * resets the flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.VisionView;

public class VisionTextBinding extends VisionTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final LinearLayout rootLayout;

    /**
     * Every bit is set at first, so pending bindings are reported until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ids take slots 1 to 8 in listing order, so top, left, right and bottom sit in slots 5 to
        // 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_big, 1);
        sViewsWithIds.put(R.id.vv, 2);
        sViewsWithIds.put(R.id.tv_small, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.left, 6);
        sViewsWithIds.put(R.id.right, 7);
        sViewsWithIds.put(R.id.bottom, 8);

    }

    public VisionTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VisionTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered for the base constructor: bottom from slot 8 becomes bottomText, tv_big from
        // slot 1 becomes bigText, and vv from slot 2 comes last as visionView.
        super(bindingComponent, root, 0
                // TextView
                , (TextView) bindings[8]
                // TextView
                , (TextView) bindings[6]
                // TextView
                , (TextView) bindings[7]
                // RecyclerView
                , (RecyclerView) bindings[4]
                // TextView
                , (TextView) bindings[5]
                // TextView
                , (TextView) bindings[1]
                // TextView
                , (TextView) bindings[3]
                // VisionView
                , (VisionView) bindings[2]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under this object's lock, the same one that hasPendingBindings and
            // executeBindings take.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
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
