/*
 * Shows the form_name of a ConsultFormListBean in a single TextView inside a LinearLayout row.
 * setFormBean stores the bean, sets bit 1 of dirtyFlags and requests a rebind, while invalidateAll
 * resets the flags to bit 2. executeBindings swaps the flags for zero under the lock and writes
 * the name if either bit is set. Several changes before a frame therefore lead to one text update.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.ConsultFormListBean;
import com.melvarex.base.BR;

public class ConsultFormBindingImpl2 extends ConsultFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView formNameText;

    /**
     * All ones at first, so hasPendingBindings reports true until the first executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public ConsultFormBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root LinearLayout and 1 the form name TextView.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 2, includes, viewsWithIds)
        );
    }

    private ConsultFormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        formNameText = (TextView) bindings[1];
        formNameText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }


    @Override
    public void setFormBean(@Nullable ConsultFormListBean formBean) {
        this.formBean = formBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    protected void executeBindings() {
        long flags;
        String formName = null;
        // Reading and clearing happen in one locked step, so a setFormBean that arrives meanwhile
        // keeps its bit for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        ConsultFormListBean bean = this.formBean;
        // With flags 1 (bean set), 2 (invalidated) or 3, mask 3 gives a non-zero result. A null
        // bean then writes null, which leaves the view empty.
        if ((flags & 0x3L) != 0) {
            if (bean != null) {
                formName = bean.form_name;
            }
        }
        if ((flags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.formNameText, formName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted; false tells the caller this layout has no such variable.
        if (BR.bean == variableId) {
            setFormBean((ConsultFormListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
