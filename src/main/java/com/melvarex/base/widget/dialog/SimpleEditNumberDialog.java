/*
 * Shows a centred dialog with a title, one text field and sure/cancel buttons, and passes the
 * trimmed entry to a listener when the subclass accepts its format. The constructor builds and
 * shows the dialog straight away, so a caller creates it and then sets the listener. Clicks go
 * through onClick, which checks the text with isRightFormart before calling onSuccess.
 */
package com.melvarex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melvarex.base.R;

public abstract class SimpleEditNumberDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView mSure;
    private TextView mCancle;
    private TextView mTitle;

    private OnSimpleEditListener mOnSimpleEditListener;
    private EditText mInfo;

    public void setOnSimpleEditListener(OnSimpleEditListener onSimpleEditListener) {
        this.mOnSimpleEditListener = onSimpleEditListener;
    }

    public SimpleEditNumberDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    /**
     * getTitle and getHint are called here, during construction, so their overrides must not rely
     * on subclass fields, which are not yet assigned. The width is three quarters of the screen: a
     * 1080 px wide screen gives 810.
     */
    public SimpleEditNumberDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_simple_num_edit);
        mContext = context;
        mSure = (TextView) findViewById(R.id.tv_sure);
        mCancle = (TextView) findViewById(R.id.tv_cancel);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mInfo = (EditText) findViewById(R.id.et_info);
        mTitle.setText(getTitle());
        mInfo.setHint(getHint());
        mCancle.setOnClickListener(this);
        mSure.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = mContext.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        window.setAttributes(p);
        show();
    }

    public abstract String getTitle();

    public abstract boolean isRightFormart(String code);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            String text = mInfo.getText().toString().trim();
            // An empty or all-blank entry closes the dialog without running the format check or
            // calling the listener.
            if (text.equals("")) {
                dismiss();
                return;
            }
            // With no listener set, a non-empty entry leaves the dialog open. With one set, the
            // dialog closes whether or not the format check passes, and onSuccess runs only when
            // it passes.
            if (mOnSimpleEditListener != null) {
                if (isRightFormart(text)) {
                    mSure.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    mOnSimpleEditListener.onSuccess(text);
                }
                dismiss();
            }
        }
    }

    public interface OnSimpleEditListener {
        void onSuccess(String code);
    }

    public String getHint() {
        return "";
    }
}
