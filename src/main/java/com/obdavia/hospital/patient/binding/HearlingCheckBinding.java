/*
 * Binds a HearlingCheck row. setHearlingCheckBean stores the bean and sets bit 0x1 of mDirtyFlags,
 * and executeBindings writes the bean's trueName into a private text view. invalidateAll sets bit
 * 0x2, either bit triggers the write, and the mask is read and cleared under synchronized(this).
 * Rate, state and time views are mapped but not filled here.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.HearlingCheckBean;
import com.melvarex.base.BR;

public class HearlingCheckBinding extends HearlingCheckBaseBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes		 = null;
    private static final SparseIntArray sViewsWithIds 	 = new SparseIntArray();
    /**
     * Only this subclass holds the trueName view, since the base type has no field for it.
     */
    private final TextView trueNameView;

    static {
        // Five views are taken by id into slots 2 to 6. Slot 0 is the root and slot 1 the trueName
        // view, both found by binding tag.
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv_state, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_rate, 5);
        sViewsWithIds.put(R.id.iv_del, 6);
    }

    public HearlingCheckBinding(DataBindingComponent bindingComponent, View root) {

        // Slot 6 is the highest index read, so seven slots are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HearlingCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Assigned after super returns, since the base constructor has no parameter for this view.
        this.trueNameView= (TextView) bindings[1];
        this.trueNameView.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 lies inside the 0x3 mask, so the next pass rewrites trueName.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }



    static final long FLAG_hearlingCheckBean  = 0x1L;

    /**
     *  @param hearlingCheckBean HearlingCheckBean
     */
    @Override
    public void setHearlingCheckBean(HearlingCheckBean hearlingCheckBean) {
        this.hearlingCheckBean = hearlingCheckBean;
        synchronized(this) {
            // Example: 2 OR 1 = 3, and the pass reads 3, writes the name and leaves the mask at 0.
            mDirtyFlags |= FLAG_hearlingCheckBean;
        }
        // BR id of the bound variable
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hearlingCheckBeanTrueName = null;
        HearlingCheckBean hearlingCheckBean = this.hearlingCheckBean;
        // the variable changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves trueName null, emptying the view.
            if (hearlingCheckBean != null) {
                hearlingCheckBeanTrueName= hearlingCheckBean.trueName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.trueNameView, hearlingCheckBeanTrueName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, and a value that is not a HearlingCheckBean makes the cast
        // throw.
        if (BR.bean == variableId) {
            setHearlingCheckBean((HearlingCheckBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
