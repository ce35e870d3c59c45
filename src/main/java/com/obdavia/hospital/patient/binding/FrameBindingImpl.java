package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FrameBindingImpl extends FrameBinding {


    private static final b_2 includes = null;

    /**
     * Null because no child view is looked up by id. Only the root slot exists.
     */
    private static final SparseIntArray views_id = null;
    private long dirtyFields = -1;
    private final FrameLayout rootLayout;
    public FrameBindingImpl(android.databinding.e bindingComponent, View root) {
        // The count 1 gives a single slot, index 0, which the constructor casts to FrameLayout.
        this(bindingComponent, root, a(bindingComponent, root, 1, includes, views_id));
    }
    private FrameBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x1 where several other bindings use 0x2. c() only tests for nonzero.
            dirtyFields = 0x1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFields != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFields = 0;
        synchronized(this) {
            dirtyFields = this.dirtyFields;
            this.dirtyFields = 0;
        }
    }

}
