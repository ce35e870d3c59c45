/*
 * Shows a month calendar in a popup dropped below an anchor view; tapping a date passes it to the
 * registered listener and closes the popup. Each showPopWindow call inflates a new layout, builds
 * the calendar, wires its selection callback and sizes the window, then either shows it or, if it
 * is already showing, closes it instead. setSelectedDate only reaches a calendar that
 * showPopWindow has already built.
 */
package com.melvarex.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.melvarex.base.R;

import java.util.Calendar;

public class CalendarPopWindow extends PopupWindow {

    private LayoutInflater mInflater;
    private View mView;
    private MaterialCalendarView mCalendarView;
    /**
     * May stay null; a date tap then only closes the popup.
     */
    private OnCalendarPopWindowListener mOnCalendarPopWindowListener;

    public interface OnCalendarPopWindowListener {
        void onItemClick(CalendarDay mDay);
    }

    public void setOnListPopWindowListener(OnCalendarPopWindowListener onListPopWindowListener) {
        this.mOnCalendarPopWindowListener = onListPopWindowListener;
    }


    /**
     * 显示popWindow弹出窗口
     */
    public void showPopWindow(Context context, View view, Calendar mSelectedDate) {
        mInflater = LayoutInflater.from(context);
        mView = mInflater.inflate(R.layout.pop_calendar, null);
        setContentView(mView);

        mCalendarView = (MaterialCalendarView) mView.findViewById(R.id.calendarView);
        mCalendarView.setSelectedDate(mSelectedDate);
        mCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay mSelectedDate, boolean selected) {
                if (mOnCalendarPopWindowListener != null) {
                    mOnCalendarPopWindowListener.onItemClick(mSelectedDate);
                }
                // Runs whether or not a listener is set, so every date tap closes the popup.
                dismiss();
            }
        });

        setting(context);

        if (!isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(view, -50, 0, Gravity.RIGHT | Gravity.BOTTOM);
        } else {
            this.dismiss();
        }
    }


    /**
     * Before the first showPopWindow call the calendar is null and the date is ignored.
     */
    public void setSelectedDate(Calendar mSelectedDate) {
        if (null != mCalendarView) {
            mCalendarView.setSelectedDate(mSelectedDate);
        }
    }


    /**
     * 设置宽高、焦点及背景
     */
    private void setting(Context context) {
        WindowManager manager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        int width = manager.getDefaultDisplay().getWidth();
        // Both sides come from the display width, so the popup is square: a 1080-pixel-wide
        // display gives 720 by 720.
        setWidth(width * 2 / 3);
        setHeight(width * 2 / 3);
        this.setFocusable(true);
        // Together with focus, lets a touch outside the popup dismiss it.
        this.setOutsideTouchable(true);
        this.update();
        // Gives the window a non-null background.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
    }

}
