/*
 * Shows a full-width dialog at the bottom of the screen with one wheel for the hour and one for
 * the minute, and on confirm passes the chosen time to a listener in two text forms. The
 * constructor fills the wheel data, binds the views and calls show, so a listener set right after
 * construction is in place before the first click. Both cancel and confirm dismiss the dialog.
 */
package com.melvarex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.melvarex.base.R;

import java.util.ArrayList;
import java.util.List;

public abstract class TimeDialog extends Dialog implements View.OnClickListener {
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    private WheelPicker hPicker;
    private WheelPicker mPicker;
    private TextView mSure;
    private TextView mCancle;
    private TextView mTitle;
    private OnTimePickDialogListener mOnTimePickDialogListener;

    public TimeDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_time_pick);
        // This must run before setData below. The two lists already exist because their field
        // initializers run as soon as super returns.
        initDatas();
        hPicker = (WheelPicker) findViewById(R.id.h);
        mPicker = (WheelPicker) findViewById(R.id.m);
        hPicker.setData(hours);
        mPicker.setData(minutes);
        mSure = (TextView) findViewById(R.id.tv_sure);
        mCancle = (TextView) findViewById(R.id.tv_cancel);
        mTitle = (TextView) findViewById(R.id.tv_title);
        // A null or empty title leaves whatever text the layout gives the title view.
        if (getTitle() != null && !getTitle().equals("")) {
            mTitle.setText(getTitle());
        }
        mSure.setOnClickListener(this);
        mCancle.setOnClickListener(this);
        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams p = window.getAttributes();
        // Uses the full screen width with bottom gravity and a slide-in animation, unlike the
        // centred three-quarter width of the other dialogs.
        p.width = context.getResources().getDisplayMetrics().widthPixels;
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
        show();
    }

    public void setOnTimePickDialogListener(OnTimePickDialogListener onTimePickDialogListener) {
        this.mOnTimePickDialogListener = onTimePickDialogListener;
    }

    public TimeDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    /**
     * Builds two-digit labels: hours 00 to 23 (24 entries) and minutes 00 to 59 (60 entries), so
     * each wheel position equals its numeric value.
     */
    private void initDatas() {
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            if (mOnTimePickDialogListener != null) {
                StringBuffer sBuf = new StringBuffer();
                StringBuffer chineseBuf = new StringBuffer();
                // The wheel positions index straight into the label lists. For hour 9 and minute
                // 5, the listener receives 09:05 and 09时05分.
                int h = hPicker.getCurrentItemPosition();
                int m = mPicker.getCurrentItemPosition();
                sBuf.append(hours.get(h)).append(":")
                        .append(minutes.get(m));
                chineseBuf.append(hours.get(h)).append("时")
                        .append(minutes.get(m)).append("分");
                mOnTimePickDialogListener.onSure(sBuf.toString(), chineseBuf.toString());
            }
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public abstract String getTitle();

    public interface OnTimePickDialogListener {
        void onSure(String time, String chinese);
    }
}
