// Stand-in for AigeStudio WheelPicker (com.aigestudio.wheelpicker.widgets.WheelYearPicker): a wheel of years, the current year chosen at first.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {

    private int mYearStart = 1000;
    private int mYearEnd = 3000;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateYears(Calendar.getInstance().get(Calendar.YEAR));
    }

    private void updateYears(int selectedYear) {
        List<Integer> years = new ArrayList<>();
        for (int year = mYearStart; year <= mYearEnd; year++) {
            years.add(year);
        }
        setData(years);
        setSelectedItemPosition(selectedYear - mYearStart);
    }

    /**
     * There is no setYearEnd, so the end stays 3000; the library's year wheel can also set its
     * end.
     */
    public void setYearStart(int start) {
        int selectedYear = getCurrentYear();
        mYearStart = start;
        updateYears(selectedYear);
    }

    public int getCurrentYear() {
        return (Integer) getData().get(getCurrentItemPosition());
    }
}
