/*
 * Binds a TcBean to one option view: it sets the options text, plus a text color and border
 * drawable chosen by isChecked. Because viewsWithIds is null, both views are found by tags. setTc,
 * or setVariable with BR.tc, sets bit 0x1 and invalidateAll sets 0x2. executeBindings recomputes
 * all three properties whenever either bit is set. Since no field is observed, a change to
 * isChecked shows only after setTc is called again or the binding is invalidated.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.TcBean;
import com.melvarex.base.BR;

public class TcItemBinding extends TcItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    /**
     * Slot 1, found by tag. It receives the text, color and background.
     */
    private final TextView optionsText;

    public TcItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private TcItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionsText = (TextView) bindings[1];
        this.optionsText.setTag(null);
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
        com.obdavia.hospital.patient.bean.TcBean tc = this.tc;
        java.lang.String tcOptions = null;
        boolean tcIsChecked = false;
        int optionsTextColor;
        Drawable optionsTextBackground;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null tc counts as unchecked, with null text.
                if (tc != null) {
                    // read tc.options
                    tcOptions = tc.options;
                    // read tc.isChecked
                    tcIsChecked = tc.isChecked;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (tcIsChecked) {
                            // These bits exist only in the local copy. Every later check tests
                            // just 0x3, so they do not change which views are updated.
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // checked items use the accent color and border
                optionsTextColor = getColorFromResource(optionsText, tcIsChecked ? R.color.colorAccent : R.color.colorTitleText);
                // getDrawableFromResource resolves the drawable through optionsText's context. For
                // example, isChecked false gives colorTitleText with shap_border_black.
                optionsTextBackground = getDrawableFromResource(optionsText, tcIsChecked ? R.drawable.shap_border_accent : R.drawable.shap_border_black);
        } else {
            // These fallbacks are never applied, because the update below uses the same 0x3 test.
            optionsTextBackground = null;
            optionsTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Color, background and text all come from the same snapshot of tc taken above.
            this.optionsText.setTextColor(optionsTextColor);
            ViewBindingAdapter.setBackground(this.optionsText, optionsTextBackground);
            TextViewBindingAdapter.setText(this.optionsText, tcOptions);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setTc(TcBean tc) {
        this.tc = tc;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the bound variable
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.tc is accepted, and a value of another type throws ClassCastException.
        if (BR.tc == variableId) {
            setTc((TcBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
