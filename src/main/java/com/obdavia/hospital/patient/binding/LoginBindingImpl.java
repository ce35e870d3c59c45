/*
 * Resolves the thirty named views of the login layout in one tree walk and passes them to
 * LoginBinding, which holds them as fields. The phone, password and yzm rows, the switch tabs, the
 * login button and the register views all come from that single mapBindings call. No expression is
 * bound here: setVariable rejects every id, onFieldChange ignores every change, and
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.obdavia.hospital.patient.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.R;

public class LoginBindingImpl extends LoginBinding {


    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 30, one view id each, and slot 0 is reserved for the root, so
        // the array needs 31 entries: the count passed to mapBindings below. Adding a view here
        // means raising that count and inserting its cast in the constructor at the position
        // LoginBinding expects; a slot past the array's end fails at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_logo, 1);
        sViewsWithIds.put(R.id.ll_switch, 2);
        sViewsWithIds.put(R.id.ll_login_pwd, 3);
        sViewsWithIds.put(R.id.tv_switch_pwd, 4);
        sViewsWithIds.put(R.id.view_login_pwd, 5);
        sViewsWithIds.put(R.id.ll_login_yzm, 6);
        sViewsWithIds.put(R.id.tv_switch_yzm, 7);
        sViewsWithIds.put(R.id.view_login_yzm, 8);
        sViewsWithIds.put(R.id.rl_phone, 9);
        sViewsWithIds.put(R.id.iv_phone, 10);
        sViewsWithIds.put(R.id.et_phone, 11);
        sViewsWithIds.put(R.id.iv_delete, 12);
        sViewsWithIds.put(R.id.view_phone, 13);
        sViewsWithIds.put(R.id.fl_pwd, 14);
        sViewsWithIds.put(R.id.rl_pwd, 15);
        sViewsWithIds.put(R.id.iv_psw, 16);
        sViewsWithIds.put(R.id.et_pwd, 17);
        sViewsWithIds.put(R.id.tv_forget_pwd, 18);
        sViewsWithIds.put(R.id.view_pwd, 19);
        sViewsWithIds.put(R.id.rl_yzm, 20);
        sViewsWithIds.put(R.id.iv_yzm, 21);
        sViewsWithIds.put(R.id.tv_send_yzm, 22);
        sViewsWithIds.put(R.id.et_yzm, 23);
        sViewsWithIds.put(R.id.view_yzm, 24);
        sViewsWithIds.put(R.id.tv_tips, 25);
        sViewsWithIds.put(R.id.bt_login, 26);
        sViewsWithIds.put(R.id.ll_register, 27);
        sViewsWithIds.put(R.id.tv_register, 28);
        sViewsWithIds.put(R.id.tv_go, 29);
        sViewsWithIds.put(R.id.ll_other, 30);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views
    private final RelativeLayout rootView;
    private long mDirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array from mapBindings is built before this binding exists and is then handed to the
        // private constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot order. For example,
        // bt_login sits in slot 26 but is passed first. A layout view whose type differs from its
        // cast here throws ClassCastException during construction.
        super(bindingComponent, root, 0
                , (Button) bindings[26]
                , (EditText) bindings[11]
                , (EditText) bindings[17]
                , (EditText) bindings[23]
                , (FrameLayout) bindings[14]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[16]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[20]
                , (TextView) bindings[18]
                , (TextView) bindings[29]
                , (TextView) bindings[28]
                , (TextView) bindings[22]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[25]
                , (View) bindings[5]
                , (View) bindings[8]
                , (View) bindings[13]
                , (View) bindings[19]
                , (View) bindings[24]
        );
        // Slot 0 is the RelativeLayout root. Its tag is cleared once mapping no longer needs it,
        // and setRootTag then links the root back to this binding.
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit remains, which lasts from construction until
        // executeBindings has run.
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
