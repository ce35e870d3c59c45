/*
 * Builds a RefreshListBinding2 from an inflated layout whose root is a RelativeLayout. Eight ids
 * go to slots 1 to 8 of a nine-slot array, each slot is cast for the parent constructor, and slot
 * 0 stays the root. Afterwards the object only sets and clears pending rebinds, since it accepts
 * no variables and observes no fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RefreshListBindingImpl extends RefreshListBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.srl, 2);
        viewIdMap.put(R.id.rv, 3);
        // R.id.cl_empty is slot 4 and becomes rootConstraint, while R.id.tv_1 is slot 7 and
        // becomes extraText. The field names differ from the ids, so this table is where to check
        // which view a field holds.
        viewIdMap.put(R.id.cl_empty, 4);
        viewIdMap.put(R.id.iv, 5);
        viewIdMap.put(R.id.tv_tips, 6);
        viewIdMap.put(R.id.tv_1, 7);
        viewIdMap.put(R.id.tv_add, 8);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public RefreshListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9
                , sIncludes
                , viewIdMap));
    }
    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
            ) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ZRecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TitleBar) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // The root slot must be a RelativeLayout here, or this cast throws ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        
        
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change needs a rebind; with
        // localFieldCount 0, none is registered.
        return false;
    }
}
