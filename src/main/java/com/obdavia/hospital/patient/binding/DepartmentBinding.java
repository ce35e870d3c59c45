/*
 * Binds the department layout to typed view references. mapBindings gathers the root and nine
 * id-mapped views into a 10-slot array, which the private constructor casts by position for
 * DepartmentBindingBase. The layout has no variables or observed fields, so dirtyFlags, guarded by
 * this object's lock, is the only state. invalidateAll() sets it at the end of construction, and
 * executeBindings() clears it.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class DepartmentBinding extends DepartmentBindingBase {

    /**
     * No included layouts; mapBindings receives null for them.
     */
    private static final IncludedLayouts bindingComponent = null;

    /**
     * Maps each view id to its slot; slot 0 is the root, so the ids use 1 to 9.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.iv, 2);
        viewIdMap.put(R.id.tv_dep_name, 3);
        viewIdMap.put(R.id.tv_dep_level, 4);
        viewIdMap.put(R.id.tv_dep_hos, 5);
        viewIdMap.put(R.id.tv_dep_des, 6);
        viewIdMap.put(R.id.tv, 7);
        viewIdMap.put(R.id.rv, 8);
        viewIdMap.put(R.id.tv_change_hos, 9);
    }

    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public DepartmentBinding(DataBindingComponent component, View view) {
        // 10 slots: the root at 0 and the nine mapped ids.
        this(component, view, mapBindings(component, view, 10, bindingComponent, viewIdMap));
    }

    private DepartmentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // tv_dep_name maps to 3, and bindings[3] is the last TextView argument, stored as
        // depNameText. rv at slot 8 is cast to ZRecyclerView, so the layout must use that class
        // for that id, or the cast throws ClassCastException.
        super(component, view, 0, (ImageView) bindings[2], (ZRecyclerView) bindings[8], (TitleBar) bindings[1], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        // Slot 0 is the root view; the cast assumes a LinearLayout root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() reports pending for any non-zero value, so the 2 here and the 1 in other
            // bindings behave the same for it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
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
