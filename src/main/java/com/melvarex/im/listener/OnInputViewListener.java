package com.melvarex.im.listener;

/**
 * Each open flag reports whether the add, voice or emoji panel was opened or closed.
 */
public interface OnInputViewListener {
    void onSend(String content);
    void onAdd(boolean open);
    void onEdit();
    void onVoice(boolean open);
    void onEmoji(boolean open);

    /**
     * 正在录音
     * @param isRecording 是否在录音
     * @param isCancel  是否取消
     */
    void onRecording(boolean isRecording,boolean isCancel);
}
