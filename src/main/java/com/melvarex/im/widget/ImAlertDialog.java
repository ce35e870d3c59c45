/*
 * A confirm dialog whose message comes from the subclass, with OK and cancel buttons whose taps go
 * to an OnAlertListener. Constructing it inflates the layout, fills in the text, optionally hides
 * cancel, sizes the window and shows it at once.
 */
package com.melvarex.im.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melvarex.im.R;

public abstract class ImAlertDialog extends Dialog implements View.OnClickListener{
    /**
     * Can only be set after construction, so onClick ignores taps until then. Neither button
     * dismisses the dialog by itself.
     */
    private OnAlertListener mOnAlertListener;
    private TextView mContent;
    private Button mCancle;
    private Button mSure;
    private View line;

    public void setOnAlertListener(OnAlertListener onAlertListener) {
        mOnAlertListener = onAlertListener;
    }

    public interface OnAlertListener{
        void onSure();
        void onCancel();
    }

    public ImAlertDialog(Context context) {
        this(context,R.style.CustomDialog);
    }

    public ImAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.im_dialog_alert);
        mContent = (TextView) findViewById(R.id.tv_content);
        mCancle = (Button) findViewById(R.id.bt_cancle);
        mSure = (Button) findViewById(R.id.bt_sure);
        line = findViewById(R.id.line);

        mCancle.setOnClickListener(this);
        mSure.setOnClickListener(this);

        // getContent and isOnlySure run inside this constructor, before subclass constructors and
        // field initializers. They must not depend on subclass instance state.
        mContent.setText(getContent());
        //设置弹框,只有一个按钮显示完整圆角
        if (isOnlySure()){   //只显示一个按钮
            mSure.setBackground(context.getResources().getDrawable(R.drawable.im_selector_shap_bottom_white));
            mCancle.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Three quarters of the screen width, so 1080 px gives 810 px.
        lp.width = 3 * mScreenWidth / 4;
        window.setAttributes(lp);
        // Creating the dialog displays it, so setSureText and setCancleText change a dialog that
        // is already visible.
        show();
    }

    public void setSureText(String text){
        mSure.setText(text);
    }

    public void setCancleText(String text){
        mCancle.setText(text);
    }

    public abstract String getContent();

    /**
     * Override to return true for a single OK button with full rounded corners. It is read once,
     * in the constructor.
     */
    public boolean isOnlySure(){
        return false;
    }

    @Override
    public void onClick(View v) {
        if (mOnAlertListener == null){
            return;
        }
        int id = v.getId();
        if (id == R.id.bt_sure) {
            mOnAlertListener.onSure();
        } else if (id == R.id.bt_cancle) {
            mOnAlertListener.onCancel();
        }
    }
}
