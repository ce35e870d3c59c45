/*
 * Shows a GlanceBean in a LinearLayout row. setGlance, or setVariable with BR.glance, stores the
 * bean, marks bit 0x1 and requests a rebind. executeBindings then copies four of the bean's fields
 * into the department, name and position texts and, through ImageAdapter.setImage, into the
 * avatar. mapBindings fills six slots: the root at 0, the four bound views at 1 to 4, and the
 * skilled text at 5, placed by id. Flags are swapped out under a lock, so a set made during a bind
 * pass is kept for the next pass.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.GlanceBean;
import com.melvarex.base.adapter.ImageAdapter;

import de.hdodenhof.circleimageview.CircleImageView;
import com.melvarex.base.BR;

public class GlanceBinding extends GlanceBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_skilled is slot 5. It is public through the base class and never written by executeBindings().
        sViewsWithIds.put(R.id.tv_skilled, 5);
    }
    // views
    private final TextView departmentText;
    /**
     * These bound views are private, and in this class only executeBindings writes them.
     */
    private final CircleImageView avatarImage;
    private final TextView trueNameText;
    private final TextView positionText;

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public GlanceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the four bound views and the id-mapped skilled text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GlanceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
        );
        // Each bound view's tag is cleared right after it is taken from its slot.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.departmentText = (TextView) bindings[1];
        this.departmentText.setTag(null);
        this.avatarImage = (CircleImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.trueNameText = (TextView) bindings[3];
        this.trueNameText.setTag(null);
        this.positionText = (TextView) bindings[4];
        this.positionText.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass write all four views even before any bean is set. With
        // glance still null, the texts get null and setImage gets a null string.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A full invalidate sets 0x2, while setGlance sets 0x1. executeBindings() refreshes all four views
            // on either.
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
    public void setGlance(GlanceBean glance) {
        this.glance = glance;
        synchronized(this) {
            // Ors in bit 0x1 instead of assigning, so a pending 0x2 from invalidateAll survives:
            // 0x2 followed by setGlance gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String positionaltitlesNameGlance = null;
        com.obdavia.hospital.patient.bean.GlanceBean glance = this.glance;
        java.lang.String trueNameGlance = null;
        java.lang.String thumbnailIconGlance = null;
        java.lang.String departmentsNameGlance = null;

        // The mask 0x3 covers both bits, so either a new bean or a full invalidate reads the
        // fields. With flags 0 nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four locals null, which clears the views instead of
                // keeping their old values.
                if (glance != null) {
                    // read glance.positionaltitlesName
                    positionaltitlesNameGlance = glance.positionaltitlesName;
                    // read glance.trueName
                    trueNameGlance = glance.trueName;
                    // read glance.thumbnailIcon
                    thumbnailIconGlance = glance.thumbnailIcon;
                    // read glance.departmentsName
                    departmentsNameGlance = glance.departmentsName;
                }
        }
        // Uses the same mask as the read block, so views are written only in a pass that just read
        // their values.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, departmentsNameGlance);
            // The thumbnail string is passed on exactly as read, null included.
            ImageAdapter.setImage(this.avatarImage, thumbnailIconGlance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trueNameText, trueNameGlance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, positionaltitlesNameGlance);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.glance is accepted. The cast throws ClassCastException for an object that is not
        // a GlanceBean, and null passes through to setGlance.
        if (BR.glance == variableId) {
            setGlance((GlanceBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
