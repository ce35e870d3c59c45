package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.HospitalUnionBean;
import com.melvarex.base.BR;

/**
 * Binds a hospital-union row. setHospitalUnionBean stores the bean and sets bit 0x1 of
 * mDirtyFlags, and executeBindings writes its unionName and createTimeXInfo into two private text
 * views. invalidateAll sets bit 0x2, either bit triggers the writes, and the mask is read and
 * cleared under synchronized(this). The intro view is mapped but not filled here.
 */
public class HospitalUnionBinding extends HospitalUnionBaseBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes		 = null;
    private static final SparseIntArray sViewsWithIds 	 = new SparseIntArray();

    private long mDirtyFlags = -1L;

    /**
     * These three views live only here, since the base type holds just the intro view.
     */
    private final LinearLayout rootLayout;
    private final TextView unionNameView;
    private final TextView createTimeView;

    static {
        // The intro view takes slot 3 by id. Slots 0 to 2 (root, union name, create time) are
        // found by binding tag.
        sViewsWithIds.put(R.id.tv_intro, 3);
    }

    public HospitalUnionBinding(DataBindingComponent bindingComponent, View root) {

        // Four slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HospitalUnionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
        );
        this.rootLayout= (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unionNameView= (TextView) bindings[1];
        this.unionNameView.setTag(null);
        this.createTimeView= (TextView) bindings[2];
        this.createTimeView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 lies inside the 0x3 mask, so the next pass rewrites both texts.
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

    static final long FLAG_hospitalUnion = 0x1L;

    @Override
    public void setHospitalUnionBean(HospitalUnionBean hospitalUnion) {
        this.hospitalUnion = hospitalUnion;
        synchronized(this) {
            // Example: 2 OR 1 = 3, and the pass reads 3, writes both texts and clears the mask to
            // 0, so hasPendingBindings returns false.
            mDirtyFlags |= FLAG_hospitalUnion;
        }
        // BR id of the bound variable
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a set made during the pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hospitalUnionCreateTimeXInfo = null;
        java.lang.String hospitalUnionUnionName = null;
        HospitalUnionBean hospitalUnion = this.hospitalUnion;

        // the variable changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean both strings stay null and both views are emptied.
            if (hospitalUnion != null) {
                hospitalUnionCreateTimeXInfo= hospitalUnion.createTimeXInfo;
                hospitalUnionUnionName= hospitalUnion.unionName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.unionNameView, hospitalUnionUnionName);
            TextViewBindingAdapter.setText(this.createTimeView, hospitalUnionCreateTimeXInfo);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false, and the cast throws for a value that is not a HospitalUnionBean.
        if (BR.bean == variableId) {
            setHospitalUnionBean((HospitalUnionBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
