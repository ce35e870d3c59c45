/*
 * Date helpers: format the current time in a given pattern, parse a string into a Calendar, and
 * pad numbers to two digits.
 */
package com.obdavia.hospital.patient.ui.ccbc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final String dateFormatTimeStamp = "yyyyMMddHHmmssSSS";
    public static final String dateFormatYMD3 = "yyyy.MM.dd";

    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * On a ParseException the stack trace is printed and the Calendar keeps the current time, so
     * bad input yields now rather than null.
     */
    public static Calendar strToCalendar(String str, String format) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(format, Locale.CHINA).parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Pads single digits only: 7 gives "07", while 12 stays "12".
     */
    public static String fillZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
