/*
 * Callbacks that hand chat events outward: voice or video call requests, group option taps, a
 * login request, avatar taps in one-to-one chat, and received messages.
 */
package com.melvarex.im.listener;

import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.bean.ImMessage;

public interface ImListener {
    /**
     * 语音通话
     */
    void startVoiceCall(ImConversation conversation);

    /**
     * 视频通话
     */
    void startVideoCall(ImConversation conversation);

    /**
     * 群操作
     */
    void onGroupOptionClick(ImConversation conversation);

    /**
     * 未登录
     */
    void onNeedLogin();

    /**
     * 单聊时 点击消息头像
     */
    void onAvatarClick(ImMessage message);

    /**
     * 接收到消息
     */
    public void onMessageRecive(ImMessage message);
}
