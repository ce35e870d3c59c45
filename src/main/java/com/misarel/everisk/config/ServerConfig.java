package com.misarel.everisk.config;

import com.misarel.andJni.JniLib1512723589;

import java.util.ArrayList;

public class ServerConfig {
    // runtime configure
    public static ArrayList<String> stubUrls = new ArrayList<String>();
    public static ArrayList<String> pendingUrls = new ArrayList<String>();

    public static String getConfUrl() {
        return (String) JniLib1512723589.cL(new Object[] { Integer.valueOf(5) });
    }
}
