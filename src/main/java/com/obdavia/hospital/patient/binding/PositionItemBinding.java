package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Position;

/**
 * Binds Position.name to one text view.
 */
public class PositionItemBinding extends PositionItemBase
{
    private static final android.databinding.l.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PositionItemBinding(android.databinding.e bindingComponent, View root)
    {
        // 2 slots: the root layout at 0 and the name view at 1.
        this(bindingComponent, root, a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PositionItemBinding(android.databinding.e bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        a(root);

        // Flags are set to 2, so the first pass binds the name.
        requestUpdate();
    }

    public void requestUpdate()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 2L;
        }
        e();
    }

    @Override
    public boolean c()
    {
        synchronized (this)
        {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void setPosition(Position position)
    {
        // Written before the flag, so a pass that sees bit 0x1 reads this position.
        this.position = position;

        synchronized (this)
        {
            this.mDirtyFlags |= 1L;
        }
        a(19);
        super.e();
    }

    @Override
    protected void b()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared under one lock, so a concurrent set is not lost.
            this.mDirtyFlags = 0L;
        }
        String name = null;
        Position position = this.position;

        if ((dirtyFlags & 0x3L) != 0L)
        {
            // A null position sends null as the name.
            if (position != null) {
                name = position.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            android.databinding.a.d.a(this.nameView, name);
        }
    }
}
