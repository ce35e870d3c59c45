package com.obdavia.hospital.patient.binding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class ImageTextBinding2 extends ImageTextBaseBinding  {

    private static final android.databinding.l.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.view, 3);
    }

    public ImageTextBinding2(android.databinding.e bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is stored by the base class as a ConstraintLayout; a root of any other type makes
     * this cast throw ClassCastException.
     */
    private ImageTextBinding2(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        // Uses the inherited root field, which the super call has already assigned, so this must
        // stay after it.
        this.rootLayout.setTag(null);
        a(root);
        h();
    }

    public void h() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only takes and clears the flags so c() returns false afterwards; no view is updated here.
     */
    @Override
    protected void b(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
