/*
 * Fills an item layout from a Bullet: creatTime goes to a private time TextView and name goes to
 * the parent's nameView, while typeView is only located. setBullet, or setVariable with BR.bean,
 * stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings reads both fields and
 * writes them when bit 0x1 or 0x2 is set. The constructor's invalidateAll sets 0x2, so the first
 * pass writes null text to both views before any bullet arrives.
 */
package com.obdavia.hospital.patient.binding;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Bullet;
import com.melvarex.base.BR;

public class BulletItemBindingImpl extends BulletItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only typeView is found by id, at slot 3. nameView at slot 1 and the time view at slot 2
        // are located by tags, which the constructor clears.
        sViewsWithIds.put(R.id.tv_type, 3);
    }
    // views
    private final android.widget.TextView timeView;

    public BulletItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BulletItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent takes root, name and type in that order, which are slots 0, 1 and 3. Slot 2
        // stays in this class as timeView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root.setTag(null);
        this.timeView = (android.widget.TextView) bindings[2];
        this.timeView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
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
    public void setBullet(Bullet bullet) {
        this.bullet = bullet;
        synchronized(this) {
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
        // Both strings stay null when bullet is null, so each view is cleared rather than
        // throwing.
        com.obdavia.hospital.patient.bean.Bullet bullet = this.bullet;
        java.lang.String bulletCreatTime = null;
        java.lang.String bulletName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bullet != null) {
                    // read bullet.creatTime
                    bulletCreatTime = bullet.creatTime;
                    // read bullet.name
                    bulletName = bullet.name;
                }
        }
        // Example: after setBullet the flags are 0x1, and 0x1 & 0x3 is nonzero, so timeView and
        // nameView both get the new values.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, bulletCreatTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, bulletName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bullet
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setBullet((Bullet) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
