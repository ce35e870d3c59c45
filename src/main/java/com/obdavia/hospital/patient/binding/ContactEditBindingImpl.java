/*
 * Builds the contact edit binding from its inflated layout, whose root is a RelativeLayout. Eight
 * ids are looked up into a nine-slot array, cast to their widget types and passed to the parent in
 * its parameter order. The object then tracks only whether a rebind is pending, with no variables
 * or observed fields.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

public class ContactEditBindingImpl extends ContactEditBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.zr_relation, 2);
        viewIdMap.put(R.id.zr_name, 3);
        viewIdMap.put(R.id.zr_sex, 4);
        viewIdMap.put(R.id.zr_age, 5);
        viewIdMap.put(R.id.et_content, 6);
        viewIdMap.put(R.id.rv, 7);
        viewIdMap.put(R.id.bt_save, 8);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public ContactEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are nine slots: slot 0 for the root and slots 1 to 8 for the ids put into
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9
                , sIncludes
                , viewIdMap));
    }
    private ContactEditBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings
            ) {
        // The four Zebra rows come from slots 5, 3, 2 and 4, in that order, to match the age,
        // name, relation and sex parameters. For example, R.id.zr_age sits in slot 5 and lands in
        // ageField.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (EditText) bindings[6]
            , (RecyclerView) bindings[7]
            , (TitleBar) bindings[1]
            , (Zebra) bindings[5]
            , (Zebra) bindings[3]
            , (Zebra) bindings[2]
            , (Zebra) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        
        
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here marks the new binding dirty and schedules its first pass, so
        // hasPendingBindings is true right after construction.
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
        return false;
    }
}
