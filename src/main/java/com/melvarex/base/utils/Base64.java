/*
 * Decodes Base64 text with Android's default flags.
 */
package com.melvarex.base.utils;

public class Base64 {

    public static byte[] decode(String data) {
        // Malformed input throws IllegalArgumentException.
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
