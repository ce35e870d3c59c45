/*
 * Builds a MessageListBaseBinding from an inflated tree. mapBindings collects nine views into an
 * array, and each slot is then cast into its typed field. After construction the binding untags
 * the slot 0 LinearLayout, registers itself on the root and requests a binding pass. That pass
 * only zeroes the dirty flags, because no variable or observable field is accepted.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class MessageListBinding extends MessageListBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ids map to slots 1 through 8. For example, srl maps to slot 6, which the private
        // constructor casts and passes as swipeRefreshLayout. Slot 0 has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rl_more, 2);
        sViewsWithIds.put(R.id.iv_f, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.srl, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.tv_emp, 8);
    }

    public MessageListBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: index 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means no observable fields are tracked. This matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[2], (ZRecyclerView) bindings[7], (SwipeRefreshLayout) bindings[6], (TitleBar) bindings[1], (TextView) bindings[5], (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2. executeBindings clears them, so repeated calls before a pass
            // leave the same nonzero mark.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            // Read and reset under the same lock that invalidateAll uses, so an invalidation
            // cannot land between the read and the reset and be lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused: any attempt to set a layout variable returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
