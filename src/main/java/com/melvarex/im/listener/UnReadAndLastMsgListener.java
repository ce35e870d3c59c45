/*
 * Callback giving an UnReadAndLastMsg result or an error message.
 */
package com.melvarex.im.listener;

import com.melvarex.im.bean.UnReadAndLastMsg;

public interface UnReadAndLastMsgListener {
    void onSuccess(UnReadAndLastMsg unreadAndLastMsg);

    void onError(String errMsg);
}
