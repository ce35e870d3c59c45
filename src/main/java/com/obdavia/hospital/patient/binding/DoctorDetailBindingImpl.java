/*
 * Connects the doctor detail layout to the DoctorDetailBinding2 fields. A static table assigns
 * each of seventeen view ids a slot from 1 to 17. mapBindings fills an 18-slot array with slot 0
 * for the root LinearLayout, and the private constructor casts the slots into the base parameters.
 * No data is bound, so the flag methods only track whether a rebind is pending, and
 * executeBindings just clears them.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorDetailBindingImpl extends DoctorDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers must stay in step with the casts in the private constructor and with the array
     * size 18 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iv_head, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.rb_a, 3);
        viewsWithIds.put(R.id.tv_content, 4);
        viewsWithIds.put(R.id.rv, 5);
        viewsWithIds.put(R.id.rl_video, 6);
        viewsWithIds.put(R.id.card, 7);
        viewsWithIds.put(R.id.layBox, 8);
        viewsWithIds.put(R.id.album_layout, 9);
        viewsWithIds.put(R.id.albumImage, 10);
        viewsWithIds.put(R.id.layoutContainer, 11);
        viewsWithIds.put(R.id.titleLayout, 12);
        viewsWithIds.put(R.id.tv_title, 13);
        viewsWithIds.put(R.id.ll_voice, 14);
        viewsWithIds.put(R.id.rl_voice, 15);
        viewsWithIds.put(R.id.iv_voice, 16);
        viewsWithIds.put(R.id.tv_voice_length, 17);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts as all ones, so a new binding reports pending work until its first pass.
     */
    private long dirtyFlags = -1L;

    public DoctorDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private DoctorDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base parameter order: slot 10 (albumImage) comes first, then 9
        // (album_layout) and 7 (card), and the list ends with 17 (tv_voice_length).
        super(bindingComponent, root, 0, (ImageView) bindings[10], (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[7], (CircleImageView) bindings[1],
                (ImageView) bindings[16], (RelativeLayout) bindings[8], (FrameLayout) bindings[11],
                (LinearLayout) bindings[14], (SimpleRatingBar) bindings[3],
                (RelativeLayout) bindings[6], (RelativeLayout) bindings[15],
                (ZRecyclerView) bindings[5], (RelativeLayout) bindings[12], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[17]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only the bit used for a full refresh.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        long flags = 0L;
        // Taking and zeroing the flags under the lock is what makes hasPendingBindings return
        // false after a pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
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
