/*
 * Bottom sheet date picker made of year, month and day wheels from the wheelpicker library. The
 * constructor sets the optional title from the subclass's getTitle, keeps the day wheel's month in
 * step with the month wheel, sizes the window to full width and shows it. On confirm, the three
 * current values are joined into a formatted date text, parsed to epoch milliseconds, and both are
 * handed to OnDatePickDialogListener.
 */
package com.melvarex.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.melvarex.base.R;
import com.melvarex.base.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日期选择器
 */

public abstract class DatePickDialog extends Dialog implements View.OnClickListener {
    private WheelYearPicker mYearPicker;
    private WheelMonthPicker mMonthPicker;
    private WheelDayPicker mDayPicker;
    private TextView mSure;
    private TextView mCancle;
    private TextView mTitle;

    public DatePickDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public DatePickDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_data_pick);
        mYearPicker = (WheelYearPicker) findViewById(R.id.year);
        mMonthPicker = (WheelMonthPicker) findViewById(R.id.month);
        mDayPicker = (WheelDayPicker) findViewById(R.id.day);
        mSure = (TextView) findViewById(R.id.tv_sure);
        mCancle = (TextView) findViewById(R.id.tv_cancel);
        mTitle = (TextView) findViewById(R.id.tv_title);
        // getTitle runs during construction, before subclass constructor bodies; a null or empty
        // result keeps the title defined in the layout.
        if (getTitle() != null && !getTitle().equals("")){
            mTitle.setText(getTitle());
        }

        mMonthPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Month wheel positions start at 0 while setMonth takes a month number, so
                // position 1 sets month 2 and the day wheel follows that month's length.
                mDayPicker.setMonth(position+1);
            }
        });

        mSure.setOnClickListener(this);
        mCancle.setOnClickListener(this);

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        attributes.width = displayMetrics.widthPixels;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        show();
    }

    /**
     * The constructor has already shown the dialog, so this is applied to a wheel that is on
     * screen.
     */
    public void setStarYear(int year){
        mYearPicker.setYearStart(year);
    }

    private OnDatePickDialogListener mOnDatePickDialogListener;
    public void setOnDatePickDialogListener(OnDatePickDialogListener listener){
        mOnDatePickDialogListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both confirm and cancel clicks are ignored.
        if (mOnDatePickDialogListener == null) return;
        if (v.getId() == R.id.tv_sure) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            // The parts are concatenated without zero padding, so month 3 and day 5 end in 3月5日;
            // the numeric MM and dd fields still parse single digits. The parsed time is midnight
            // of that day in the default time zone.
            String date =  mYearPicker.getCurrentYear() + "年" + mMonthPicker.getCurrentMonth() + "月" + mDayPicker.getCurrentDay() +"日";
            try {
                long timeInMillis = simpleDateFormat.parse(date).getTime();
                LogUtils.logInfo(timeInMillis+"");
                mOnDatePickDialogListener.onSure(date, timeInMillis);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dismiss();
        }else if(v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public abstract String getTitle();

    public interface OnDatePickDialogListener {
        void onSure(String date,long timeInMillis);
    }
}
