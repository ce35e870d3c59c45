/*
 * Binds a home-care row. setHomeCareBean stores the bean and sets bit 0x1 of mDirtyFlags, and
 * executeBindings writes its title and digest into two private text views. invalidateAll sets bit
 * 0x2, either bit triggers the writes, and the mask is read and cleared under synchronized(this).
 * The constructor maps five slots and requests a first pass.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.HomeCareBean;
import com.melvarex.base.BR;

public class HomeCareBinding extends HomeCareBaseBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes		 = null;
    private static final SparseIntArray sViewsWithIds 	 = new SparseIntArray();

    private long mDirtyFlags = -1L;

    /**
     * These three views exist only here, since the base type has no fields for them.
     */
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView digestView;

    static {
        // The injection layout and image take slots 3 and 4 by id. Slots 0 to 2 (root, title,
        // digest) are found by binding tag.
        sViewsWithIds.put(R.id.rl_injection, 3);
        sViewsWithIds.put(R.id.iv_injection, 4);
    }

    public HomeCareBinding(DataBindingComponent bindingComponent, View root) {

        // Five slots cover indices 0 to 4, which are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeCareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[3]
        );
        this.rootLayout= (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView= (TextView) bindings[1];
        this.titleView.setTag(null);
        this.digestView= (TextView) bindings[2];
        this.digestView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is inside the 0x3 mask, so the next pass rewrites both texts.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    static final long FLAG_homeCare = 0x1L;

    @Override
    public void setHomeCareBean(HomeCareBean homeCare) {
        this.homeCare = homeCare;
        synchronized(this) {
            // Example: 2 OR 1 = 3, and the pass reads 3, updates title and digest and resets the
            // mask to 0.
            mDirtyFlags |= FLAG_homeCare;
        }
        // BR id of the bound variable
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step keeps a set made during the pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String homeCareDigest = null;
        java.lang.String homeCareTitle = null;
        HomeCareBean homeCare = this.homeCare;

        // the variable changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves both strings null, emptying both views.
            if (homeCare != null) {
                homeCareDigest= homeCare.digest;
                homeCareTitle= homeCare.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, homeCareTitle);
            TextViewBindingAdapter.setText(this.digestView, homeCareDigest);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.care, and other ids return false.
        if (BR.care == variableId) {
            setHomeCareBean((HomeCareBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
