/*
 * Collects cancellation reasons from three fixed checkboxes and a free-text field, in a centered
 * dialog three quarters of the screen wide that the constructor shows. On commit, the checked
 * reasons and the typed text are joined into one string for OnReleaseListener.
 */
package com.melvarex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melvarex.base.R;

/**
 * 取消签约原因
 */

public class ReleasOrderDialog extends Dialog implements View.OnClickListener{
    private ReleasOrderDialog.OnReleaseListener mOnReleaseListener;
    private TextView mCancle;
    private TextView mCommit;
    private CheckBox mCb1;
    private CheckBox mCb2;
    private CheckBox mCb3;
    private EditText mEditText;
    /**
     * Reused across commits; onClick clears it first so that reasons from an earlier submission
     * are not repeated.
     */
    private StringBuffer mStringBuffer = new StringBuffer();
    public ReleasOrderDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public ReleasOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_release_order);
        mCancle = (TextView) findViewById(R.id.tv_cancel);
        mCommit = (TextView) findViewById(R.id.tv_commit);
        mCb1 = (CheckBox) findViewById(R.id.cb1);
        mCb2 = (CheckBox) findViewById(R.id.cb2);
        mCb3 = (CheckBox) findViewById(R.id.cb3);
        mEditText = (EditText) findViewById(R.id.et_other_reason);

        mCancle.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        attributes.width = displayMetrics.widthPixels*3/4;
        window.setAttributes(attributes);
        show();
    }

    public void setOnReleaseListener(ReleasOrderDialog.OnReleaseListener listener) {
        mOnReleaseListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_commit) {
            // With no listener set, the commit click is ignored.
            if (mOnReleaseListener == null) return;
            mStringBuffer.setLength(0);
            // Checked reasons are appended in checkbox order, each followed by a comma, and the
            // typed text goes last without one; checking boxes 1 and 3 and typing nothing gives
            // the first and third texts, each with its trailing comma.
            if (mCb1.isChecked()){
                mStringBuffer.append("迁新居了,");
            }
            if (mCb2.isChecked()){
                mStringBuffer.append("感觉没什么用,");
            }
            if (mCb3.isChecked()){
                mStringBuffer.append("就是不想签了,");
            }
            String otherReason = mEditText.getText().toString();
            if (!TextUtils.isEmpty(otherReason))mStringBuffer.append(otherReason);
            // Commit does not dismiss the dialog, so closing it after a commit is up to the
            // listener.
            mOnReleaseListener.onCommit(mStringBuffer.toString());
        }
    }

    public interface OnReleaseListener {
        void onCommit(String reasons);
    }
}
