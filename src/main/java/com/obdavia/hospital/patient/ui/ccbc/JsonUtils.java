/*
 * Null-tolerant readers over org.json values, plus Gson conversion to and from beans. Most readers
 * come in pairs. The String overload returns the default for a null or empty response; otherwise
 * it parses the response into a JSONObject and hands off to the JSONObject overload. That overload
 * returns the default for a null object or a null or empty key, and otherwise reads the key. A
 * JSONException from parsing or reading is printed when isPrintException is set, and the default
 * is returned instead of the exception being thrown. The Gson helpers build a new Gson on each
 * call.
 */
package com.obdavia.hospital.patient.ui.ccbc;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:  JSON解析工具类
 */

public class JsonUtils {

    private static Gson gson = null;
    /**
     * Gates the stack trace printing in the catch blocks; getJSONArray(String) and
     * getJSONArray(JSONObject, String) print regardless of it.
     */
    private static boolean isPrintException = true;

    /**
     * 获取Long类型属性:避免抛出空指针和json异常
     *
     * @param json
     * @param key
     * @param defalut
     * @return
     */
    public static long getLong(JSONObject json, String key, Long defalut) {
        // The default is a boxed Long unboxed into the long return type, so a null default throws
        // NullPointerException on any path that returns it. Checking for empty first is fine with
        // a null key, since "".equals(null) is false.
        if (json == null || "".equals(key) || null == key) {
            return defalut;
        }
        try {
            // org.json's getLong also accepts values it can coerce, such as a numeric string, and
            // throws JSONException for a missing key or a value it cannot convert.
            return json.getLong(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * 获取Long类型属性:避免抛出空指针和json异常
     *
     * @param response
     * @param key
     * @param defalut
     * @return
     */
    public static long getLong(String response, String key, Long defalut) {
        if ("".equals(response) || null == response) {
            return defalut;
        }
        try {
            JSONObject json = new JSONObject(response);
            // A malformed response is caught here and a missing key inside the JSONObject
            // overload; both yield the default, so the caller cannot tell them apart.
            return getLong(json, key, defalut);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }


    /**
     * 获取int类型属性:避免抛出空指针和json异常
     *
     * @param json
     * @param key
     * @param defalut
     * @return
     */
    public static int getInt(JSONObject json, String key, Integer defalut) {
        // As with getLong, the Integer default is unboxed on return, so it must not be null.
        if (json == null || key == null || "".equals(key)) {
            return defalut;
        }
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * 获取int类型属性:避免抛出空指针和json异常
     *
     * @param response
     * @param key
     * @param defalut
     * @return
     */
    public static int getInt(String response, String key, Integer defalut) {
        if (response == null || "".equals(response)) {
            return defalut;
        }
        try {
            JSONObject json = new JSONObject(response);
            return getInt(json, key, defalut);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * 获取Double类型属性:避免抛出空指针和json异常
     *
     * @param json
     * @param key
     * @param defalut
     * @return
     */
    public static double getDouble(JSONObject json, String key, Double defalut) {
        if (json == null || key == null || "".equals(key)) {
            return defalut;
        }
        try {
            // A key whose value org.json cannot read as a double, such as a word, raises
            // JSONException and yields the default.
            return json.getDouble(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * 获取Double类型属性:避免抛出空指针和json异常
     *
     * @param response
     * @param key
     * @param defalut
     * @return
     */
    public static double getDouble(String response, String key, Double defalut) {
        if (response == null || "".equals(response)) {
            return defalut;
        }
        try {
            JSONObject json = new JSONObject(response);
            return getDouble(json, key, defalut);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * 获取String类型属性:避免抛出空指针和json异常
     *
     * @param json
     * @param key
     * @param defalut
     * @return
     */
    public static String getString(JSONObject json, String key, String defalut) {
        if (json == null || key == null || "".equals(key)) {
            return defalut;
        }
        try {
            // getString coerces non-string values, so a number 5 comes back as the text 5 rather
            // than the default.
            return json.getString(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * 获取String类型属性:避免抛出空指针和json异常，默认值为空字符串
     *
     * @param json
     * @param key
     * @return
     */
    public static String getString(JSONObject json, String key) {
        // An empty string is the default here, so a missing key and an empty value both read as
        // empty.
        return getString(json, key, "");
    }

    /**
     * 获取String类型属性:避免抛出空指针和json异常
     *
     * @param response
     * @param key
     * @param defalut
     * @return
     */
    public static String getString(String response, String key, String defalut) {
        if (response == null || "".equals(response)) {
            return defalut;
        }
        try {
            JSONObject json = new JSONObject(response);
            return getString(json, key, defalut);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * 获取String数组类型属性:避免抛出空指针和json异常
     *
     * @param json
     * @param key
     * @param defalut
     * @return
     */
    public static String[] getStringArray(JSONObject json, String key, String[] defalut) {
        if (json == null || key == null || "".equals(key)) {
            return defalut;
        }
        try {
            // Each element is read with getString; if any element fails, the partly filled array
            // is dropped and the default is returned. For ["a","b"] the result has length 2, with
            // a at index 0.
            JSONArray jsonarr = json.getJSONArray(key);
            if (jsonarr != null) {
                String[] arr = new String[jsonarr.length()];
                for (int i = 0; i < jsonarr.length(); i++) {
                    arr[i] = jsonarr.getString(i);
                }
                return arr;
            }
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * 获取String数组类型属性:避免抛出空指针和json异常
     *
     * @param response
     * @param key
     * @param defalut
     * @return
     */
    public static String[] getStringArray(String response, String key, String[] defalut) {
        if (response == null || "".equals(response)) {
            return defalut;
        }
        try {
            JSONObject json = new JSONObject(response);
            return getStringArray(json, key, defalut);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * 获得JSONObject，避免空指针
     *
     * @param json    要查找的JSONObject
     * @param key     要查找的key
     * @param defalut 没找到要返回的默认值
     * @return
     */
    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defalut) {
        if (json == null || key == null || "".equals(key)) {
            return defalut;
        }
        try {
            return json.getJSONObject(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        // Returns null, not an empty object, when the key is absent or does not hold an object.
        return getJSONObject(json, key, null);
    }

    /**
     * Unlike getJSONObject(String) below, a parse failure here returns the supplied default rather
     * than null.
     */
    public static JSONObject getJSONObject(String response, String key, JSONObject defalut) {
        if (response == null || "".equals(response)) {
            return defalut;
        }
        try {
            JSONObject json = new JSONObject(response);
            return getJSONObject(json, key, defalut);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * Parses the whole response; an empty or malformed response gives null rather than a default.
     */
    public static JSONObject getJSONObject(String response) {
        if (response == null || "".equals(response)) {
            return null;
        }
        try {
            return new JSONObject(response);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获得JSONArray，避免空指针
     *
     * @param json    要查找的JSONObject
     * @param key     要查找的key
     * @param defalut 没找到要返回的默认值
     * @return
     */
    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defalut) {
        if (json == null || key == null || "".equals(key)) {
            return defalut;
        }
        try {
            return json.getJSONArray(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * Behaves like the JSONObject overload after parsing; a response that is a top-level array
     * fails to parse as an object and yields the default.
     */
    public static JSONArray getJSONArray(String json, String key, JSONArray defalut) {
        if (json == null || "".equals(json)) {
            return defalut;
        }
        try {
            JSONObject object = new JSONObject(json);

            return getJSONArray(object, key, defalut);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defalut;
    }

    /**
     * Parses a top-level JSON array; null or empty input and malformed text all return null.
     */
    public static JSONArray getJSONArray(String json) {
        if (json == null || "".equals(json)) {
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 获得JSONArray，解析失败时返回null
     *
     * @param json    要查找的JSONObject
     * @param key     要查找的key
     * @return
     */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        // There is no guard here: a null json throws NullPointerException from getJSONArray, while
        // a missing or non-array key returns null.
        JSONArray  jsonArray=null;
        try {
            jsonArray = json.getJSONArray(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * 获得Boolean值，避免空指针
     *
     * @param json
     * @param key
     * @param defaultM
     * @return
     */
    public static boolean getBoolean(JSONObject json, String key, Boolean defaultM) {
        // The boxed Boolean default is unboxed into the return, so a null default throws
        // NullPointerException.
        if (json == null || key == null || "".equals(key)) {
            return defaultM;
        }
        try {
            // Android's org.json also accepts the strings true and false here, ignoring case.
            return json.getBoolean(key);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defaultM;
    }

    /**
     * 获得Boolean值，避免空指针
     *
     * @param response
     * @param key
     * @param defaultM
     * @return
     */
    public static boolean getBoolean(String response, String key, Boolean defaultM) {
        if (response == null || "".equals(response)) {
            return defaultM;
        }
        try {
            JSONObject json = new JSONObject(response);
            return getBoolean(json, key, defaultM);
        } catch (JSONException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return defaultM;
    }

    /**
     * @param json
     * @param type
     * @return <T>
     * @Title: jsonToBean
     * @Description: convert a json str to a bean
     */
    public static <T> T jsonToBean(String json, Class<T> type) {
        // Empty input and a JsonSyntaxException both give null; other Gson exceptions are not
        // caught and reach the caller.
        if (json == null || "".equals(json)) {
            return null;
        }
        T result = null;
        Gson gson = new Gson();
        try {
            result = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            if (isPrintException) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 转换为json字符串
     *
     * @param object
     * @return
     */
    public static String toJson(Object object) {
        // Gson serializes a null object as the text null.
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
