// Stand-in for CCB's crypto tool UnitValueFormatter. There are no bank keys: the codes are
// empty, the app name is the app's label, and decrypt hands its text back unchanged.
package com.ccb.crypto.tp.tool;

import android.content.Context;

public class UnitValueFormatter {
    private final Context mContext;

    public UnitValueFormatter(Context context) {
        mContext = context;
    }

    public String getSysCode() {
        return "";
    }

    public String getAppName() {
        return String.valueOf(mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()));
    }

    public String getMpCode() {
        return "";
    }

    public String getSecVersion() {
        return "";
    }

    public String decrypt(String text) {
        return text;
    }
}
