// Stand-in for the SenseTime card SDK's client set-up (its real name is not known): there is no
// recognition service, so the two ids are not used.
package com.sensetime.sdk;

import android.content.Context;

public class CardSdkClient {
    private static CardSdkClient sInstance;

    public static synchronized CardSdkClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CardSdkClient();
        }
        return sInstance;
    }

    public void init(String appId, String appSecret) {
    }
}
