/*
 * Builds a VoiceRecordBaseBinding from an inflated tree. mapBindings fills a nine-entry array from
 * eight ids plus the slot 0 LinearLayout, and each slot is cast into its superclass field. The
 * constructor then untags the container, registers on the root and requests a binding pass. That
 * pass only resets the dirty flags, since no variable or observable field is accepted.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class VoiceRecordBinding extends VoiceRecordBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings() is true from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        // Example: tv_voice_length maps to slot 7, which is cast to TextView and passed last as
        // voiceLengthText. tv_doctor at slot 2 and tv_tips at slot 3 come just before it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_doctor, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.ll_voice, 4);
        sViewsWithIds.put(R.id.rl_voice, 5);
        sViewsWithIds.put(R.id.iv_voice, 6);
        sViewsWithIds.put(R.id.tv_voice_length, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }

    public VoiceRecordBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: index 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VoiceRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which starts with slots 6, 4 and 5. A
        // slot holding a different view type throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (LinearLayout) bindings[4], (RelativeLayout) bindings[5], (ZRecyclerView) bindings[8], (TitleBar) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; requestRebind schedules it rather than
            // running it immediately.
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
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the lock that invalidateAll also takes, so an invalidation cannot fall
            // between the read and the reset.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report is ignored.
        return false;
    }
}
