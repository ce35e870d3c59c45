/*
 * Binds an OutLinkBean to a row showing its address, level and link name. The constructor maps
 * five views, only the icon by resource id, passes four to OutLinkItemBindingBase, keeps the root
 * LinearLayout, clears the tags of the root and the three texts, and invalidates. setOutLink,
 * reached directly or through setVariable with BR.bean, stores the bean and raises bit 0x1;
 * executeBindings snapshots and clears the bits under the lock, then writes the three strings.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.OutLinkBean;
import com.melvarex.base.BR;

public class OutLinkItemBinding extends OutLinkItemBindingBase {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 4 of five; slots 0 to 3 come from binding tags.
        sViewsWithIds.put(R.id.iv, 4);
    }

    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 marks a new outLink and bit 0x2 a full invalidation; any nonzero value counts as
     * pending.
     */
    private long dirtyFlags = -1;

    public OutLinkItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OutLinkItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress.setTag(null);
        this.tvLevel.setTag(null);
        this.tvLinkName.setTag(null);
        setRootTag(root);
        // Ensures a first pass with flags 0x2, so the three texts are set, to null if no bean has
        // arrived.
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
    public void setOutLink(OutLinkBean outLink) {
        // Stored before the bit is raised, so the pass scheduled below sees this bean or a later
        // one.
        this.outLink = outLink;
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
        // Read once after the lock is released, so all three strings come from the same bean.
        OutLinkBean outLink = this.outLink;
        String address = null;
        String level = null;
        String linkName = null;

        // Example: setOutLink leaves flags 0x1, and 0x1 & 0x3 = 1, so address, link_name and level
        // are read; a null bean leaves them null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (outLink != null) {
                // read outLink.address
                address = outLink.address;
                // read outLink.link_name
                linkName = outLink.link_name;
                // read outLink.level
                level = outLink.level;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, address);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, level);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinkName, linkName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted; another id returns false, and a value that is not an
        // OutLinkBean throws ClassCastException.
        if (BR.bean == variableId) {
            setOutLink((OutLinkBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change needs handling.
        return false;
    }
}
