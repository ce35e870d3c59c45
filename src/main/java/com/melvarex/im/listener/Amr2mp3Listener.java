/*
 * Conversion callback: the MP3 path on success, or an error message.
 */
package com.melvarex.im.listener;

public interface Amr2mp3Listener {
    void onSuccess(String mp3Path);

    void onFailure(String errMsg);
}
