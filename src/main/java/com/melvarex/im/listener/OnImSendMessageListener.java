/*
 * Send callbacks: start, not connected with the message, success, or exception.
 */
package com.melvarex.im.listener;

import com.melvarex.im.bean.ImMessage;

public interface OnImSendMessageListener {
    void onStart();

    void onUnConnected(ImMessage msg);

    void onSuccess(ImMessage msg);

    void onError(Exception e);
}
