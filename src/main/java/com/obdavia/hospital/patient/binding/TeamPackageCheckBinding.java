/*
 * Binds a selectable team package row in both directions. setTeamPackage, or setVariable with
 * BR.name, stores the bean, marks 0x1 and requests a rebind. executeBindings copies packageName
 * and serviceInfo into the texts and isCheck into the check box, and on a full invalidate it also
 * attaches checkListener. That listener writes the box's checked state back into
 * teamPackage.isCheck, which keeps the bean in step with the box. The price text is exposed but
 * never written here.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.TeamPackageBean;
import com.melvarex.base.BR;

public class TeamPackageCheckBinding extends TeamPackageBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_price is slot 4. The constructor casts that slot to TextView, and executeBindings() never writes
        // it.
        sViewsWithIds.put(R.id.tv_price, 4);
    }

    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public TeamPackageCheckBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the package name at 1, the check box at 2, the service info
        // at 3 and the price at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TeamPackageCheckBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order: the check box from 2, the price from 4, the
        // service info from 3 and the package name from 1.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // checkBox is the base field, so this must follow super. Its tag is cleared because
        // executeBindings writes the box.
        this.checkBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared on the views executeBindings() writes, plus the root. The price view, found by id,
        // keeps its own.
        this.serviceInfoText.setTag(null);
        this.packageNameText.setTag(null);
        setRootTag(root);
        // Sets 0x2, the only bit that attaches checkListener, so the listener is in place after
        // the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTeamPackage(TeamPackageBean teamPackage) {
        this.teamPackage = teamPackage;
        synchronized (this) {
            // The OR keeps a pending 0x2: 0x2 followed by this call gives 0x3, which writes the
            // views and attaches the listener in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String serviceInfoTeamPackage = null;
        TeamPackageBean teamPackage = this.teamPackage;
        String packageNameTeamPackage = null;
        boolean isCheckTeamPackage = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves both strings null and isCheck false, so the box is unchecked and
            // both texts are set to null.
            if (teamPackage != null) {
                // read teamPackage.packageName
                packageNameTeamPackage = teamPackage.packageName;
                // read teamPackage.serviceInfo
                serviceInfoTeamPackage = teamPackage.serviceInfo;
                // read teamPackage.isCheck
                isCheckTeamPackage = teamPackage.isCheck;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Once checkListener is attached, changing the checked state here can fire it, and it
            // copies the same value back into the bean.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isCheckTeamPackage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceInfoText, serviceInfoTeamPackage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageNameText, packageNameTeamPackage);
        }
        // Only bit 0x2 attaches the listeners. A later setTeamPackage alone keeps the attached
        // listener, which reads this.teamPackage on each change and so follows the new bean.
        if ((dirtyFlags & 0x2L) != 0) {

            // The plain listener argument is null, so only the inverse listener hears checked
            // changes.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(checkBox, (CompoundButton.OnCheckedChangeListener) null, checkListener);
        }
    }

    // writes the checkbox state back into the bound package
    private android.databinding.InverseBindingListener checkListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state after the change, so the value written is the box's current state.
            boolean isPackageCheckBoolean = checkBox.isChecked();
            // teamPackage != null
            boolean teamPackageJavaLangObjectNull = false;
            // teamPackage
            TeamPackageBean teamPackage = TeamPackageCheckBinding.this.teamPackage;


            // With no bean set, the change is dropped and only the box shows it.
            teamPackageJavaLangObjectNull = (teamPackage) != (null);
            if (teamPackageJavaLangObjectNull) {


                teamPackage.isCheck = isPackageCheckBoolean;
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.name is accepted for the bean. Any other id returns false, and an object that is
        // not a TeamPackageBean fails the cast.
        if (BR.name == variableId) {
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
