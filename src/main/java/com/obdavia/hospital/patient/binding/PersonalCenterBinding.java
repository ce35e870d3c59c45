/*
 * Binds a personal center layout with a LinearLayout root and fourteen mapped views, handing them
 * to PersonalCenterBaseBinding. The public constructor has mapBindings fill a 15-slot array from
 * the view tree using the id table in the static block. The private constructor casts each slot,
 * clears the root's tag, registers itself on the root and calls invalidateAll. With no variables
 * or observed fields, executeBindings only clears mDirtyFlags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.ImageText;
import com.melvarex.base.widget.rv.ZRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalCenterBinding extends PersonalCenterBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final LinearLayout rootLayout;

    /**
     * All bits start set, so hasPendingBindings is true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers run from 1 to 14 in the order the ids are listed; slot 0 is taken by the
        // root, which gives the array size of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_new_message, 1);
        sViewsWithIds.put(R.id.tv_msg_count, 2);
        sViewsWithIds.put(R.id.rl_personal, 3);
        sViewsWithIds.put(R.id.iv_portrait, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_sign, 6);
        sViewsWithIds.put(R.id.it_my_family, 7);
        sViewsWithIds.put(R.id.it_my_sport, 8);
        sViewsWithIds.put(R.id.it_my_invite, 9);
        sViewsWithIds.put(R.id.it_dx_coin, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.rv, 12);
        sViewsWithIds.put(R.id.tv_add_health_record, 13);
        sViewsWithIds.put(R.id.rv_tools, 14);

    }

    public PersonalCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PersonalCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: it_dx_coin from slot 10 goes first as
        // itDxCoin, it_my_family from slot 7 second, it_my_invite from slot 9 third, and
        // tv_add_health_record from slot 13 becomes addHealthRecordText.
        super(bindingComponent, root, 0
                // ImageText
                , (ImageText) bindings[10]
                // ImageText
                , (ImageText) bindings[7]
                // ImageText
                , (ImageText) bindings[9]
                // ImageText
                , (ImageText) bindings[8]
                // ImageView
                , (ImageView) bindings[1]
                // CircleImageView
                , (CircleImageView) bindings[4]
                // RelativeLayout
                , (RelativeLayout) bindings[3]
                // RecyclerView
                , (RecyclerView) bindings[12]
                // ZRecyclerView
                , (ZRecyclerView) bindings[14]
                // TextView
                , (TextView) bindings[13]
                // TextView
                , (TextView) bindings[2]
                // TextView
                , (TextView) bindings[5]
                // TextView
                , (TextView) bindings[6]
                // TextView
                , (TextView) bindings[11]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last so the rebind it schedules sees every field already assigned.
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
        // No variable ids are accepted, so every call returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
