/*
 * Binds a FeedBack bean to a row of five text views under a LinearLayout root: title, creation
 * time, unit, comment count and flowers. setFeedBack stores the bean, raises dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the dirty bits under the object lock, copies
 * five strings from the bean and writes them, applying one default for the flower count.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.FeedBack;
import com.melvarex.base.BR;

public class FeedBackItemBinding extends FeedBackItemBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView createTimeView;
    private final TextView unitView;
    private final TextView commentCountView;
    private final TextView flowersView;

    public FeedBackItemBinding(android.databinding.DataBindingComponent bindingComponent, View root)
    {
        // Six slots, all found by binding tag: 0 the root and 1 to 5 the text views in declaration
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FeedBackItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0);

        // Each view is cast from its slot and its binding tag cleared; the casts fail if the
        // layout's view types change.
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.createTimeView = (TextView) bindings[2];
        this.createTimeView.setTag(null);
        this.unitView = (TextView) bindings[3];
        this.unitView.setTag(null);
        this.commentCountView = (TextView) bindings[4];
        this.commentCountView.setTag(null);
        this.flowersView = (TextView) bindings[5];
        this.flowersView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Assignment, not OR: 0x2 alone passes the 0x3 mask, so a dropped 0x1 costs nothing.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void setFeedBack(FeedBack feedBack)
    {
        this.feedBack = feedBack;

        synchronized (this)
        {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            // Taking and zeroing under one lock means a setFeedBack during this pass leaves 0x1
            // set and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedBack feedBack = this.feedBack;

        String commentCount = null;
        String createTime = null;
        String unit = null;
        String title = null;
        String flowers = null;

        if ((dirtyFlags & 0x3L) != 0L)
        {
            // Every field is copied as a String, so countComments and flowers reach the views as
            // given, without formatting.
            if (feedBack != null)
            {
                commentCount = feedBack.countComments;
                createTime = feedBack.createTime;
                unit = feedBack.unit;
                title = feedBack.title;
                flowers = feedBack.flowers;
            }
            boolean flag = flowers == null;
            if ((dirtyFlags & 0x3L) != 0L) {
                if (flag) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            // a missing flower count is shown as "0"
            boolean flag = flowers == null;
            String flowersNull = null;
            // Example: flowers "12" shows 12, flowers null shows 0, and a null bean also shows 0
            // because flowers stays null.
            if ((dirtyFlags & 0x3L) != 0L) {
                if (flag) {
                    flowersNull = "0";
                } else {
                    flowersNull = flowers;
                }
            }
            // The other four texts take null when the bean is absent, which clears them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, createTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, unit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountView, commentCount);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.flowersView, flowersNull);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Answers to BR.feed; a value that is not a FeedBack throws ClassCastException, other ids
        // return false.
        if (BR.feed == variableId) {
            setFeedBack((FeedBack) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bean fields are observed, so later edits need setFeedBack again.
        return false;
    }
}
