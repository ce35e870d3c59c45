/*
 * Binds a web page layout whose root is a RelativeLayout holding a title bar, a WebView and a
 * ProgressBar, with no variables. The constructor gets four slots from mapBindings, passes the
 * views to AbstractWebPageBinding, attaches the binding to the root and marks it dirty.
 * executeBindings() only clears that mark.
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
import com.melvarex.base.widget.TitleBar;

public class WebPageBinding2 extends AbstractWebPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title bar is slot 1, the web view 2 and the progress bar 3, and slot 0 is the root,
        // giving 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.pb, 3);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public WebPageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebPageBinding2(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The superclass wants the progress bar first, so slot 3 leads the casts.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[3]
                , (TitleBar) bindings[1]
                , (WebView) bindings[2]
        );
        // The root is cast to RelativeLayout, so changing the layout's root type means changing
        // this cast and the field's type together.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // mark all bindings dirty
    public void invalidateAll() {
        // Sets the flag under the lock, and the rebind request follows outside it.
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

    // clear pending flags; nothing is bound in this layout
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
