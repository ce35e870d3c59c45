/*
 * Concrete binding for WebViewBinding3. mapBindings fills four slots from the root, and the
 * private constructor casts them to Button, TitleBar and WebView in the parent's order. It then
 * tags the root and invalidates to queue a rebind. There are no variables, so the rebind just
 * clears the flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class WebViewBindingImpl2 extends WebViewBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // wv goes to slot 2 and bt_buy to slot 3; slot 0 is the root.
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.wv, 2);
        viewIds.put(R.id.bt_buy, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public WebViewBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private WebViewBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed first because the parent takes the button before the title bar and the
        // web view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // If the root is not a LinearLayout, this cast throws and the binding is never built.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2. hasPendingBindings() only checks for nonzero.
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
        // The flags are copied and zeroed under one lock; afterwards hasPendingBindings() returns
        // false.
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

    /**
     * The local field count is 0, so no observed field can trigger a change and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
