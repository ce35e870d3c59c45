/*
 * Binds a health check row from a HealthCheckBean. setHealthCheck, or setVariable with BR.bean,
 * stores the bean, marks bit 0x1 and requests a rebind, and executeBindings then copies two string
 * fields into their views. mapBindings fills five slots: the root at 0, the combo name at 1 and
 * the content at 2, with the two prices at 3 and 4 placed by id. invalidateAll marks bit 0x2, and
 * either bit leads to the same read and write.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.HealthCheckBean;
import com.melvarex.base.BR;

/**
 * Binds content and comboName from a HealthCheckBean. The two price views are found by id (slots 3
 * and 4), and executeBindings() never writes them.
 */
public class HealthCheckBinding extends HealthCheckBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_actualPrice, 3);
        sViewsWithIds.put(R.id.tv_preferentialPrice, 4);
    }
    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public HealthCheckBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four texts, with 4 as the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HealthCheckBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor order: 3 is the actual price, 2 the content, 4 the
        // preferential price and 1 the combo name.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the two views executeBindings() writes, plus the root.
        this.contentText.setTag(null);
        this.comboNameText.setTag(null);
        setRootTag(root);
        // Unless setHealthCheck is called first, the first pass runs with healthCheck null, so
        // both bound texts start as null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setHealthCheck(HealthCheckBean healthCheck) {
        this.healthCheck = healthCheck;
        synchronized(this) {
            // The OR keeps a pending full-invalidate bit: 0x2 followed by this call leaves 0x3,
            // which passes the 0x3 mask in one pass.
            mDirtyFlags |= 0x1L;
        }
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
        String contentHealthCheck = null;
        com.obdavia.hospital.patient.bean.HealthCheckBean healthCheck = this.healthCheck;
        java.lang.String comboNameHealthCheck = null;

        // For flags 0x1, 0x2 or 0x3 the masked value is non-zero and the bean is read; only flags
        // 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both locals stay null, and both texts are set to null.
                if (healthCheck != null) {
                    // read healthCheck.content
                    contentHealthCheck = healthCheck.content;
                    // read healthCheck.comboName
                    comboNameHealthCheck = healthCheck.comboName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentHealthCheck);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.comboNameText, comboNameHealthCheck);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted. An object that is not a HealthCheckBean throws
        // ClassCastException in the cast.
        if (BR.bean == variableId) {
            setHealthCheck((HealthCheckBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
