/*
 * Binds an Info bean to a ConstraintLayout item, copying five bean fields into the description,
 * praise, name, browse and title text views. The icon, dzText and readText views are exposed
 * through the base but receive no data here. setInfo, or setVariable with BR.info, stores the bean
 * and sets bit 1 of dirtyFlags; invalidateAll sets the flags to 2. executeBindings, run after
 * requestRebind, snapshots and clears the flags under the object lock and writes all five texts
 * when either bit is set.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Info;
import com.melvarex.base.BR;

public class InfoBinding extends BaseInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout root;
    // variables
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-found views take the high slots: iv is 6, tv_dz is 7 and tv_read is 8. Slots 1 to 5
        // are the tagged texts and slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.tv_dz, 7);
        sViewsWithIds.put(R.id.tv_read, 8);
    }

    public InfoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes
                , sViewsWithIds));
    }

    private InfoBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The arguments follow the base order (icon, description, dzText, praise, name, readText,
        // browse, title), so the slots go 6, 2, 7, 4, 3, 8, 5, 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6], (TextView) bindings[2], (TextView) bindings[7]
                , (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[8]
                , (TextView) bindings[5], (TextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        // Only the tagged views, the root and the five bound texts, have their lookup tags
        // cleared; the id-found icon, dzText and readText are left alone.
        this.root.setTag(null);
        this.description.setTag(null);
        this.praise.setTag(null);
        this.name.setTag(null);
        this.browse.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This sets the flags to 2, so the first pass writes all five texts, as null when no Info
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    public void setInfo(Info info) {
        this.mInfo = info;
        synchronized (this) {
            // OR keeps bit 2 from a pending invalidateAll, so one pass covers both.
            dirtyFlags |= 1;
        }
        // This reports a fixed property id to observers of this binding before requesting the
        // rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means an Info set during binding sets bit 1 again and
            // triggers another pass.
            this.dirtyFlags = 0;
        }
        Info info = this.mInfo;
        String nameString = null;
        String praiseNumberString = null;
        String browseNumberString = null;
        String descriptionString = null;
        String titleString = null;

        // Mask 3 checks both bits. With a null Info, all five strings stay null, so every bound
        // text receives null together rather than keeping stale values.
        if ((dirtyFlags & 3) != 0) {
            if (info != null) {
                nameString = info.name;
                praiseNumberString = info.praiseNumber;
                browseNumberString = info.browseNumber;
                descriptionString = info.description;
                titleString = info.title;
            }
        }
        // All five views are written in one block under the same mask, so they always reflect the
        // same Info.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.description, descriptionString);
            TextViewBindingAdapter.setText(this.praise, praiseNumberString);
            TextViewBindingAdapter.setText(this.name, nameString);
            TextViewBindingAdapter.setText(this.browse, browseNumberString);
            TextViewBindingAdapter.setText(this.title, titleString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.info is accepted; other ids return false, and a value that is not an Info fails
        // the cast.
        if (BR.info == variableId) {
            setInfo((Info) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
