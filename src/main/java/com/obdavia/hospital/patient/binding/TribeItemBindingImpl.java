/*
 * Binds a TribeBean to two text views and passes an avatar to the base class. setTribe(), called
 * directly or through setVariable() with BR.tribe, stores the bean, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll() sets 0x2 instead. The rebind runs executeBindings(), which
 * takes and clears the flags under the object lock. It then writes the bean's groupName and
 * memberCount into the two texts, or null into both when no bean is set.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.BR;

public class TribeItemBindingImpl extends TribeItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the avatar is found by id, in slot 3. Slots 1 and 2 are the text views that executeBindings()
        // fills, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 3);
    }
    /**
     * Kept private, so outside code reaches only the avatar.
     */
    private final LinearLayout rootLayout;
    private final TextView groupNameText;
    private final TextView memberCountText;

    public TribeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 is one more than the avatar's slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TribeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupNameText = (android.widget.TextView) bindings[1];
        this.groupNameText.setTag(null);
        this.memberCountText = (android.widget.TextView) bindings[2];
        this.memberCountText.setTag(null);
        // Runs once the root and both texts have had their tags cleared; the avatar's tag is left
        // alone.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2 alone. The 0x3 mask in executeBindings() still counts this as dirty,
            // so the next pass writes both texts.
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
    public void setTribe(com.obdavia.hospital.patient.bean.TribeBean tribe) {
        // Stored before the flag is set under the lock, so an executeBindings() that takes the
        // lock afterwards reads this bean.
        this.tribe = tribe;
        synchronized(this) {
            // The OR keeps a pending 0x2. For example, flags of 0x2 become 0x3, and the pass still
            // writes both texts once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Several calls before that pass leave only the last bean written, because
        // executeBindings() reads the field when it runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so both texts come from the same bean.
        com.obdavia.hospital.patient.bean.TribeBean tribe = this.tribe;
        java.lang.String stringValueMemberCount = null;
        java.lang.String stringValueGroupName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both strings null, so both texts are emptied rather than
                // kept.
                if (tribe != null) {
                    // read tribe.memberCount
                    stringValueMemberCount = tribe.memberCount;
                    // read tribe.groupName
                    stringValueGroupName = tribe.groupName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.groupNameText, stringValueGroupName);
            TextViewBindingAdapter.setText(this.memberCountText, stringValueMemberCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.tribe == variableId) {
            // The cast throws ClassCastException for a non-TribeBean value; null passes and is
            // stored.
            setTribe((com.obdavia.hospital.patient.bean.TribeBean) variable);
            return true;
        }
        // Any other id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
