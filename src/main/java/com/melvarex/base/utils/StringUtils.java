package com.melvarex.base.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * Gender code to text: "1" is 男, "2" is 女, anything else "".
     */
    public static String getGender(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "";
    }

    /**
     * The relation picked from a list, without the spaces some list entries carry.
     */
    public static String getRelation(String relation) {
        return relation == null ? "" : relation.trim();
    }

    /**
     * The digits of a typed phone number, without spaces or dashes.
     */
    public static String getRealPhoneNo(String phone) {
        return phone == null ? "" : phone.replaceAll("[\\s-]", "");
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isPhoneNo(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * A second-generation ID card number: 17 digits and a check character that matches them.
     */
    public static boolean isIdentifyCardNumber(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * 13812345678 becomes 138****5678; shorter numbers are shown as they are.
     */
    public static String starPhone(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    public static String nameMobile(String name, String mobile) {
        if (TextUtils.isEmpty(name)) {
            return starPhone(mobile);
        }
        return name + " " + starPhone(mobile);
    }

    /**
     * A time in milliseconds, as text, shown as yyyy-MM-dd HH:mm; other text comes back unchanged.
     */
    public static String getTime(String millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * As getTime, without the hour: yyyy-MM-dd; a date text loses what follows its first space.
     */
    public static String getTimeNoHour(String millis) {
        String time = format(millis, "yyyy-MM-dd");
        return time == null ? null : time.trim().split(" ")[0];
    }

    private static String format(String millis, String pattern) {
        if (millis == null || !millis.trim().matches("\\d+")) {
            return millis;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis.trim())));
    }
}
