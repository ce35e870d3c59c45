/*
 * Keeps app settings in one private SharedPreferences file named by SP_NAME. set checks the value
 * against the requested ValueType and commits synchronously. get reads the raw stored object and
 * casts it to whatever type the caller expects. The token and user id helpers wrap these two
 * methods with fixed keys, and a user counts as logged in when a non-empty token is stored.
 */
package com.melvarex.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SpUtils {
    private static final String SP_NAME = "DXYY_HOSPITAL";

    /**
     * Selects which typed SharedPreferences putter set uses; the value's runtime class must match
     * it.
     */
    public enum ValueType {
        STRING, INT, BOOLEAN, LONG, FLOAT
    }


    /**
     * A value of the wrong class throws before commit, so the file is left unchanged. commit
     * blocks until the write finishes, and its boolean result is ignored.
     */
    public static void set(Context context, ValueType type, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        switch (type) {
            case STRING:
                if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else {
                    throw new IllegalArgumentException("value must be string");
                }
                break;
            case INT:
                editor.putInt(key, (Integer) value);
                if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else {
                    throw new IllegalArgumentException("value must be Integer");
                }
                break;
            case BOOLEAN:
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else {
                    throw new IllegalArgumentException("value must be Boolean");
                }
                break;
            case LONG:
                if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else {
                    throw new IllegalArgumentException("value must be Long");
                }
                break;
            case FLOAT:
                if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                } else {
                    throw new IllegalArgumentException("value must be Float");
                }
                break;
        }
        editor.commit();
    }


    /**
     * Returns null for a missing key. The cast is unchecked, so asking for the wrong type, such as
     * a String for a key stored as Integer, fails with ClassCastException at the caller's
     * assignment.
     */
    public static <T> T get(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return (T) sp.getAll().get(key);
    }


    public static final String TOKEN = "TOKEN";

    public static void setToken(Context context, String token) {
        // A null or empty token is stored as an empty string, which isUserLogin then reads as
        // logged out.
        SpUtils.set(context, ValueType.STRING, TOKEN, TextUtils.isEmpty(token) ? "" : token);
    }

    public static String getToken(Context context) {
        return (String) SpUtils.get(context, TOKEN);
    }


    public static final String USER_Id = "USER_Id";

    public static void setUserId(Context context, String userId) {
        SpUtils.set(context, ValueType.STRING, USER_Id, TextUtils.isEmpty(userId) ? "" : userId);
    }

    public static String getUserId(Context context) {
        String userId = (String) SpUtils.get(context, USER_Id);
        // Turns a missing entry (null) into an empty string, unlike getToken, which can return
        // null.
        return TextUtils.isEmpty(userId) ? "" : userId;
    }


    public static boolean isUserLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }


    /**
     * Further key names for callers to pass to set and get; this class has no dedicated accessors
     * for them.
     */
    public static final String IS_FIRST = "IS_FIRST";
    public static final String APK_DOWNLOAD_ID = "APK_DOWNLOAD_ID";
    public static final String LOGIN_NAME = "LOGIN_NAME";
    public static final String BADGE_CLICK="BADGE_CLICK";//标识有无点击过首页badge
    public static final String FRFD_BIND_IDCARD_NUM ="FRFD_BIND_IDCARD_NUM"; //认人眼身份证号
    public static final String SOFT_KB_HEIGHT="SOFT_KB_HEIGHT";//软键盘高度
    public static final String VICCINE_UPDATE_BABY_POSITION="VICCINE_UPDATE_BABY_POSITION";//接种记录修改的宝宝位置

}
