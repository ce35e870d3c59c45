/*
 * Shows a package name and a service text from a TeamPackageBean. setTeamPackage, or setVariable
 * with BR.bean, stores the bean in the teamPackage field that TeamPackageItemBase provides, marks
 * 0x1 and requests a rebind. executeBindings then copies two string fields into the texts. With no
 * id map, mapBindings fills its three slots from the root and the two bound views. Nothing here
 * writes view changes back into the bean.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.TeamPackageBean;
import com.melvarex.base.BR;

public class PackageTextBinding extends TeamPackageItemBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is placed by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView packageNameText;
    private final TextView serviceInfoText;

    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a new teamPackage and bit 0x2 a full invalidate. executeBindings() treats both the same
     * through the mask 0x3. The initial -1 is replaced by 0x2 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public PackageTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the package name at 1 and the service info at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PackageTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets no views; all three are held privately in this class.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.packageNameText = (TextView) bindings[1];
        this.packageNameText.setTag(null);
        this.serviceInfoText = (TextView) bindings[2];
        this.serviceInfoText.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass write both texts even if setTeamPackage is never called.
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
    public void setTeamPackage(TeamPackageBean teamPackage) {
        this.teamPackage = teamPackage;
        synchronized(this) {
            // The OR keeps bit 0x2 if the first pass has not run yet.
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
        String serviceInfoTeamPackage = null;
        com.obdavia.hospital.patient.bean.TeamPackageBean teamPackage = this.teamPackage;
        java.lang.String packageNameTeamPackage = null;

        // Either bit lets the bean be read; a null bean leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (teamPackage != null) {
                    // read teamPackage.packageName
                    packageNameTeamPackage = teamPackage.packageName;
                    // read teamPackage.serviceInfo
                    serviceInfoTeamPackage = teamPackage.serviceInfo;
                }
        }
        // Written under the same mask, so a pass with flags 0 leaves the texts untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageNameText, packageNameTeamPackage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceInfoText, serviceInfoTeamPackage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted. The cast throws ClassCastException for any other type, and
        // null is passed on.
        if (BR.bean == variableId) {
            setTeamPackage((TeamPackageBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
