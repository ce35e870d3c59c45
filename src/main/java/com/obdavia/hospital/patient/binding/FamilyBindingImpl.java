/*
 * Binds a MyFamilyBean to the family layout, writing only its familyName into nameView. setFamily,
 * or setVariable with BR.bean, stores the bean and sets dirty bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings snapshots and clears the flags under the lock before writing. The
 * recycler view, the wrapper, and the add and count texts are only located by id and are never
 * written here.
 */
package com.obdavia.hospital.patient.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyFamilyBean;
import com.melvarex.base.widget.rv.ZRecyclerView;
import com.melvarex.base.BR;

public class FamilyBindingImpl extends FamilyBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * rl_wrapper, tv_add, tv_count and rv map to slots 2 to 5. Slot 1, the name view, and slot 0,
     * the root, are outside this map.
     */
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_wrapper, 2);
        viewsWithIds.put(R.id.tv_add, 3);
        viewsWithIds.put(R.id.tv_count, 4);
        viewsWithIds.put(R.id.rv, 5);
    }

    public FamilyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private FamilyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: 2 is the wrapper, 5 the
        // recycler, 3 the add text, 4 the count text and 1 the name.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (ZRecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // nameView is the only view executeBindings writes, so its tag is cleared along with the
        // root's.
        this.nameView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFamily(MyFamilyBean family) {

        this.family = family;
        synchronized (this) {
            // Marks a new family. The bit stays set until executeBindings() takes its snapshot.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyFamilyBean family = this.family;
        String firstStringFamily = null;
        // Example: calling setFamily right after construction leaves the flags at 0x2 | 0x1 = 0x3.
        // The pass then sees 3 & 0x3 != 0 and sets nameView to familyName, or to null text if the
        // family is null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (family != null) {
                firstStringFamily = family.familyName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, firstStringFamily);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bean == variableId) {
            setFamily((MyFamilyBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
