/*
 * Binds a StepBean to a step row: timeDuration goes to timeText and realValueWithUnit goes to
 * valueText. Slots 0 to 2 (root, time and value) are found by tags. The delete and icon ImageViews
 * and the right and left Views are found by id and passed, with the root, to StepItemBindingBase.
 * setStep, or setVariable with BR.step, sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * refreshes both texts when either bit is set.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.StepBean;
import com.melvarex.base.BR;

public class StepItemBinding extends StepItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    /**
     * Found by tag in slot 1 and held here rather than in the base class.
     */
    private final TextView timeText;

    private final TextView valueText;

    public StepItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6: three are found by tag and four come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private StepItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows StepItemBindingBase: del (3), iv (4), root (0), then view_left (6)
        // before view_right (5).
        super(bindingComponent, root,
                0, (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (View) bindings[6]
                , (View) bindings[5]
        );
        // rootLayout is assigned by the base constructor, so its tag can be cleared only after
        // super returns.
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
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
        com.obdavia.hospital.patient.bean.StepBean stepBean = this.stepBean;
        java.lang.String stepBeanRealValueWithUnit = null;
        java.lang.String stepBeanTimeDuration = null;

        // A null stepBean leaves both strings null, which clears both TextViews.
        if ((dirtyFlags & 0x3L) != 0) {
                if (stepBean != null) {
                    // read stepBean.realValueWithUnit
                    stepBeanRealValueWithUnit = stepBean.realValueWithUnit;
                    // read stepBean.timeDuration
                    stepBeanTimeDuration = stepBean.timeDuration;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, stepBeanTimeDuration);
            TextViewBindingAdapter.setText(this.valueText, stepBeanRealValueWithUnit);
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
            // Replacing a pending 0x1 bit is harmless, because 0x2 passes the same 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.del, 3);
        viewsWithIds.put(R.id.iv, 4);
        viewsWithIds.put(R.id.view_right, 5);
        viewsWithIds.put(R.id.view_left, 6);
    }

    @Override
    public void setStep(StepBean stepBean) {
        this.stepBean = stepBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of the bound variable
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.step is accepted, and a value of another type throws ClassCastException.
        if (BR.step == variableId) {
            setStep((StepBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
