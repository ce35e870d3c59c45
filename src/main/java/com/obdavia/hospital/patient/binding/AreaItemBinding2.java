package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.bean.Area;

/**
 * Binds Area.areaName to one text view.
 */
public class AreaItemBinding2 extends AreaItemBase
{
    private static final android.databinding.l.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 = bound bean changed, 0x2 = everything invalidated
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public AreaItemBinding2(android.databinding.e bindingComponent, View root)
    {
        // 2 slots: the root layout at 0 and the area name view at 1.
        this(bindingComponent, root, a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AreaItemBinding2(android.databinding.e bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.areaNameView.setTag(null);
        a(root);

        // Flags are set to 2, so the first pass binds the name even with no area set.
        requestUpdate();
    }

    public void requestUpdate()
    {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        e();
    }

    @Override
    public boolean c()
    {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void setArea(Area area)
    {
        this.area = area;

        synchronized (this)
        {
            this.mDirtyFlags |= 1L;
        }
        a(1);
        super.e();
    }

    @Override
    protected void b()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared under one lock. A later setArea sets its bit again for the next
            // pass.
            this.mDirtyFlags = 0L;
        }
        Area area = this.area;

        String areaName = null;

        if ((dirtyFlags & 0x3L) != 0L)
        {
            // A null area sends null as the name.
            if (area != null) {
                areaName = area.areaName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L)
        {
            android.databinding.a.d.a(this.areaNameView, areaName);
        }
    }
}
