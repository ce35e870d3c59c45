/*
 * Binds the health check form layout, rooted in a LinearLayout, to its title bar, the Zebra view
 * with id zr_date, the list, the HealthCheckView, the total text and the save button. The public
 * constructor maps the view tree once into seven slots through viewIndices, and the private
 * constructor reorders those slots into the base class's argument order. The binding takes no
 * variables and observes nothing, so dirtyFlags only tracks whether a rebind is scheduled.
 */
package com.obdavia.hospital.patient.binding;

import android.view.View;

import com.obdavia.hospital.patient.R;

public class HealthCheckFormBinding extends AbstractHealthCheckFormBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIndices;
    private long dirtyFlags = -1;
    private final android.widget.LinearLayout rootView;

    static {
        viewIndices = new android.util.SparseIntArray();
        viewIndices.put(R.id.title_bar, 1);
        viewIndices.put(R.id.zr_date, 2);
        viewIndices.put(R.id.rv, 3);
        viewIndices.put(R.id.hcv, 4);
        viewIndices.put(R.id.tv_total, 5);
        viewIndices.put(R.id.bt_save, 6);
    }

    public HealthCheckFormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at index 0 plus the six ids above at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIndices));
    }

    private HealthCheckFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows viewIndices, while argument order follows the base constructor. For
        // example, bt_save in slot 6 is passed first as the button, and title_bar in slot 1 is
        // passed fourth.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (com.melvarex.base.widget.HealthCheckView) bindings[4]
                , (android.support.v7.widget.RecyclerView) bindings[3]
                , (com.melvarex.base.widget.TitleBar) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (com.melvarex.base.widget.Zebra) bindings[2]);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2l;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The lock makes the read and the reset one step, so a flag set by invalidateAll on
            // another thread either lands in this pass or stays for the next.
            dirtyFlags = this.dirtyFlags;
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
