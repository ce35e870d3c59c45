// Stand-in for the CCB pay SDK's CcbPayPlatform: there is no WeChat pay behind it, so the app id
// is not used.
package com.ccb.ccbnetpay.platform;

import android.content.Context;

public class CcbPayPlatform {
    private static final CcbPayPlatform sInstance = new CcbPayPlatform();

    public static CcbPayPlatform getInstance() {
        return sInstance;
    }

    public void registerWechatAppId(Context context, String appId) {
    }
}
