// Stand-in for the CCB pay SDK's CcbPayResultListener: the result of a payment.
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String message);
}
