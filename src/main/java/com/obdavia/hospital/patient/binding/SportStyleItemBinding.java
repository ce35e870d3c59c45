/*
 * Shows a SportStyleBean's name in the single TextView of a list row. Because viewsWithIds is
 * null, both the root LinearLayout (slot 0) and the TextView (slot 1) are found by layout tags.
 * setSportStyle, or setVariable with BR.bean, stores the bean and sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings copies the name whenever either bit is set.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.SportStyleBean;
import com.melvarex.base.BR;

public class SportStyleItemBinding extends SportStyleBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final TextView nameText;

    public SportStyleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots hold the root and the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private SportStyleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        // The tag is cleared once mapBindings has used it to find the view.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sportStyleName = null;
        com.obdavia.hospital.patient.bean.SportStyleBean sportStyle = this.sportStyle;

        // A null sportStyle leaves the name null, which clears the TextView.
        if ((dirtyFlags & 0x3L) != 0) {
                if (sportStyle != null) {
                    // read sportStyle.name
                    sportStyleName = sportStyle.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, sportStyleName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting a pending 0x1 bit is harmless, since 0x2 alone triggers the same
            // refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSportStyle(SportStyleBean sportStyle) {
        this.sportStyle = sportStyle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the bound variable
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted, and a value of another type throws ClassCastException.
        if (BR.bean == variableId) {
            setSportStyle((SportStyleBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so changes inside the bean do not trigger a rebind.
        return false;
    }
}
