/*
 * Creates a RecyclerPageBinding from an inflated layout with a LinearLayout root. Three ids map to
 * slots 1 to 3, mapBindings fills a four-slot array, and the constructor casts the slots into the
 * parent's fields. Afterwards only a pending flag is tracked, since there is nothing to bind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.rv.ZRecyclerView;

public class RecyclerPageBindingImpl extends RecyclerPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.rv, 2);
        viewIdMap.put(R.id.tv_add, 3);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public RecyclerPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4
                , sIncludes
                , viewIdMap));
    }
    private RecyclerPageBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
            ) {
        // Slots are passed in the parent's parameter order, so slot 2 (R.id.rv) goes first as the
        // ZRecyclerView and slot 3 (R.id.tv_add) goes last as addText.
        super(bindingComponent, root, 0
            , (ZRecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        
        
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writing 0x2 instead of clearing keeps the flag nonzero, and nonzero is all
            // hasPendingBindings checks.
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
            // Copying and then zeroing in one locked block means hasPendingBindings returns false
            // once this runs, unless invalidateAll is called again.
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
        return false;
    }
}
