/*
 * Builds a PostCommentBaseBinding from an inflated layout. mapBindings fills a nineteen-slot array
 * using the static id table, and the private constructor casts the slots into the base class
 * fields, including the public root field from slot 0. The constructor then tags the root with
 * this binding and calls invalidateAll, which sets mDirtyFlags and requests a rebind;
 * executeBindings only clears those flags, because no variables or observed fields are declared.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public class PostCommentBinding extends PostCommentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eighteen ids occupy slots 1 to 18, which is why mapBindings is asked for 19 slots, with slot
     * 0 left for the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_a, 2);
        sViewsWithIds.put(R.id.rb_a, 3);
        sViewsWithIds.put(R.id.tv_b, 4);
        sViewsWithIds.put(R.id.rb_b, 5);
        sViewsWithIds.put(R.id.et_content, 6);
        sViewsWithIds.put(R.id.tv_remain_text, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.rl_click_video, 9);
        sViewsWithIds.put(R.id.iv_click_video, 10);
        sViewsWithIds.put(R.id.videoView, 11);
        sViewsWithIds.put(R.id.rl_click_voice, 12);
        sViewsWithIds.put(R.id.iv_click_voice, 13);
        sViewsWithIds.put(R.id.ll_voice, 14);
        sViewsWithIds.put(R.id.iv_voice, 15);
        sViewsWithIds.put(R.id.tv_voice_length, 16);
        sViewsWithIds.put(R.id.iv_delete, 17);
        sViewsWithIds.put(R.id.bt_commit, 18);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public PostCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PostCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table: for example, R.id.rb_a at slot 3 becomes ratingA and
        // R.id.rb_b at slot 5 becomes ratingB. Because many arguments share a type, a wrong index
        // compiles and binds the wrong view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Button) bindings[18]
                , (EditText) bindings[6]
                , (ImageView) bindings[10]
                , (ImageView) bindings[13]
                , (ImageView) bindings[17]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[14]
                , (SimpleRatingBar) bindings[3]
                , (SimpleRatingBar) bindings[5]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[12]
                , (RecyclerView) bindings[8]
                , (com.melvarex.base.widget.TitleBar) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[16]
                , (BaseVideoView) bindings[11]);
        // This class declares no root field of its own, so this.root is the base class
        // LinearLayout set from slot 0. Its tag is cleared before setRootTag records this binding
        // on the root View parameter.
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
