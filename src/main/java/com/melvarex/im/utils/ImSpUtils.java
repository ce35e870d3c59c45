/*
 * Stores and reads typed values in one private SharedPreferences file. set checks the value
 * against the chosen ValueType and commits synchronously. get returns whatever is stored under a
 * key. The token and user id helpers build on both, and login status is derived from whether a
 * token is stored.
 */
package com.melvarex.im.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Function:SharePrefrence 处理类
 */
public class ImSpUtils {

    public static final String USER_Id = "USER_Id";
    public static final String TOKEN = "TOKEN";
    public static final String SOFT_KB_HEIGHT = "SOFT_KB_HEIGHT";

    private static final String SP_NAME = "DXYY_HOSPITAL";

    /**
     * Selects which typed put method set uses. When the value's runtime class does not match, set
     * throws instead of writing anything.
     */
    public enum ValueType {
        STRING, INT, BOOLEAN, LONG, FLOAT
    }

    public static void set(Context context, ValueType type, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        Integer intValue;
        switch (type) {
            case STRING:
                if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else throw new IllegalArgumentException("value must be string");
                break;
            case INT:
                intValue = (Integer) value;
                editor.putInt(key, intValue);
                if (value instanceof Integer) {
                    editor.putInt(key, intValue);
                } else throw new IllegalArgumentException("value must be Integer");
                break;
            case BOOLEAN:
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else throw new IllegalArgumentException("value must be Boolean");
                break;
            case LONG:
                if (value instanceof Long) {
                    editor.putLong(key, (Long) value);
                } else throw new IllegalArgumentException("value must be Long");
                break;
            case FLOAT:
                if (value instanceof Float) {
                    editor.putFloat(key, (Float) value);
                } else throw new IllegalArgumentException("value must be Float");
                break;
        }
        // commit writes to disk before returning. If an exception is thrown above, commit is never
        // reached and the file stays unchanged.
        editor.commit();
    }

    public static <T> T get(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        // Returns the stored entry for key, or null when it is absent. Because of the unchecked
        // cast, a caller that assigns the result to a different type than was stored gets a
        // ClassCastException at the assignment.
        return (T) sharedPreferences.getAll().get(key);
    }



    public static void setToken(Context context, String token) {
        // A null or empty token is stored as "", which isUserLogin reads as logged out.
        ImSpUtils.set(context, ImSpUtils.ValueType.STRING, TOKEN, TextUtils.isEmpty(token) ? "" : token);
    }

    public static String getToken(Context context) {
        return ImSpUtils.get(context, TOKEN);
    }

    public static void setUserId(Context context, String userId) {
        ImSpUtils.set(context, ImSpUtils.ValueType.STRING, USER_Id, TextUtils.isEmpty(userId) ? "" : userId);
    }

    public static String getUserId(Context context) {
        String userId = ImSpUtils.get(context, USER_Id);
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public static boolean isUserLogin(Context context) {
        // getToken returns null before any token is saved, and TextUtils.isEmpty treats null and
        // "" alike, so both mean not logged in.
        return !TextUtils.isEmpty(getToken(context));
    }

}
