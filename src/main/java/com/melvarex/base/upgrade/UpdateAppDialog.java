/*
 * Modal update prompt with a title, description text, progress bar and two buttons. Constructing
 * it inflates the layout, binds the views, sizes the window to three quarters of the screen width
 * and shows it at once. Button taps go to an OnUpdateAppDialogListener, and progress is driven
 * from outside through setMaxDowload and setDownloadProgress.
 */
package com.melvarex.base.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvarex.base.R;

public class UpdateAppDialog extends Dialog implements View.OnClickListener {
    private ProgressBar mProgressBar;
    private Button mCancel;
    private Button mSure;
    private int max;
    private TextView mTitle;
    private TextView mInfo;
    /**
     * May stay null, in which case button taps are ignored.
     */
    private OnUpdateAppDialogListener mOnUpdateAppDialogListener;
    public void setOnUpdateAppDialogListener(OnUpdateAppDialogListener onUpdateAppDialogListener) {
        this.mOnUpdateAppDialogListener = onUpdateAppDialogListener;
    }



    public UpdateAppDialog(@NonNull Context context) {
        this(context,R.style.CustomDialog);
    }

    public UpdateAppDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // init calls show, so creating the dialog already displays it.
        init(context);
    }

    private void init(Context context){
        setContentView(R.layout.dialog_update_app);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mInfo = (TextView) findViewById(R.id.tv_info);
        mCancel = (Button)findViewById(R.id.bt_cancle);
        mSure = (Button)findViewById(R.id.bt_sure);
        mProgressBar = (ProgressBar) findViewById(R.id.pb);
        mCancel.setOnClickListener(this);
        mSure.setOnClickListener(this);
        // Taps outside keep it open; the back key can still cancel it, as the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Three quarters of screen width, e.g. 1080 px gives 810 px.
        params.width = context.getResources().getDisplayMetrics().widthPixels*3/4;
        window.setAttributes(params);
        show();
    }

    public void setMaxDowload(int max) {
        this.max = max;
        // Progress values passed later must use the same units as this maximum.
        mProgressBar.setMax(max);
    }

    public void setDownloadProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    @Override
    public void onClick(View view) {
        if (mOnUpdateAppDialogListener == null) return;
        int id = view.getId();
        // Neither button dismisses the dialog; the listener decides what happens.
        if (id == R.id.bt_cancle) {
            mOnUpdateAppDialogListener.onHoldon();
        }
        if (id == R.id.bt_sure) {
            mOnUpdateAppDialogListener.onSure();
        }

    }

    public void setCancel(String cancel) {
        mCancel.setText(cancel);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) for String arguments and writes to the layout's
     * title view, not the window title; null becomes empty.
     */
    public void setTitle(String title){
        mTitle.setText(title == null?"":title);
    }

    public void setUpdateInfo(String info){
        mInfo.setText(info == null?"":info);
    }

    public interface OnUpdateAppDialogListener{
        void onSure();
        void onHoldon();
    }
}
