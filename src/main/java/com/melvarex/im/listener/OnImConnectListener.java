/*
 * Connection attempt callbacks: started, succeeded, or failed with an exception.
 */
package com.melvarex.im.listener;

public interface OnImConnectListener {
    void onStart();

    void onSuccess();

    void onError(Exception e);
}
