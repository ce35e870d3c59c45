/*
 * Creates the coin list binding. Nine ids are mapped to slots, mapBindings fills a ten-slot array
 * from the view tree, and the private constructor casts the slots to their widget types for the
 * parent. Later calls only set or clear a pending flag under this object's lock, since the binding
 * takes no variables and observes no fields.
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

public class CoinListBindingImpl extends CoinListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.rl_coin_detail, 2);
        viewIdMap.put(R.id.iv, 3);
        viewIdMap.put(R.id.tv_total_coin, 4);
        viewIdMap.put(R.id.tv_all, 5);
        viewIdMap.put(R.id.tv_income, 6);
        viewIdMap.put(R.id.tv_outcome, 7);
        viewIdMap.put(R.id.srl, 8);
        viewIdMap.put(R.id.rv, 9);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public CoinListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten is the root slot plus the nine ids in viewIdMap, so slot 9 (R.id.rv) is the last
        // valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10
                , sIncludes
                , viewIdMap));
    }
    private CoinListBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
            ) {
        // The 0 passed as localFieldCount means no observable fields are registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (ZRecyclerView) bindings[9]
            , (SwipeRefreshLayout) bindings[8]
            , (TitleBar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        
        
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
        // The flags are read and zeroed inside the lock. A concurrent invalidateAll therefore
        // either lands before the swap or leaves a fresh nonzero value for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this binding does not know the variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
