/*
 * Callback giving an unread message count or an error message.
 */
package com.melvarex.im.listener;

public interface UnReadListener {
    void onSuccess(int unReadCount);

    void onError(String errMsg);
}
