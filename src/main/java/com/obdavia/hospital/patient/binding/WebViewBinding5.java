/*
 * Binds a layout with a LinearLayout root and one WebView found by R.id.wb, casting it into
 * WebViewBaseBinding2's field. Since no data is bound, the remaining methods only raise and clear
 * a pending-rebind flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class WebViewBinding5 extends WebViewBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.wb, 1);
    }

    public WebViewBinding5(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root and 1 for R.id.wb.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WebViewBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view at R.id.wb is not a WebView, this cast throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0, (WebView) bindings[1]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 2 and requests a rebind, so the first pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset happen as one step under the lock.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
