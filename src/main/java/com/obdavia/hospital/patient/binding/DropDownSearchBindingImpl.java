/*
 * Resolves a search layout into a DropDownSearchBinding. Five ids become slots 1 to 5, mapBindings
 * fills a six-slot array, and the private constructor casts the slots into the parent's fields,
 * with the root kept in slot 0. After that the class keeps only a dirty flag, which
 * executeBindings clears, because it binds no data.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.DropDownMenu;
import com.melvarex.base.widget.TitleBar;

public class DropDownSearchBindingImpl extends DropDownSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.rl_wrapper maps to slot 2, which the constructor casts to LinearLayout for the wrapper
     * field; a different widget type at that id would fail the cast.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.rl_wrapper, 2);
        viewIdMap.put(R.id.et_search, 3);
        viewIdMap.put(R.id.iv_search, 4);
        viewIdMap.put(R.id.dropDownMenu, 5);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with every bit set, which already counts as pending; the constructor then
     * narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public DropDownSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6
                , sIncludes
                , viewIdMap));
    }
    private DropDownSearchBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
            ) {
        super(bindingComponent, root, 0
            , (DropDownMenu) bindings[5]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TitleBar) bindings[1]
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because this binding stores no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
