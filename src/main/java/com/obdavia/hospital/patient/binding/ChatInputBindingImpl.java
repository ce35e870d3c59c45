/*
 * Binds a layout that holds a title bar, an EditText and a send button to the fields of
 * ButtonEditTitleBinding. That parent constructor takes the button, the edit text and the title
 * bar in that order. Views are found once through mapBindings with four slots, and the constructor
 * then clears the root tag, stores the binding on the root and invalidates. There are no
 * variables, so a rebind only resets the flags.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.obdavia.hospital.patient.R;

public class ChatInputBindingImpl extends ButtonEditTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // et_content goes to slot 2 and bt_send to slot 3, and the constructor casts them to
        // EditText and Button.
        viewIds.put(R.id.title_bar, 1);
        viewIds.put(R.id.et_content, 2);
        viewIds.put(R.id.bt_send, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public ChatInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root at 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ChatInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.melvarex.base.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the root tag is cleared and setRootTag(root) is called, so the constructor ends
        // with flags set to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
            // Read and reset share one lock, so hasPendingBindings() on another thread sees either the old flags or
            // 0, never a half-done update.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this binding has no variable with the given id;
        // the argument is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count is 0), so there is nothing to
        // react to and false is returned.
        return false;
    }
}
