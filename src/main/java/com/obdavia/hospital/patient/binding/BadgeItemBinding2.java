/*
 * Binds a badge item layout whose root is a RelativeLayout. The public constructor has mapBindings
 * fill a seven-slot array, using sViewsWithIds to place each id-marked view. The private
 * constructor hands slots 1 to 6 to the base class and keeps slot 0 as the root. No variable is
 * declared, so setVariable refuses every id, executeBindings only clears the flags, and the views
 * keep what the layout gave them.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.widget.BadgeLayout;
import com.melvarex.base.widget.ImageText;

public class BadgeItemBinding2 extends BadgeItemBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the six ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_wrapper, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.it, 4);
        sViewsWithIds.put(R.id.iv_del, 5);
        sViewsWithIds.put(R.id.bl, 6);
    }
    // views

    private final RelativeLayout rootLayout;

    // variables
    private long mDirtyFlags = -1;
    public BadgeItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 7 is one more than the highest slot in sViewsWithIds, so index 6 exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }private BadgeItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BadgeLayout) bindings[6]
            , (ImageText) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
        );
            // Slot 0 is cast to RelativeLayout, so the layout's root element must be of that type
            // or the cast throws ClassCastException.
            this.rootLayout = (RelativeLayout) bindings[0];
            this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }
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
        // Reads and zeroes the flags under the same lock invalidateAll uses; nothing is read from
        // them afterwards.
        long dirtyFlags = 0;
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
