/*
 * Holds the views of a message row, an icon, four texts and a guideline inside a ConstraintLayout,
 * and binds no data. The constructor maps seven views, six by resource id into slots 1 to 6 and
 * the root into slot 0, passes the six to MessageItemBindingBase and keeps the root. Rebinding
 * only clears the dirty flags.
 */
package com.obdavia.hospital.patient.binding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class MessageItemBinding extends MessageItemBindingBase {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_des, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_unread, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Any nonzero value means a pass is pending; the constructor replaces -1 with 0x1.
     */
    private long dirtyFlags = -1;

    public MessageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MessageItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
                , (Guideline) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since the other six views were located by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x1 where the sibling bindings use 0x2. hasPendingBindings() treats any nonzero value as
            // pending.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clears the pending state; nothing is bound, so no view is written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
