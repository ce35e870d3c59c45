/*
 * Helpers for a month calendar grid. getDaysInMonth gives the length of the calendar's month using
 * the Gregorian leap-year rule. getFirstWeekday counts days from the start of 1900 to find which
 * weekday the month begins on. SignActivity uses the weekday as the number of blank cells before
 * day 1, and the length as the number of day cells.
 */
package com.obdavia.hospital.patient.ui.signIn;

import java.util.Calendar;

public class CalendarUtils {
    /**
     * Month lengths for common years, with index 0 for January; DAYS_IN_LEAP_MONTH differs only in
     * February's 29.
     */
    static final int[] DAYS_IN_MONTH = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    static final int[] DAYS_IN_LEAP_MONTH = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    public static int getDaysInMonth(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        //月份从0-11
        int month = calendar.get(Calendar.MONTH) + 1;
        // Leap when divisible by 4 but not by 100, or divisible by 400, so 2000 is leap and 1900
        // is not; a month outside 1..12 falls through to return 0.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            if (month > 0 && month <= 12) {
                return DAYS_IN_LEAP_MONTH[month - 1];
            }
        } else {
            if (month > 0 && month <= 12) {
                return DAYS_IN_MONTH[month - 1];
            }
        }
        return 0;
    }

    /**
     * Weekday of the first day of the calendar's month, counted from 0 = Sunday.
     */
    public static int getFirstWeekday(Calendar calendar) {
        int firstWeekday = 0;
        int year = calendar.get(Calendar.YEAR);
        //月份从0-11
        int month = calendar.get(Calendar.MONTH) + 1;

        //平年每月天数
        int[] DAYS_IN_MONTH = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        //闰年每月天数
        int[] DAYS_IN_LEAP_MONTH = new int[]{31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        // Each whole year from 1900 up to the year before adds 365 or 366 days; for years before
        // 1900 the loop adds nothing.
        for (int i = 1900; i < year; i++) {
            if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                //闰年366天
                firstWeekday += 366;
            } else {
                //平年365天
                firstWeekday += 365;
            }
        }
        int temp = 0;
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            for (int j = 0; j < month - 1; j++) {
                temp += DAYS_IN_LEAP_MONTH[j];
            }
        } else {
            for (int j = 0; j < month - 1; j++) {
                temp += DAYS_IN_MONTH[j];
            }
        }

        // The +1 counts the first of the month itself, and 1900 began on a Monday: January 1900
        // gives 0 + 0 + 1 = 1, Monday; February 1900 gives 31 + 1 = 32, and 32 % 7 = 4, Thursday.
        firstWeekday = firstWeekday + temp + 1;

        return firstWeekday % 7;
    }
}
