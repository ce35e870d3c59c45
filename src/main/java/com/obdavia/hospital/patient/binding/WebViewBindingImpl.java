/*
 * Builds a WebViewBinding2 from an inflated tree whose root is a RelativeLayout. mapBindings fills
 * a 4-slot array, placing the root at index 0 and the title bar, web view and progress bar at the
 * indices views_id gives, and the private constructor casts them into the base fields.
 * invalidateAll() sets the dirty flag word mDirtyFlags at the end of construction and
 * executeBindings() clears it, so hasPendingBindings() is true until the first rebind.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;
import com.tencent.smtt.sdk.WebView;
import com.melvarex.base.widget.TitleBar;

public class WebViewBindingImpl extends WebViewBinding2 {


    private static final IncludedLayouts includes = null;

    private static final SparseIntArray views_id = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        views_id.put(R.id.title_bar,1);
        views_id.put(R.id.webview,2);
        views_id.put(R.id.pb,3);
    }
    public WebViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: three mapped IDs plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, views_id));
    }
    private WebViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar sits at index 3 but is passed first because the base constructor takes
        // it first.
        super(bindingComponent, root, 0,(ProgressBar) bindings[3], (TitleBar) bindings[1], (WebView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root tag that mapBindings used, then setRootTag ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Written under the lock so that hasPendingBindings() and executeBindings() on another thread see either the whole
            // old value or the whole new one.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
