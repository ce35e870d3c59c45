/*
 * Binds a detail screen rooted in a LinearLayout to its title bar, three TextViews with ids tv_df,
 * tv_a and tv_des, and a RecyclerView. mapBindings fills six slots once, the private constructor
 * casts them into the base fields in the base constructor's argument order, and invalidateAll
 * schedules a rebind that only resets dirtyFlags.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.R;

public class TitleListDetailBinding extends AbstractTitleListDetailBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIndices;
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout rootView;

    static {
        viewIndices = new android.util.SparseIntArray();
        viewIndices.put(R.id.title_bar, 1);
        viewIndices.put(R.id.tv_df, 2);
        viewIndices.put(R.id.tv_a, 3);
        viewIndices.put(R.id.rv, 4);
        viewIndices.put(R.id.tv_des, 5);
    }

    public TitleListDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIndices));
    }

    private TitleListDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1, 3, 5 and 2 feed recyclerView, titleBar, aText, desText and dfText. The three
        // text slots share a type, so a wrong index would compile and bind the wrong TextView.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (com.melvarex.base.widget.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false: with no registered observables, no change can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
