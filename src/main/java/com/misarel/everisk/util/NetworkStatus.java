package com.misarel.everisk.util;

import android.content.Context;

import com.misarel.andJni.JniLib1512723589;

public class NetworkStatus {
    public static String getNetworkErrno(Context context) {
        return (String) JniLib1512723589.cL(new Object[] { context, Integer.valueOf(110) });
    }
}
