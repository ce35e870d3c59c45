/*
 * Builds the view binding for one inflated layout and stores its views in the fields of
 * PatientEditBinding. mapBindings walks the view tree once and fills an array of views. The
 * private constructor casts each slot to its widget class and passes it to the superclass, then
 * keeps slot 0 as the root. The layout binds no variables and observes no fields, so the
 * dirty-flag methods only record whether a rebind is pending. Construction ends with
 * invalidateAll, which sets a flag and requests a rebind, and executeBindings later clears that
 * flag.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.TitleBar;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

public class CertificationBinding extends PatientEditBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the layout root, so the ids take slots 1 to 25 and each slot number must be unique.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.zi_name, 2);
        viewIds.put(R.id.zi_fr, 3);
        viewIds.put(R.id.zi_location, 4);
        viewIds.put(R.id.zi_address, 5);
        viewIds.put(R.id.zi_tel, 6);
        viewIds.put(R.id.zr_a, 7);
        viewIds.put(R.id.fl_add_a, 8);
        viewIds.put(R.id.iv_show_a, 9);
        viewIds.put(R.id.iv_add_a, 10);
        viewIds.put(R.id.zr_b, 11);
        viewIds.put(R.id.fl_add_b, 12);
        viewIds.put(R.id.iv_show_b, 13);
        viewIds.put(R.id.iv_add_b, 14);
        viewIds.put(R.id.zr_c, 15);
        viewIds.put(R.id.fl_yyz, 16);
        viewIds.put(R.id.iv_yyz, 17);
        viewIds.put(R.id.iv_add_yyz, 18);
        viewIds.put(R.id.zr_d, 19);
        viewIds.put(R.id.fl_xkz, 20);
        viewIds.put(R.id.iv_xkz, 21);
        viewIds.put(R.id.iv_add_xkz, 22);
        viewIds.put(R.id.et_reason, 23);
        viewIds.put(R.id.ll_commit, 24);
        viewIds.put(R.id.tv_commit, 25);
    }

    private final LinearLayout rootLayout2;

    public CertificationBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 26 is the 25 mapped ids plus the root in slot 0. Delegating through
        // this(...) lets the view tree be walked once, before the superclass constructor, which
        // Java requires to run first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewIds));
    }

    private CertificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the superclass constructor's parameter order, not in slot order,
        // so et_reason from slot 23 comes first as the EditText. A view whose class differs from
        // its cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (EditText) bindings[23]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[20]
                , (FrameLayout) bindings[16]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (ImageView) bindings[22]
                , (ImageView) bindings[18]
                , (ImageView) bindings[9]
                , (ImageView) bindings[13]
                , (ImageView) bindings[21]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[24]
                , (TitleBar) bindings[1]
                , (TextView) bindings[25]
                , (ZebraInputLayout) bindings[5]
                , (ZebraInputLayout) bindings[3]
                , (Zebra) bindings[4]
                , (ZebraInputLayout) bindings[2]
                , (ZebraInputLayout) bindings[6]
                , (Zebra) bindings[7]
                , (Zebra) bindings[11]
                , (Zebra) bindings[15]
                , (Zebra) bindings[19]
        );
        // Slot 0 holds the layout root, which mapBindings locates without an id entry. After its
        // tag is cleared, setRootTag records this binding on root.
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Field initializers run right after super() returns, so dirtyFlags is already -1 at this
        // point and the 0x2 written here is not overwritten.
        invalidateAll();
    }

    /**
     * All bits are set until invalidateAll narrows them to 0x2. hasPendingBindings() returns true while any bit
     * remains.
     */
    private long dirtyFlags = -1L;

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // requestRebind runs after the lock is released, so the lock guards only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, because Java does not guarantee that a
            // plain long read is atomic.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. Afterwards hasPendingBindings() returns
        // false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and the caller is told the
        // variable is not used here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change can mark this binding dirty.
        return false;
    }
}
