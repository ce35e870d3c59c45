/*
 * Binds a contact form of a title bar, six Zebra rows and a save button. The public constructor
 * has mapBindings walk the layout once into a nine-slot array, with the root at 0 and the eight
 * ids of sViewsWithIds at 1 to 8. The private constructor passes those views to the
 * ZebraFormBinding2 constructor, clears the root's tag and registers this binding on the root. No
 * variables are bound; mDirtyFlags only records that a rebind is pending.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class ZebraContactBinding extends ZebraFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.zr_relation, 2);
        sViewsWithIds.put(R.id.zr_tel, 3);
        sViewsWithIds.put(R.id.zr_name, 4);
        sViewsWithIds.put(R.id.zr_sex, 5);
        sViewsWithIds.put(R.id.zr_age, 6);
        sViewsWithIds.put(R.id.zr_contact_tel, 7);
        sViewsWithIds.put(R.id.bt_save, 8);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRoot;

    private ZebraContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in this order: bt_save 8, title_bar 1, then the Zebra rows zr_age 6,
        // zr_contact_tel 7, zr_name 4, zr_relation 2, zr_sex 5 and zr_tel 3. A change to either
        // list must keep the two in step.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (TitleBar) bindings[1]
                , (Zebra) bindings[6]
                , (Zebra) bindings[7]
                , (Zebra) bindings[4]
                , (Zebra) bindings[2]
                , (Zebra) bindings[5]
                , (Zebra) bindings[3]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public ZebraContactBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the root plus eight mapped ids.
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
        // No variable ids exist in this layout, so the call always returns false and stores
        // nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
