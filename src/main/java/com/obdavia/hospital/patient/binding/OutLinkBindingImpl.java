/*
 * Binding for the out-link item. The public constructor maps the root's tree into two slots, the
 * root LinearLayout in slot 0 and the iv image in slot 1. The private constructor then hands the
 * image to the base and calls invalidateAll. The only work on a rebind is clearing flags, and
 * setVariable accepts no id, so the bean reaches this class only through setOutLink.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.OutLinkBean;

public class OutLinkBindingImpl extends OutLinkBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv, 1);
    }

    public OutLinkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private OutLinkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 makes hasPendingBindings() report true until executeBindings() clears
            // it, so the first pending check after construction is true.
            dirtyFlags = 0x2L;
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
    public void setOutLink(OutLinkBean outLink) {
        // Only stores the bean. dirtyFlags is not touched, so hasPendingBindings() does not change after this call,
        // and executeBindings() never reads outLink.
        this.outLink = outLink;
    }

    @Override
    protected void executeBindings() {
        // executeBindings() only clears the flags. No view is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a caller cannot pass the out-link bean through
        // setVariable and must call setOutLink directly to store it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
