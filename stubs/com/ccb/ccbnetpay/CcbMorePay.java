// Stand-in for the CCB pay SDK's CcbMorePay. There is no bank behind it: a payment is answered
// as not paid, unless a test has called setPaid(true); then it succeeds with the order fields
// of the pay string.
package com.ccb.ccbnetpay;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class CcbMorePay {
    private static final CcbMorePay sInstance = new CcbMorePay();
    private boolean mPaid;

    public static CcbMorePay getInstance() {
        return sInstance;
    }

    public void setPaid(boolean paid) {
        mPaid = paid;
    }

    public void pay(Activity activity, String params, CcbPayResultListener listener) {
        if (!mPaid) {
            listener.onFailed("未支付");
            return;
        }
        Map<String, String> result = new LinkedHashMap<>();
        for (String pair : params == null ? new String[0] : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        listener.onSuccess(result);
    }
}
