/*
 * Callback receiving an incoming message as its raw string.
 */
package com.melvarex.im.listener;

public interface OnImReceiveMessageListener {
    public void onReceived(String message);
}
