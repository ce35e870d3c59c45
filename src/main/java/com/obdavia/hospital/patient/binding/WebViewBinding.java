/*
 * Builds a WebViewBaseBinding from a layout rooted in a RelativeLayout. mapBindings fills four
 * slots from the id table, and the private constructor casts slot 2 to the ProgressBar, slot 1 to
 * the TitleBar and slot 3 to the WebView while keeping slot 0 as root. invalidateAll then requests
 * a rebind, which executeBindings answers only by clearing mDirtyFlags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obdavia.hospital.patient.R;

public class WebViewBinding extends WebViewBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids take slots 1 to 3, so mapBindings is asked for 4 slots; the constructor's casts
     * must use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.pb, 2);
        sViewsWithIds.put(R.id.wv, 3);
    }
    // views
    private final RelativeLayout root;
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (com.melvarex.base.widget.TitleBar) bindings[1]
                , (WebView) bindings[3]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. An invalidateAll on another thread either
        // lands before it and is consumed, or lands after it and stays pending.
        synchronized (this) {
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
