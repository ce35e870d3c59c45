/*
 * Binds an Expert bean to the expert row. Thirteen views come out of mapBindings: five text views
 * carry binding tags and are filled from the bean, while the avatar, icon and remaining text views
 * are located through an id map and are not touched by this class. setExpert marks dirty bit 0x1
 * and requests a rebind; executeBindings clears the bits under the object lock and writes five
 * strings.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Expert;

import de.hdodenhof.circleimageview.CircleImageView;
import com.melvarex.base.BR;

public class ExpertItemBinding extends ExpertItemBase
{
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;

    /**
     * Maps each layout id to its slot in the mapBindings array for views found by id rather than
     * by tag; slots 1 to 5 are left to tagged views and slot 0 to the root.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_distance, 7);
        sViewsWithIds.put(R.id.iv_location, 8);
        sViewsWithIds.put(R.id.tv_wenzhen, 9);
        sViewsWithIds.put(R.id.tv_yj, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_consult, 12);
    }

    public ExpertItemBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // Thirteen slots: 0 the root, 1 to 5 tagged text views, 6 to 12 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ExpertItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the base constructor's parameter order, not slot order: for example
        // slot 12, mapped from tv_consult, becomes consultView, and slot 1 becomes trueNameView. A
        // slot swap here puts text in the wrong view or fails a cast.
        super(bindingComponent, root, 0, (CircleImageView) bindings[6], (ImageView) bindings[8], (LinearLayout) bindings[0], (TextView) bindings[12], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[10]);

        // Only the root and the five tagged text views have their binding tags cleared; the
        // id-mapped views are left as they are.
        this.rootLayout.setTag(null);
        this.departmentsView.setTag(null);
        this.hospitalNameView.setTag(null);
        this.trueNameView.setTag(null);
        this.positionalTitlesView.setTag(null);
        this.skilledView.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 with 2 so the first pass always writes all five texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void setExpert(Expert expert)
    {
        this.expert = expert;

        synchronized (this)
        {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Expert expert = this.expert;

        String departmentsName = null;
        String positionalTitlesName = null;
        String hospitalName = null;
        String skilled = null;
        String trueName = null;

        // With a null expert every local stays null, so all five texts are cleared; the other
        // eight widgets keep whatever they show.
        if ((dirtyFlags & 0x3L) != 0L)
        {
            if (expert != null)
            {
                departmentsName = expert.departmentsName;
                positionalTitlesName = expert.positionalTitlesName;
                hospitalName = expert.hospitalName;
                skilled = expert.skilled;
                trueName = expert.trueName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.departmentsView, departmentsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hospitalNameView, hospitalName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trueNameView, trueName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionalTitlesView, positionalTitlesName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skilledView, skilled);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id checked is BR.doctor and the value is cast to Expert, throwing
        // ClassCastException for any other type; other ids return false and leave state unchanged.
        if (BR.doctor == variableId) {
            setExpert((Expert) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
