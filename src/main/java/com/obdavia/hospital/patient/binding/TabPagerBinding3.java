/*
 * Binds a tabbed screen. The constructor maps the root plus the title bar, tab layout and pager
 * into a four-slot array, passes the three views to TabPagerBaseBinding2, keeps the LinearLayout
 * root and marks the binding dirty. invalidateAll, executeBindings and hasPendingBindings share
 * one lock-guarded flag word.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;

public class TabPagerBinding3 extends TabPagerBaseBinding2{

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tablayout takes slot 2 and vp takes slot 3. The root keeps slot 0, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.vp, 3);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    public TabPagerBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.vp's slot is cast to ViewPager, so a different widget under that id makes the cast
        // throw ClassCastException.
        super(bindingComponent, root, 0
                , (TabLayout) bindings[2]
                , (TitleBar) bindings[1]
                , (ViewPager) bindings[3]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variableId is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
