/*
 * Binds the playback screen. One walk of the view tree fills a 17-slot array with the root and
 * sixteen id-tagged views; PlaybackBaseBinding receives all sixteen views and this class keeps the
 * root. A single flag word, guarded by the object's lock, records whether a rebind is pending.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.RangView;
import com.melvarex.base.widget.SinView;
import com.melvarex.base.widget.TitleBar;

public class PlaybackBinding extends PlaybackBaseBinding{

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot. Slot 0 is the root, so the sixteen ids take slots 1 to 16.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.sv, 3);
        sViewsWithIds.put(R.id.sb, 4);
        sViewsWithIds.put(R.id.iv_left_fast, 5);
        sViewsWithIds.put(R.id.iv_left, 6);
        sViewsWithIds.put(R.id.tv_current_rate, 7);
        sViewsWithIds.put(R.id.iv_right, 8);
        sViewsWithIds.put(R.id.iv_right_fast, 9);
        sViewsWithIds.put(R.id.tv_hearl, 10);
        sViewsWithIds.put(R.id.tv_play, 11);
        sViewsWithIds.put(R.id.tv_next_step, 12);
        sViewsWithIds.put(R.id.tv_tl_min, 13);
        sViewsWithIds.put(R.id.tv_tl_max, 14);
        sViewsWithIds.put(R.id.rv, 15);
        sViewsWithIds.put(R.id.tv_submit, 16);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    public PlaybackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 17 leaves room for slot 16; an id mapped to 17 or higher would not fit unless
        // this size is raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PlaybackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the map, not the parameter order: R.id.sv maps to 3 and is cast to
        // SinView, R.id.sb maps to 4 and becomes seekBar, and R.id.rv maps to 15 and becomes
        // rangView. The layout must give those ids views of those types, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (RangView) bindings[15]
                , (SeekBar) bindings[4]
                , (SinView) bindings[3]
                , (TitleBar) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
