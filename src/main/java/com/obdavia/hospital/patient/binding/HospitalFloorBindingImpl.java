/*
 * Writes a HospitalFloorDetail's name into the title TextView above an ExpandableListView. The
 * constructor keeps the root LinearLayout privately, passes the list and the title to the parent,
 * and sets dirty bit 0x2. The first executeBindings pass therefore writes the name of the bean the
 * hospitalFloor field holds, or null text when it holds none.
 */
package com.obdavia.hospital.patient.binding;

import com.obdavia.hospital.patient.R;

public class HospitalFloorBindingImpl extends HospitalFloorBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the ExpandableListView is found by id, at slot 2. Slot 1, the title view, is found
        // by its tag.
        sViewsWithIds.put(R.id.elv, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public HospitalFloorBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HospitalFloorBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to pass the 0x3 test in executeBindings.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both steps of the pass use the same reference.
        com.obdavia.hospital.patient.bean.HospitalFloorDetail hospitalFloor = this.hospitalFloor;
        java.lang.String hospitalFloorName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (hospitalFloor != null) {
                    // read hospitalFloor.name
                    hospitalFloorName = hospitalFloor.name;
                }
        }
        // The same 0x3 mask guards the write, so a null floor still clears the text on the first
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, hospitalFloorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hospitalFloor
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted, so BR.bean cannot reach the floor field through this method.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
