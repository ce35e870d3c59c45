/*
 * Callback giving the list of created messages or an error message.
 */
package com.melvarex.im.listener;

import com.melvarex.im.bean.ImMessage;

import java.util.List;

public interface OnCreateTempFileMsgListener {
    void onSuccess(List<ImMessage> msg);

    void onError(String errMsg);
}
