/*
 * Binds the doctor profile layout to typed view references for DoctorProfileBindingBase.
 * mapBindings fills a 17-slot array with the root and the 16 views listed in viewIdMap, and the
 * private constructor casts each slot to the type the base constructor expects at that position.
 * The layout has no variables or observed fields, so the only state is dirtyFlags, which
 * invalidateAll(), hasPendingBindings() and executeBindings() share under this object's lock.
 * Construction ends with invalidateAll(), which requests a rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorProfileBinding2 extends DoctorProfileBindingBase {

    /**
     * No included layouts; mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;

    /**
     * Maps each view id to its slot; slot 0 is the root, so the ids run 1 to 16.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.iv_portrait, 2);
        viewIdMap.put(R.id.tv_name, 3);
        viewIdMap.put(R.id.tv_position, 4);
        viewIdMap.put(R.id.tv_renzheng, 5);
        viewIdMap.put(R.id.tv_hospital, 6);
        viewIdMap.put(R.id.tv_department, 7);
        viewIdMap.put(R.id.tv_type_zd, 8);
        viewIdMap.put(R.id.tv_price, 9);
        viewIdMap.put(R.id.zl_pj, 10);
        viewIdMap.put(R.id.tv_skilled, 11);
        viewIdMap.put(R.id.tv_reason, 12);
        viewIdMap.put(R.id.tv_expirence, 13);
        viewIdMap.put(R.id.tv_honor_result, 14);
        viewIdMap.put(R.id.ll_bottom, 15);
        viewIdMap.put(R.id.ll_wrapper, 16);
    }

    /**
     * Non-zero while a rebind is pending; guarded by this object's lock.
     */
    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public DoctorProfileBinding2(DataBindingComponent component, View view) {
        // 17 = the root slot plus 16 mapped ids.
        this(component, view, mapBindings(component, view, 17, bindingComponent, viewIdMap));
    }

    private DoctorProfileBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The order follows the base constructor. iv_portrait at 2 is cast to CircleImageView,
        // ll_bottom (15) and ll_wrapper (16) are the two LinearLayouts, and zl_pj at 10 is the
        // last argument and the only Zebra. A slot whose view has another type throws
        // ClassCastException while the binding is built.
        super(component, view, 0, (CircleImageView) bindings[2], (LinearLayout) bindings[15], (LinearLayout) bindings[16], (TitleBar) bindings[1], (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[8], (Zebra) bindings[10]);
        // -1 sets every bit; invalidateAll() below replaces it before construction ends.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This class marks pending with 1 where PatientDetailBinding uses 2. hasPendingBindings() only tests
            // for non-zero, so both mean the same to it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
