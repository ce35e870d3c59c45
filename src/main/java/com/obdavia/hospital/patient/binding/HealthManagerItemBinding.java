/*
 * Binds one health-manager row. setHealthManagerItem stores the item and sets a dirty bit, and the
 * later bind pass copies the item's name into the inherited titleText view. The mDirtyFlags mask,
 * read and written under synchronized(this), links the two: 0x1 marks a new item and 0x2 a full
 * refresh. The constructor maps three view slots, then calls invalidateAll so that the first pass
 * writes the title.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.HealthManagerItem;
import com.melvarex.base.BR;

public class HealthManagerItemBinding extends HealthManagerBaseBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes 	= null;

    private static final SparseIntArray sViewsWithIds 	= new SparseIntArray();

    private final LinearLayout rootLayout;

    static {
        // Slot 2 is R.id.iv, while slot 0 (the root) and slot 1 (the title) are found by their
        // binding tags.
        sViewsWithIds.put(R.id.iv, 2);
    }

    public HealthManagerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HealthManagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,  (ImageView) bindings[2], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static final long FLAG_healthManagerItem 		= 0x1L;

    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 (binary 10) lies inside executeBindings' 0x3 mask, so the next pass rewrites the
            // title even when no item was set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     *  @param healthManagerItem HealthManagerItem
     */
    @Override
    public void setHealthManagerItem(HealthManagerItem healthManagerItem) {
        this.healthManagerItem = healthManagerItem;

        synchronized(this) {
            // Example: the mask goes from 2 to 3, executeBindings reads 3 and clears it to 0, and
            // hasPendingBindings then returns false.
            mDirtyFlags |= FLAG_healthManagerItem;
        }
        // BR id of the bound variable
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setter call made during the pass leaves a bit for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String healthManagerItemName = null;
        HealthManagerItem healthManagerItem = this.healthManagerItem;

        // the variable changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the name null, which empties the title.
            if (healthManagerItem != null) {
                // read healthManagerItem.name
                healthManagerItemName = healthManagerItem.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, healthManagerItemName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setHealthManagerItem((HealthManagerItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
