/*
 * Constants shared by the chat module: user, device, conversation and message type codes, message
 * send states, command strings, file and group suffixes, and the server base addresses.
 * EMOJI_REGEX matches an emoji token written as a colon, the letter u, four or five word
 * characters and a closing colon, for example ":u1f600:".
 */
package com.melvarex.im;

public interface IMConstant {
    float SCALE_W = 0.4f;
    float SCALE_H = 0.2f;

    //参数设置
    int TIPS_TIME_DURATION = 2;

    //认证 用户类型 ：1医生2患者
    int USER_TYPE_DOCTOR = 1;
    int USER_TYPE_PATIENT = 2;
    //设备类型：1、Android ; 2、IOS; 3、微信
    int DEVICE_TYPE_ANDROID = 1;
    int DEVICE_TYPE_IOS = 2;
    int DEVICE_TYPE_WECHAT = 3;
    //会话类型: 1、群聊, 2、私聊(单聊)
    int CONVERSATION_TYPE_GROUP = 1;
    /**
     * ImChatListAdapter compares ImConversation.chatType against these values to choose group or
     * private avatars.
     */
    int CONVERSATION_TYPE_PRIVATE = 2;
    //消息類型 0文本 1图片 2语音  3、视频 4、音乐 5、图文 6、语音通话 7视频通话 8通话拒接 -8888正常不显示的消息 -999 顯示消息類型 -1000加載中
    int MESSAGE_TYPE_TEXT = 0;
    int MESSAGE_TYPE_IMAGE = 1;
    int MESSAGE_TYPE_VOICE = 2;
    int MESSAGE_TYPE_VEDIO = 3;
    int MESSAGE_TYPE_MUSIC = 4;
    int MESSAGE_TYPE_NEWS = 5;
    int MESSAGE_TYPE_VOICE_CALL = 6;
    int MESSAGE_TYPE_VIDEO_CALL = 7;
    int MESSAGE_TYPE_CALL_REFUSE = 8;
    /**
     * The negative codes lie outside the 0 to 8 range of real message types, so they cannot
     * collide with any type code listed above.
     */
    int MESSAGE_TYPE_LODING = -1000;
    int MESSAGE_TYPE_TEXT_TARGET = -999;
    int MESSAGE_NO_SHOW = -8888;
    //心跳跳转 6
    int HEART_JUMP = 6;
    //缩略图文件后缀
    String SUFFIX_THUMBNIL = "_icon";
    //指令
    String cmd11 = "11";
    String cmd13 = "13";
    String cmd19 = "19";
    String cmd21 = "21";
    int MESSAGE_SEND_STATE_SEND_SUCCESS = 1;
    int MESSAGE_SEND_STATE_SENDED_FAILED = 2;
    int MESSAGE_SEND_STATE_SENDEDING = 3;

    //表情符号
    String EMOJI_REGEX = ":u\\w{4,5}:";
    String EXPERT_GROUP_SUFFIX ="_eGroup";

    String notifyImId = "10";
    /**
     * Used as the Retrofit base URL when the "im.api" system property is unset; Retrofit requires
     * a base URL to end with "/", as this one does.
     */
    String API_ADDRESS = "http://203.0.113.10:20080/chat/";
    String WS_ADDRESS = "wss://203.0.113.10:20080/";
    String FILE_ADDRESS_PRX = "http://im.example/";
    String HOSPITAL_API_URL = "http://hospital.example/";
}
