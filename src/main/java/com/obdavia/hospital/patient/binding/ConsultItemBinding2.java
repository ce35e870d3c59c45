/*
 * Binds a MyConsultBean to a list row, writing only its name into a TextView this subclass keeps
 * privately. The constructor maps four views, passes the two found by id to ConsultItemBindingBase
 * as tvTime and tvTitle, keeps the root layout and the text at slot 1, then requests a first pass.
 * setMyConsult stores the bean and raises bit 0x1; executeBindings snapshots and clears the bits
 * and copies the name across.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyConsultBean;
import com.melvarex.base.BR;

public class ConsultItemBinding2 extends ConsultItemBindingBase {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 come from these ids; slots 0 and 1, the root and the bound name text, are
        // found through binding tags.
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    private final LinearLayout rootLayout;
    /**
     * Separate from the two public text views of the base class; this is the only view
     * executeBindings() writes.
     */
    private final TextView tvName;

    private long dirtyFlags = -1;

    public ConsultItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConsultItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 so the first pass runs before any bean is set, passing a null
        // name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public void setMyConsult(MyConsultBean myConsult) {
        this.myConsult = myConsult;
        // Raised under the lock that executeBindings() uses, so a consult set during a pass is picked up by the
        // next one.
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the lock is released; a bean set between the snapshot and this read is shown
        // now and, since its bit is still raised, again on the next pass.
        MyConsultBean myConsult = this.myConsult;
        String nameMyConsult = null;

        // Example: setMyConsult leaves flags 0x1, and 0x1 & 0x3 = 1, so the name is read; a null
        // bean leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (myConsult != null) {
                // read myConsult.name
                nameMyConsult = myConsult.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameMyConsult);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.bean; a value that is not a MyConsultBean throws ClassCastException,
        // while null is stored and shows as a null name.
        if (BR.bean == variableId) {
            setMyConsult((MyConsultBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
