/*
 * Renders a DepartmentBean as one TextView whose text, text colour and background colour follow
 * the bean's departmentsName and isCheck. setDepartmentBean, also reached through setVariable with
 * BR.department, stores the bean, sets bit 1 of dirtyFlags and requests a rebind; invalidateAll
 * sets bit 2. executeBindings takes and clears the flags under the lock, resolves both colours
 * from resources, and applies background, colour and text together. A row reused for another
 * department is therefore fully repainted.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.DepartmentBean;
import com.melvarex.base.BR;

public class DepartmentItemBindingImpl extends DepartmentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All ones until the constructor's invalidateAll narrows it to 2; any non-zero value makes
     * hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;

    public DepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private DepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of the two-slot array is the name TextView, and slot 0 is the root LinearLayout.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        nameText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
    public void setDepartmentBean(@Nullable DepartmentBean departmentBean) {
        this.departmentBean = departmentBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This local copy shadows the field and is the only one read below, so setters that run
        // during the pass mark the field for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DepartmentBean departmentBean = this.departmentBean;
        String departmentBeanDepartmentsName = null;
        boolean isCheck = false;
        int textColor;
        int backgroundColor = 0;
        // Colours are resolved only when bit 1 or 2 is set. For example, isCheck true picks
        // colorAccent and colorWhiteDark, and false picks colorTitleText and colorWhite.
        if ((dirtyFlags & 0x3L) != 0) {
            if (departmentBean != null) {
                // read departmentBean.isCheck
                isCheck = departmentBean.isCheck;
                // read departmentBean.departmentsName
                departmentBeanDepartmentsName = departmentBean.departmentsName;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isCheck) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // a checked department is highlighted: accent text on a dark white background
            textColor = getColorFromResource(this.nameText,
                    isCheck ? R.color.colorAccent : R.color.colorTitleText);
            backgroundColor = getColorFromResource(this.nameText,
                    isCheck ? R.color.colorWhiteDark : R.color.colorWhite);
        } else {
            // Needed only so textColor is definitely assigned; it is never applied, because the
            // apply block below tests the same mask.
            textColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background goes in as a ColorDrawable made from the resolved colour int.
            ViewBindingAdapter.setBackground(this.nameText, Converters.convertColorToDrawable(backgroundColor));
            this.nameText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.nameText, departmentBeanDepartmentsName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.department is this layout's only variable; any other id returns false.
        if (BR.department == variableId) {
            setDepartmentBean((DepartmentBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
