/*
 * Builds a SearchBarBinding by having mapBindings walk the inflated tree once into a 5-slot array.
 * The root goes at index 0, and the four named views go at the indices views_id assigns. The
 * private constructor casts the slots into the base fields and then calls invalidateAll(), so the
 * binding stays pending until executeBindings() clears the dirty flag word. No variables or
 * observed fields take part.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.DropDownMenu;
import com.melvarex.base.widget.TitleBar;

public class SearchBarBindingImpl extends SearchBarBinding {


    private static final IncludedLayouts includes = null;

    /**
     * Indices 1 to 4 go to the title bar, search field, icon and menu; index 0 belongs to the
     * root.
     */
    private static final SparseIntArray views_id = new SparseIntArray();
    private long dirtyFields = -1;
    private final LinearLayout rootLayout;

    static {
        views_id.put(R.id.title_bar,1);
        views_id.put(R.id.et_search,2);
        views_id.put(R.id.iv_search,3);
        views_id.put(R.id.dropDownMenu,4);
    }
    public SearchBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: four mapped IDs plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, views_id));
    }
    private SearchBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,(DropDownMenu) bindings[4], (EditText) bindings[2], (ImageView) bindings[3]
        , (TitleBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings read, then setRootTag links the root and this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFields = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFields != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFields = 0;
        synchronized(this) {
            dirtyFields = this.dirtyFields;
            // Reading and clearing happen in one synchronized block. An invalidateAll() racing
            // with this is either cleared here or left pending for hasPendingBindings().
            this.dirtyFields = 0;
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
