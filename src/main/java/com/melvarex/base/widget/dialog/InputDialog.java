/*
 * Shows a centered dialog with a title, a single text field and cancel and confirm buttons, sized
 * to three quarters of the screen width. The title and hint come from overridable methods called
 * during construction, and the constructor calls show. Confirm closes the dialog and passes the
 * trimmed text to OnInputListener.
 */
package com.melvarex.base.widget.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvarex.base.R;

/**
 * 输入dialog
 */

public abstract class InputDialog extends AppCompatDialog implements View.OnClickListener{
    private TextView mTvCancel;
    private TextView mTvSure;
    private TextView mTvTitle;
    private EditText mEtContent;
    private InputDialog.OnInputListener mOnInputListener;

    public InputDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_input);
        mTvTitle = findViewById(R.id.tv_title);
        mTvSure = findViewById(R.id.tv_sure);
        mTvCancel = findViewById(R.id.tv_cancel);
        mEtContent = findViewById(R.id.et_content);

        // A null or empty getTitle result falls back to the default title text.
        mTvTitle.setText(TextUtils.isEmpty(getTitle()) ? "标题" : getTitle());
        mEtContent.setHint(getHint());
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        attributes.width = displayMetrics.widthPixels*3/4;
        window.setAttributes(attributes);
        show();
    }

    public void setContent(String content){
        mEtContent.setText(content);
    }

    public void setOnInputListener(InputDialog.OnInputListener mOnInputListener) {
        this.mOnInputListener = mOnInputListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            // The dialog is dismissed before the callback runs. The text is trimmed, so input made
            // only of spaces arrives as an empty string.
            dismiss();
            if (mOnInputListener != null) mOnInputListener.onSure(mEtContent.getText().toString().trim());
        }
    }

    public abstract String getTitle();

    /**
     * Default hint that subclasses can override; like getTitle, it is read only once, in the
     * constructor.
     */
    protected String getHint() {
        return "请输入";
    }

    public interface OnInputListener {
        void onSure(String content);
    }

}
