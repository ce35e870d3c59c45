/*
 * Fills a work-team row from a DoctorWorkTeamBean. setItem, or setVariable with BR.bean, stores
 * the bean, sets dirty bit 0 and requests a rebind. executeBindings later takes and clears the
 * flags under the lock; if bit 0 or bit 1 was set, it copies departmentName, trueName and
 * positionalName into the three text views. The flags are the only state shared between the
 * setter, invalidateAll and the binding pass.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.DoctorWorkTeamBean;
import com.melvarex.base.BR;

public class DoctorWorkTeamItemBinding extends DoctorWorkTeamItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings places every view by its binding tag, into a four-slot array
     * with the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: bound item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public DoctorWorkTeamItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DoctorWorkTeamItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // departmentView takes slot 2, nameView slot 1 and positionView slot 3.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These views were placed by tag, so their tags are cleared once mapping is done.
        this.departmentView.setTag(null);
        this.nameView.setTag(null);
        this.positionView.setTag(null);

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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setItem(DoctorWorkTeamBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind (bit 1) is kept. For example, 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDepartmentName = null;
        DoctorWorkTeamBean item = mItem;
        java.lang.String itemPositionalName = null;
        java.lang.String itemTrueName = null;

        // The 0x3 mask covers both bits, so either a new item or invalidateAll refreshes all three
        // texts. With a null item the strings stay null and the views are left empty.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                itemDepartmentName = item.departmentName;
                itemPositionalName = item.positionalName;
                itemTrueName = item.trueName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.departmentView, itemDepartmentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemTrueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionView, itemPositionalName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setItem((DoctorWorkTeamBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
