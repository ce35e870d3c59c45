/*
 * Binds a menu screen made of a title bar and four ImageText entries. One tree walk fills an array
 * with the root plus five id-tagged views; the base class receives the five views and this class
 * keeps the root. A lock-guarded flag word tracks whether a rebind is pending.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.ImageText;
import com.melvarex.base.widget.TitleBar;

public class ImageTextMenuBinding extends ImageTextMenuBaseBinding{

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.it_list_check, 2);
        sViewsWithIds.put(R.id.it_consult_check, 3);
        sViewsWithIds.put(R.id.it_glance, 4);
        sViewsWithIds.put(R.id.it_order, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    public ImageTextMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageTextMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageText slots are not in field order: it_consult_check maps to 3 and becomes
        // itConsultCheck, while it_list_check maps to 2 and becomes itListCheck.
        super(bindingComponent, root, 0
                , (ImageText) bindings[3]
                , (ImageText) bindings[4]
                , (ImageText) bindings[2]
                , (ImageText) bindings[5]
                , (TitleBar) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view so it can be looked up from that view later.
        this.mRoot.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is set, so the flag word stays 0x2, and hasPendingBindings returns
            // true, until executeBindings runs.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
