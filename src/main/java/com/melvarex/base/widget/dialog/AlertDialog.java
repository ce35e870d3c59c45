/*
 * Builds and immediately shows a two-button confirmation dialog whose message comes from the
 * subclass's getContent. The constructor inflates the layout, wires both buttons to onClick, sizes
 * the window and calls show, so setters such as setSureText act on a dialog that is already
 * visible. Button presses are forwarded to an OnAlertListener, and neither button dismisses the
 * dialog itself.
 */
package com.melvarex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melvarex.base.R;

public abstract class AlertDialog extends Dialog implements View.OnClickListener{
    private TextView mContent;
    private Button mCancle;
    private Button mSure;
    private AlertDialog.OnAlertListener mOnAlertListener;
    private View line;

    public AlertDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_alert);
        mContent = findViewById(R.id.tv_content);
        mCancle = findViewById(R.id.bt_cancle);
        mSure = findViewById(R.id.bt_sure);
        line = findViewById(R.id.line);
        mCancle.setOnClickListener(this);
        mSure.setOnClickListener(this);
        // getContent, and isOnlySure just below, are called from this constructor before any
        // subclass constructor body runs, so overrides must not depend on subclass fields assigned
        // there.
        mContent.setText(getContent());

        // In single-button mode the cancel button and the divider are hidden, and the sure button
        // takes the bottom-rounded background on its own.
        if (isOnlySure()){
            mSure.setBackground(context.getResources().getDrawable(R.drawable.selector_shap_bottom_white));
            mCancle.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Three quarters of the screen width in pixels, using integer math: a 1080-pixel-wide
        // screen gives 810.
        attributes.width = displayMetrics.widthPixels*3/4;
        window.setAttributes(attributes);
        show();
    }

    public void setOnAlertListener(AlertDialog.OnAlertListener mOnAlertListener) {
        this.mOnAlertListener = mOnAlertListener;
    }

    public void setSureText(String text){
        mSure.setText(text);
    }

    public void setCancleText(String text){
        mCancle.setText(text);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks do nothing; in every case dismissing is left to the
        // listener.
        if (mOnAlertListener == null) return;
        int id = v.getId();
        if (id == R.id.bt_sure) {
            mOnAlertListener.onSure();
        } else if (id == R.id.bt_cancle) {
            mOnAlertListener.onCancel();
        }
    }

    public abstract String getContent();

    public boolean isOnlySure(){
        return false;
    }

    public interface OnAlertListener {
        void onCancel();

        void onSure();
    }

}
