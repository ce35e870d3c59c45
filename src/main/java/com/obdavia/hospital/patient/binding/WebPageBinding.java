/*
 * Binds the web page layout to typed view references for WebPageBindingBase. mapBindings fills a
 * 6-slot array with the root and five id-mapped views, and the private constructor casts them by
 * position. dirtyFlags, shared under this object's lock by invalidateAll(), hasPendingBindings()
 * and executeBindings(), is the only state.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class WebPageBinding extends WebPageBindingBase {

    /**
     * No included layouts; mapBindings receives null.
     */
    private static final IncludedLayouts bindingComponent = null;

    /**
     * Maps each view id to its slot; slot 0 is the root, so the ids use 1 to 5.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.pb, 2);
        viewIdMap.put(R.id.wv, 3);
        viewIdMap.put(R.id.ll_sure, 4);
        viewIdMap.put(R.id.tv_sure, 5);
    }

    private long dirtyFlags;

    private final LinearLayout rootLayout;

    public WebPageBinding(DataBindingComponent component, View view) {
        // 6 slots: the root plus five mapped ids.
        this(component, view, mapBindings(component, view, 6, bindingComponent, viewIdMap));
    }

    private WebPageBinding(DataBindingComponent component, View view, Object[] bindings) {
        // wv maps to 3 and is cast to WebView, the last argument, stored as webView. ll_sure (4)
        // is the LinearLayout stored as sureLayout, and pb (2) is the ProgressBar.
        super(component, view, 0, (LinearLayout) bindings[4], (ProgressBar) bindings[2], (TitleBar) bindings[1], (TextView) bindings[5], (WebView) bindings[3]);
        this.dirtyFlags = -1;
        // Slot 0 is the root; the cast assumes a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        // Writing the flag under the lock before requestRebind() means the scheduled pass sees the
        // binding as dirty.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and reset share one lock, so no flag set by invalidateAll() in between is lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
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
