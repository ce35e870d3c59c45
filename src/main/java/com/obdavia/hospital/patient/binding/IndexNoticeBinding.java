/*
 * Binds an IndexNoticeBean to a notice row, writing the bean's title into the title text view.
 * setNotice, or setVariable with BR.bean, stores the bean and sets bit 1 of dirtyFlags;
 * invalidateAll sets the flags to 2. executeBindings, scheduled by requestRebind, takes and clears
 * the flags under the object lock. It updates the title when either bit was set.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.IndexNoticeBean;
import com.melvarex.base.BR;

public class IndexNoticeBinding extends BaseIndexNoticeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is given, so the container and title are located only by binding tags in the
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    // variables
    private long dirtyFlags = -1L;

    public IndexNoticeBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the LinearLayout container and 1 for the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes
                , sViewsWithIds));
    }

    private IndexNoticeBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // The lookup tags are cleared after both views are held.
        this.title.setTag(null);
        setRootTag(root);
        // This sets the flags to 2, so the first pass writes the title even when no notice has
        // been set yet; the title receives null then.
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
    public void setNotice(IndexNoticeBean notice) {
        this.mNotice = notice;
        synchronized (this) {
            // OR keeps bit 2 if invalidateAll is still pending, so both reasons are handled in one
            // pass.
            dirtyFlags |= 1;
        }
        // This notifies observers of this binding with a fixed property id, then schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags inside the lock means a notice set during the pass
            // leaves bit 1 set for another pass.
            this.dirtyFlags = 0;
        }
        IndexNoticeBean notice = this.mNotice;
        String titleString = null;

        // Mask 3 tests both bits; for example, flags 1 after setNotice pass, and flags 0 after a
        // completed pass skip the write.
        if ((dirtyFlags & 3) != 0) {
            if (notice != null) {
                titleString = notice.title;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, titleString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.bean is accepted. Other ids return false, and a value that is not an
        // IndexNoticeBean throws ClassCastException.
        if (BR.bean == variableId) {
            setNotice((IndexNoticeBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
