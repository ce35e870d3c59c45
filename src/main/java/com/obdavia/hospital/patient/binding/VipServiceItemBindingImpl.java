/*
 * Binds a VipServiceBean's title, content1 and content2 into three text views of a six-slot view
 * tree; the icon and telText are only passed to the base class. setVipService(), called directly
 * or through setVariable() with BR.bean, stores the bean, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll() sets 0x2. The rebind's executeBindings() takes and clears the flags
 * under the lock and writes all three texts.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.VipServiceBean;
import com.melvarex.base.BR;

public class VipServiceItemBindingImpl extends VipServiceItemBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon (slot 4) and telText (slot 5) are found by id, and executeBindings() never writes them.
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_tel, 5);
    }
    private final LinearLayout rootLayout;

    public VipServiceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6 is one more than the highest slot, telText's 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipServiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleText, 2 content1Text and 3 content2Text. The base parameter order
        // differs, so edits must keep both in step.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only on the root and the three texts that executeBindings() writes.
        this.content1Text.setTag(null);
        this.content2Text.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initializer with 0x2, which the 0x3 mask in executeBindings()
            // counts as dirty.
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
    public void setVipService(VipServiceBean vipService) {
        // Stored before the flag is set under the lock, so a pass that takes the lock afterwards
        // sees this bean.
        this.vipService = vipService;
        synchronized(this) {
            // The OR keeps a pending 0x2: 0x2 becomes 0x3, and the pass writes the three texts
            // once.
            mDirtyFlags |= 0x1L;
        }
        // Listeners get property id 22 before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps all three texts from the same bean.
        com.obdavia.hospital.patient.bean.VipServiceBean vipService = this.vipService;
        java.lang.String stringValue1 = null;
        java.lang.String stringValue = null;
        java.lang.String stringValue2 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Skipped for a null bean, which sets all three texts to null. Otherwise title
                // goes through stringValue2 to titleText, content2 through stringValue1 to
                // content2Text, and content1 through stringValue to content1Text.
                if (vipService != null) {
                    // read vipService.title
                    stringValue2 = vipService.title;
                    // read vipService.content2
                    stringValue1 = vipService.content2;
                    // read vipService.content1
                    stringValue = vipService.content1;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.content1Text, stringValue);
            TextViewBindingAdapter.setText(this.content2Text, stringValue1);
            TextViewBindingAdapter.setText(this.titleText, stringValue2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            // A value that is not a VipServiceBean throws ClassCastException. Null is stored and
            // empties the texts on the next pass.
            setVipService((VipServiceBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
