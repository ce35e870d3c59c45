/*
 * Binds one ChinaAraeBean to a LinearLayout row by writing its areaName into a single TextView. A
 * long bit set records what changed: bit 1 when setAreaBean runs and bit 2 on invalidateAll.
 * executeBindings takes and clears that set under a lock, then pushes the name only if either bit
 * was set. setVariable routes the BR.bean id to setAreaBean, so code holding only the base
 * ViewDataBinding can still set the bean.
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

import com.obdavia.hospital.patient.bean.ChinaAraeBean;
import com.melvarex.base.BR;

public class AreaItemBindingImpl extends AreaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    /**
     * Starts as all ones, so hasPendingBindings reports work before the first executeBindings; the
     * constructor's invalidateAll then narrows it to 2.
     */
    private long dirtyFlags = -1L;

    public AreaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 2-slot array: slot 0 is the root LinearLayout and slot 1 the name
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private AreaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        nameText = (TextView) bindings[1];
        nameText.setTag((Object) null);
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
    public void setAreaBean(@Nullable ChinaAraeBean areaBean) {
        this.areaBean = areaBean;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    protected void executeBindings() {
        long flags = 0L;
        String areaName = null;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ChinaAraeBean bean = this.areaBean;
        // Mask 3 covers both bits; for example, the constructor leaves 2 and setAreaBean ORs in 1,
        // giving 3, so the name is read once and set in one pass. A null bean leaves areaName
        // null, and the TextView then shows empty text.
        if ((flags & 3L) != 0L) {
            if (bean != null) {
                areaName = bean.areaName;
            }
        }
        if ((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, areaName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setAreaBean((ChinaAraeBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
