/*
 * Runs the client side of a chat system: one shared instance holds the logged-in user, a WebSocket
 * connection and access to the local message and conversation database, and turns frames in either
 * direction into stored records. The expected call order is init, then setImUser, then connet;
 * loginOut clears the user and closes the socket. Incoming frames are dispatched in onMessage by
 * their command string. Chat messages and offline or history batches go through handMessage, which
 * derives conversation ids, summaries, unread counts and time tips, saves through IMDb, and
 * announces results through EventBus, notifications and the registered ImListener. Outgoing text,
 * file and call messages are serialized with Gson and sent only while the socket is open; stored
 * messages are written off the caller's thread and reported back on the main thread.
 */
package com.melvarex.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvarex.im.bean.CommandBean;
import com.melvarex.im.bean.ExtStrBean;
import com.melvarex.im.bean.HistoryOrOfflineMsgEvent;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.bean.ImEvent;
import com.melvarex.im.bean.ImMessage;
import com.melvarex.im.bean.ImMsgFeedBackBean;
import com.melvarex.im.bean.ImMsgRecevieBean;
import com.melvarex.im.bean.ImRefreshUserInfoEvent;
import com.melvarex.im.bean.ImUser;
import com.melvarex.im.bean.MessageReciveEvent;
import com.melvarex.im.bean.OffLineMsgBean;
import com.melvarex.im.bean.ReadedCmdBean;
import com.melvarex.im.bean.ReciveHistoryMsgEvent;
import com.melvarex.im.bean.StopConversationEvent;
import com.melvarex.im.bean.UnReadAndLastMsg;
import com.melvarex.im.db.ConversationDao;
import com.melvarex.im.db.IMDb;
import com.melvarex.im.db.MessageDao;
import com.melvarex.im.listener.ImListener;
import com.melvarex.im.listener.OnCreateTempFileMsgListener;
import com.melvarex.im.listener.OnImConnectListener;
import com.melvarex.im.listener.OnImSendMessageListener;
import com.melvarex.im.listener.UnReadAndLastMsgListener;
import com.melvarex.im.listener.UnReadListener;
import com.melvarex.im.service.ImService;
import com.melvarex.im.ui.ImChatActivity;
import com.melvarex.im.utils.ImLogUtils;
import com.melvarex.im.utils.ImUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.appspot.apprtc.ConnectActivity;
import org.appspot.apprtc.bean.CallParaModel;
import org.appspot.apprtc.bean.SelfHungupEvent;
import org.joda.time.DateTime;
import org.joda.time.Minutes;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * IM(This pattern, you need to call the corresponding method, it is important to note that, so far only peer to peer video chat)
 */

public class IM {
    private static final String TAG = "IM";
    /**
     * The single shared instance, created lazily by getInstance and never cleared by loginOut.
     */
    private static IM sIM;
    /**
     * Set only by init and null until then; the database helpers, notifications, toasts and
     * activity launches all read it, so init must run before any of them.
     */
    private Context mContext;
    /**
     * The logged-in account, set by setImUser and cleared by loginOut. Its imUserId is the chat
     * identity used in frames and conversation ids, and its userId tags stored conversations. Most
     * public methods return early or report an error while it is null.
     */
    private ImUser mImUser;
    /**
     * Optional callback; the only place it is used is to forward each received command "11"
     * message on the main thread.
     */
    private ImListener mImListener;
    /**
     * Created by connet and closed and cleared by loginOut. Every send is guarded by
     * websocketIsConnect, so a null or closed client makes sends silently skip or take the failure
     * path.
     */
    private WebSocketClient mWebSocketClient;
    /**
     * Created in init and used both to parse incoming frames and to serialize outgoing beans, so
     * init has to run before connet.
     */
    private Gson mGson;
    /**
     * Cached in init; createNotify fetches it again if it is still null when a notification is
     * built.
     */
    private NotificationManager mNotificationManager;
    /**
     * Raised by one before each notification is posted, so the first notification gets id 1 and
     * each later one gets a new id that does not replace an earlier one.
     */
    private int mNotifyId;
    //是否已经初始化成功
    private boolean isInit;
    /**
     * Becomes true at the end of a successful init and false again in loginOut; nothing in this
     * class checks it.
     */
    public boolean isInit() {
        return isInit;
    }

    /**
     * The device's default notification sound, loaded in init and played by handMessage for each
     * live (not offline or history) message it accepts.
     */
    private Ringtone mRingtone;
    /**
     * 当前聊天窗口信息
     */
    private String mCurrentConversationId;
    /**
     * Registering with EventBus lets onEvent receive SelfHungupEvent. The isRegistered check keeps
     * the constructor from registering the same object a second time.
     */
    private IM() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Creates the instance under the class lock when none exists yet and otherwise returns the
     * stored one.
     */
    public static IM getInstance() {
        if (sIM == null) synchronized (IM.class) {
            sIM = new IM();
        }
        return sIM;
    }


    /**
     * 初始化
     */
    public void init(Context context) {
        // Only the context is validated here; a null context ends with IllegalArgumentException
        // before any field is touched.
        if (context == null) {
            throw new IllegalArgumentException("context & localuser should not be null");
        }
        mContext = context;
        // The notification manager and Gson instance are created before the service starts, so
        // ImService finds them ready if it calls back into this class.
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mGson = new Gson();
        //初始化时就开启服务
        Intent intent = new Intent(mContext.getApplicationContext(), ImService.class);
        // Starts ImService through the application context as part of init, so the service runs
        // for as long as the app process does.
        mContext.startService(intent);
        // isInit is set before the ringtone is loaded, so a device without a default notification
        // sound still counts as initialised.
        isInit = true;
        //初始化铃声
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // getRingtone can return null; handMessage checks mRingtone for null before playing it.
        mRingtone = RingtoneManager.getRingtone(mContext.getApplicationContext(), notification);
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        // Returns the application context rather than the stored one; calling it before init fails
        // because mContext is still null.
        return mContext.getApplicationContext();
    }


    /**
     * 获取个人信息
     */
    public ImUser getImUser() {
        return mImUser;
    }

    public void setImUser(ImUser imUser) {
        // The imUserId of this user becomes the token in the connection URI built by connet, so
        // this must be set before connecting.
        mImUser = imUser;

    }

    /**
     * 获取回调信息
     */
    public ImListener getImListener() {
        return mImListener;
    }

    /**
     * 设置回调
     */
    public void setImListener(ImListener imListener) {
        mImListener = imListener;
    }

    /**
     * 获取webSocket
     */
    public WebSocketClient getWebSocketClient() {
        return mWebSocketClient;
    }

    /**
     * 返回当前聊天窗口信息
     */
    public String getCurrentConversationId() {
        return mCurrentConversationId;
    }

    /**
     * 设置当前聊天窗口信息
     */
    public void setCurrentConversationId(String conversationId) {
        // While this holds a conversation id, handMessage neither raises the unread count nor
        // posts a notification for messages in that conversation; pass null or empty to turn that
        // off.
        mCurrentConversationId = conversationId;
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        // The user is cleared first so that frames arriving before the socket finishes closing are
        // dropped by the mImUser check in onMessage.
        mImUser = null;
        isInit = false;

        if (mWebSocketClient != null) {
            // close starts the close handshake; the field is nulled at once so websocketIsConnect
            // reports false from here on.
            mWebSocketClient.close();
            mWebSocketClient = null;
        }
    }


    /**
     * 处理消息
     *
     * @param fromOffLine 是否来自离线或历史消息
     */
    private void handMessage(final List<ImMessage> messageList, boolean fromOffLine) {
        // Stores a batch of received messages and their conversations. Each message is validated,
        // its sender info refreshed, an image thumbnail address derived, its conversation loaded
        // or created and given a summary, unread counts and a time tip computed, and a
        // notification posted. All messages are saved in one call after the loop, then all
        // conversations. Without a logged-in user having both ids, nothing is stored.
        if (mImUser == null || TextUtils.isEmpty(mImUser.imUserId) || TextUtils.isEmpty(mImUser.userId)) {
            return;
        }
        // Captured once so that conversation ids and from fields use the same self id throughout
        // the loop.
        final String selfImUserId = mImUser.imUserId;
        if (messageList == null || messageList.size() == 0) {
            return;
        }
        // DAO access happens on the calling thread; callers in onMessage invoke this from a
        // background thread created for each frame.
        IMDb imDb = IMDb.getInstance(mContext);
        ConversationDao conversationDatabase = imDb.getConversationDao();
        MessageDao messageDatabase = imDb.getMessageDao();

        // Messages and conversations are collected here and written only after the loop, so each
        // database lookup inside the loop sees only rows stored before this call, not earlier
        // messages of the same batch.
        final List<ImMessage> cachedMessages = new ArrayList<>();
        final List<ImConversation> cachedConversations = new ArrayList<>();
        // Counts offline unread messages per conversation id across the whole batch. Each message
        // loads its conversation again from the database, so a counter kept on a conversation
        // object would not add up; the map does, and it is applied to every collected conversation
        // after the loop.
        Map<String, Integer> unreadConvesationMap = new HashMap<>();

        for (final ImMessage message : messageList) {

            // Replaced by the switch below for group and private chats.
            String conversationId = "";
            int chatType = message.chatType;
            String from = message.from;
            String to = message.to;
            String groupId = message.group_id;
            // Group messages need a group id and a sender, private messages a recipient and a
            // sender; a message missing these is skipped and the rest of the batch continues.
            // Other chat types are not checked here.
            if (chatType == IMConstant.CONVERSATION_TYPE_GROUP) {
                if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(from)) {
                    continue;
                }
            } else if (chatType == IMConstant.CONVERSATION_TYPE_PRIVATE) {
                if (TextUtils.isEmpty(to) || TextUtils.isEmpty(from)) {
                    continue;
                }
            }

            //拒绝自己给自己发的群消息，并且不做保存处理
            if (!fromOffLine && (chatType == IMConstant.CONVERSATION_TYPE_GROUP) && mImUser != null && from.equals(selfImUserId))
                return;

            // Runs in the background; when a stored sender name or avatar differs from this
            // message's, every stored message from that sender is rewritten.
            refreshUserInfo(message);
            //收到新消息时响铃
            if (!fromOffLine && mRingtone != null) mRingtone.play();
            // msgType picks both the thumbnail handling and the summary text below.
            int msgType = message.msgType;
            String content = message.content;

            //图片消息自动生成缩略图地址
            if (msgType == IMConstant.MESSAGE_TYPE_IMAGE || msgType == IMConstant.MESSAGE_TYPE_VOICE || msgType == IMConstant.MESSAGE_TYPE_VEDIO) {
                // Of the three media types checked above, only images get a thumbnail address.
                if (msgType == IMConstant.MESSAGE_TYPE_IMAGE) {
                    if (!TextUtils.isEmpty(content)) {
                        // Splits the content on literal dots and keeps the last two parts. For
                        // "a/b/photo.jpg" that gives "a/b/photo_icon" plus "jpg", so the thumbnail
                        // ends in "a/b/photo_icon.jpg". For "x.y.png" only "y_icon.png" is kept.
                        // Content with no dot gives a single part, and then no thumbnail is set.
                        String[] ss = content.split("\\.");
                        String cash = "";//缓存文件名
                        String extString = "";//图片扩展名
                        if (ss != null && ss.length >= 2) {
                            cash = ss[ss.length - 2] + "_icon";
                            extString = ss[ss.length - 1];
                        }
                        if (!TextUtils.isEmpty(cash) && !TextUtils.isEmpty(extString)) {
                            // The name derived above is appended to the base address that
                            // ImUtils.fileAddress returns.
                            message.thumbnail = ImUtils.fileAddress("http://im.example/") + cash + "." + extString;
                        }
                    }
                }
            }


            // A message that came from the server has already been delivered, so it is stored as
            // sent successfully.
            message.sendState = IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS;
            ImConversation conversation = null;
            switch (chatType) {
                case IMConstant.CONVERSATION_TYPE_GROUP:
                    // For group chats the group id doubles as the conversation id and the
                    // message's conversationId.
                    conversationId = groupId;
                    message.conversationId = groupId;
                    //--------------会话处理开始-----------------
                    conversation = conversationDatabase.getById(conversationId);
                    // An existing group conversation takes the latest group name and avatar from
                    // the message; a new one is built with the same fields plus its id.
                    if (conversation != null) {
                        conversation.otherName = message.groupName;
                        conversation.otherAvatar = message.groupAvatar;
                        conversation.chatType = chatType;
                        conversation.from = selfImUserId;
                        conversation.group_id = groupId;
                    } else {
                        conversation = new ImConversation();
                        conversation.id = groupId;
                        conversation.otherName = message.groupName;
                        conversation.otherAvatar = message.groupAvatar;
                        conversation.chatType = chatType;
                        conversation.from = selfImUserId;
                        conversation.group_id = groupId;
                    }
                    // Records who sent the latest group message so the list can show it.
                    conversation.endSendUserName = message.fromName;
                    // The group summary is prefixed with the sender's name, e.g. "Ann: hello" or
                    // "Ann: [图片]". A message type that is not listed keeps the stored summary of
                    // an existing conversation and leaves a new one without a summary.
                    switch (msgType) {
                        case IMConstant.MESSAGE_TYPE_TEXT:
                            conversation.content = message.fromName + ": " + content;
                            break;
                        case IMConstant.MESSAGE_TYPE_IMAGE:
                            conversation.content = message.fromName + ": [图片]";
                            break;
                        case IMConstant.MESSAGE_TYPE_VOICE:
                            conversation.content = message.fromName + ": [语音]";
                            break;
                        case IMConstant.MESSAGE_TYPE_VEDIO:
                            conversation.content = message.fromName + ": [视频]";
                            break;
                        case IMConstant.MESSAGE_TYPE_MUSIC:
                            conversation.content = message.fromName + ": [音乐]";
                            break;
                        case IMConstant.MESSAGE_TYPE_NEWS:
                            conversation.content = message.fromName + ": [新闻]";
                            break;
                    }
                    //-----------------会话处理结束------------------
                    break;
                case IMConstant.CONVERSATION_TYPE_PRIVATE:
                    // The private conversation id is ImUtils.getEncryption of the self id followed
                    // by the other party's id, whichever side sent the message. This is the same
                    // formula used by sendTextMessage, createTempFileMessage, startCall and
                    // startPrivateChat, so a locally opened chat and a received one share one row.
                    if (from.equals(selfImUserId)) {
                        conversationId = ImUtils.getEncryption(selfImUserId + to);
                    } else {
                        conversationId = ImUtils.getEncryption(selfImUserId + from);
                    }
                    message.conversationId = conversationId;
                    //--------------会话处理开始-----------------
                    conversation = conversationDatabase.getById(conversationId);
                    //已有对话
                    if (conversation != null) {
                        // For an existing private conversation the display name and avatar come
                        // from the message's sender, and to is set to the other party.
                        conversation.otherName = message.fromName;
                        conversation.otherAvatar = message.fromUserAvatar;
                        conversation.chatType = chatType;
                        conversation.from = selfImUserId;
                        //如果处理的是自己发送的单聊消息，to = 自己发送给对方的id
                        if (from.equals(selfImUserId)) {
                            conversation.to = to;
                        } else {
                            //如果是别人发给我的
                            conversation.to = from;
                        }
                    } else {
                        conversation = new ImConversation();
                        conversation.id = conversationId;
                        conversation.otherName = message.fromName;
                        conversation.otherAvatar = message.fromUserAvatar;
                        conversation.chatType = chatType;
                        conversation.from = selfImUserId;
                        //如果处理的是自己发送的单聊消息，to = 自己发送给对方的id
                        if (from.equals(selfImUserId)) {
                            conversation.to = to;
                        } else {
                            //如果是别人发给我的
                            conversation.to = from;
                        }
                    }
                    // Private summaries carry no sender prefix: text shows as is and media shows
                    // as a bracketed label.
                    switch (msgType) {
                        case IMConstant.MESSAGE_TYPE_TEXT:
                            conversation.content = content;
                            break;
                        case IMConstant.MESSAGE_TYPE_IMAGE:
                            conversation.content = "[图片]";
                            break;
                        case IMConstant.MESSAGE_TYPE_VOICE:
                            conversation.content = "[语音]";
                            break;
                        case IMConstant.MESSAGE_TYPE_VEDIO:
                            conversation.content = "[视频]";
                            break;
                        case IMConstant.MESSAGE_TYPE_MUSIC:
                            conversation.content = "[音乐]";
                            break;
                        case IMConstant.MESSAGE_TYPE_NEWS:
                            conversation.content = "[新闻]";
                            break;
                    }
                    break;
            }


            // The message time becomes the conversation time that getLastMessageAndUnReadCount
            // reads and that the send methods compare against when they set tipsTime.
            long createTime = message.createTime;
            conversation.createTime = createTime;

            // Unread counting and notifications both skip the conversation that is currently open,
            // checked by comparing its id with mCurrentConversationId.
            if (TextUtils.isEmpty(mCurrentConversationId) || !mCurrentConversationId.equals(conversation.id)) {
                //如果消息来自离线
                if (fromOffLine) {
                    // For offline batches only the per-id map is updated here; the total is
                    // written onto the conversations after the loop.
                    Integer unreadCount = unreadConvesationMap.get(conversation.id);
                    if (unreadCount == null) {
                        unreadConvesationMap.put(conversation.id, 1);
                    } else {
                        unreadConvesationMap.put(conversation.id, unreadCount + 1);
                    }
                } else {
                    // For a live message the unread count stored on the conversation goes up by
                    // one.
                    conversation.msgCount++;
                }
            }
            //标记所属用户
            conversation.dbUserId = mImUser.userId;

            //--------------会话处理结束-----------------
            //-------------消息保存处理开始-------------
            ImMessage lastMessage = messageDatabase.getLastMessage(conversation.id);
            //判断是否是第一条
            if (lastMessage == null) {
                // The first stored message of a conversation always shows its time.
                message.tipsTime = createTime;
                ImLogUtils.logInfo(new DateTime(createTime).toString());
            } else {
                //和上一条消息对比，确定是否显示时间
                long lastCreateTime = lastMessage.createTime;
                // minutesBetween is taken as an absolute value, so the order of the two times does
                // not matter. A gap strictly greater than IMConstant.TIPS_TIME_DURATION minutes
                // sets tipsTime: with a constant of 5, a 6-minute gap shows the time and a
                // 5-minute gap does not.
                Minutes interval = Minutes.minutesBetween(new DateTime(createTime), new DateTime(lastCreateTime));
                if (Math.abs(interval.getMinutes()) > IMConstant.TIPS_TIME_DURATION) {
                    message.tipsTime = createTime;
                }
            }


            //-------------消息保存处理结束-------------
            cachedMessages.add(message);
            // Kept in step with cachedMessages, one entry per accepted message, so one
            // conversation can appear several times.
            cachedConversations.add(conversation);
            //在聊天界面的不显示通知
            if (TextUtils.isEmpty(mCurrentConversationId) || !mCurrentConversationId.equals(conversation.id)) {
                //离线消息不发通知
                if (!fromOffLine) {
                    // Notifications are posted only for live messages outside the open
                    // conversation; createNotify moves the work to the main thread.
                    createNotify(mContext, conversation);
                }
            }

        }
        // Messages are saved before conversations, so a reader that sees the updated conversation
        // can already find its messages.
        messageDatabase.save(cachedMessages);

        // For offline batches the counted total replaces the stored msgCount rather than adding to
        // it. For example, three offline messages for conversation A give every collected A entry
        // a msgCount of 3.
        if (fromOffLine) {
            for (ImConversation conversation : cachedConversations) {
                Integer unreadCount = unreadConvesationMap.get(conversation.id);
                if (unreadCount != null) {
                    conversation.msgCount = unreadCount;
                }
            }
        }
        // Each collected entry is saved in order, so for a conversation that appears more than
        // once, the entry from the last message processed is saved last.
        conversationDatabase.save(cachedConversations);



    }

    /**
     * 连接到IM聊天服务器
     */
    public void connet(final OnImConnectListener listener) {
        // onStart is called before the URI is built, so callers always receive it even when
        // connecting fails at once.
        listener.onStart();
        try {
            // The endpoint is read from the system property "im.ws", with a built-in fallback, and
            // the user's imUserId is appended as the token query parameter. A missing user or a
            // bad URI throws here and ends in listener.onError through the catch below.
            mWebSocketClient = new WebSocketClient(new URI(System.getProperty("im.ws", "wss://203.0.113.1:20080/") + "?token=" + mImUser.imUserId)) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    // Runs on the socket's thread once the handshake completes. Offline messages
                    // are requested with no user or group filter before success is reported.
                    ImLogUtils.logInfo("onOpen" + serverHandshake.getHttpStatusMessage());
                    //不管有多少条都尽管获取,避免断网的情况
                    getOffLineMsg(null, null);
                    listener.onSuccess();
                }

                @Override
                public void onMessage(final String message) {
                    // Frames arriving while no user is logged in are dropped. So are empty frames
                    // and frames without the text "command", which are filtered before any JSON
                    // parsing.
                    if (mImUser == null || TextUtils.isEmpty(mImUser.imUserId)) return;
                    ImLogUtils.logInfo("onMessage：" + message);
                    if (TextUtils.isEmpty(message)) return;
                    if (!message.contains("command")) return;
                    // The frame is first read only for its command string; each branch below
                    // parses the same text again into the bean type for that command.
                    final CommandBean commandBean = mGson.fromJson(message, CommandBean.class);
                    final String command = commandBean.command;//返回命令
                    if (commandBean == null) return;
                    if (TextUtils.isEmpty(command)) return;
                    // Commands "9", "10", "22" and "13" are accepted and ignored without any
                    // further action.
                    if (command.equals("9")) {
                        //收到心跳
                        return;
                    }

                    if (command.equals("10")) {
                        //连接上服务器
                        return;
                    }

                    if (command.equals("22")) {
                        //收到被踢下线
                        return;
                    }

                    if (command.equals("13")) {
                        //不应该收到服务器的心跳
                        return;
                    }

                    // Command "23" is posted on EventBus only when its data carries a group id.
                    if (command.equals("23")) {
                        //停止会话
                        StopConversationEvent event = mGson.fromJson(message, StopConversationEvent.class);
                        StopConversationEvent.DataBean data = event.data;
                        if (data != null && !TextUtils.isEmpty(data.groupId)) {
                            EventBus.getDefault().post(event);
                        }
                        return;
                    }


                    // Command "11" is handled on a new thread because handMessage does database
                    // work, which keeps the socket's read thread free.
                    if (command.equals("11")) {
                        //收到一条聊天请求
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ImMsgRecevieBean imMsgRecevieBen = mGson.fromJson(message, ImMsgRecevieBean.class);
                                final ImMessage messageBean = imMsgRecevieBen.data;
                                //通话信令消息不需要发送给界面显示和处理
                                if (messageBean.msgType != IMConstant.MESSAGE_TYPE_VIDEO_CALL &&
                                        messageBean.msgType != IMConstant.MESSAGE_TYPE_VOICE_CALL &&
                                        messageBean.msgType != IMConstant.MESSAGE_TYPE_CALL_REFUSE) {
                                    List<ImMessage> list = new ArrayList<>();
                                    list.add(messageBean);
                                    handMessage(list, false);
                                    EventBus.getDefault().post(new MessageReciveEvent(messageBean));
                                }
                                ImLogUtils.logInfo("收到的是一条聊天请求真实消息");
                                if (mImListener != null) {
                                    // Forwards every command "11" message, call signals included,
                                    // to the listener on the main thread; errors thrown by the
                                    // listener are only logged.
                                    Observable.just(messageBean).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImMessage>() {
                                        @Override
                                        public void accept(ImMessage imMessage) throws Exception {
                                            mImListener.onMessageRecive(imMessage);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            ImLogUtils.logInfo(throwable.getMessage());
                                        }
                                    });
                                }
                            }
                        }).start();

                        return;

                    }


                    // Command "12" is posted as an ImMsgFeedBackBean for subscribers to match
                    // against sent messages; nothing is stored here.
                    if (command.equals("12")) {
                        //收到一条聊天响应反馈消息,和http上传文件成功时反馈不同
                        ImMsgFeedBackBean bean = mGson.fromJson(message, ImMsgFeedBackBean.class);
                        EventBus.getDefault().post(bean);
                        ImLogUtils.logInfo("收到的是一条聊天响应反馈消息");
                        return;
                    }


                    // Command "20" carries messages grouped by friend and by group. They are
                    // flattened on a new thread into one list, friend messages first and then
                    // group messages, in each map's iteration order.
                    if (command.equals("20")) {
                        //收到离线消息或历史消息
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                OffLineMsgBean bean = mGson.fromJson(message, OffLineMsgBean.class);
                                if (bean == null) return;

                                List<ImMessage> tempList = new ArrayList<>();
                                //friends = { imUserId:[userMsgTo ] }
                                OffLineMsgBean.DataBean data = bean.data;
                                if (data != null) {

                                    //从消息中的好友记录
                                    Map<String, List<ImMessage>> friends = data.friends;
                                    //从消息中取出群聊消息
                                    Map<String, List<ImMessage>> groups = data.groups;

                                    if (friends != null) {
                                        for (Map.Entry<String, List<ImMessage>> entry : friends.entrySet()) {
                                            List<ImMessage> messageTos = entry.getValue();
                                            // Null message lists are skipped.
                                            if (messageTos == null || messageTos.size() < 0) continue;
                                            tempList.addAll(messageTos);
                                        }
                                    }
                                    if (groups != null) {
                                        for (Map.Entry<String, List<ImMessage>> entry : groups.entrySet()) {
                                            List<ImMessage> groupMessageTos = entry.getValue();
                                            if (groupMessageTos == null || groupMessageTos.size() < 0)
                                                continue;
                                            tempList.addAll(groupMessageTos);
                                        }
                                    }
                                }

                                //离线消息
                                if (bean.code == 10016) {
                                    if (tempList.size() > 0) {
                                        handMessage(tempList, true);
                                        Observable.just(new ImEvent()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImEvent>() {
                                            @Override
                                            public void accept(ImEvent imEvent) throws Exception {
                                                EventBus.getDefault().post(imEvent);
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                            }
                                        });
                                    }
                                    ImLogUtils.logInfo("收到的是一条离线消息");
                                } else if (bean.code == 10018) {//历史消息或者过滤后的消息
                                    if (tempList.size() > 0) {

                                        // Code 10018 marks history: the flattened list is reversed
                                        // before storing, so time tips and the final conversation
                                        // summary follow the reversed order.
                                        Collections.reverse(tempList);
                                        handMessage(tempList, true);
                                        Observable.just(new ImEvent()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImEvent>() {
                                            @Override
                                            public void accept(ImEvent imEvent) throws Exception {
                                                EventBus.getDefault().post(imEvent);
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                            }
                                        });
                                    }
                                    ImLogUtils.logInfo("收到的是一条历史记录消息");
                                    //历史消息
                                    EventBus.getDefault().post(new ReciveHistoryMsgEvent(bean));

                                }


                            }
                        }).start();

                        return;
                    }


                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // Closing is only logged; nothing here reconnects, so a new connet call is
                    // needed.
                    ImLogUtils.logInfo("onClose:" + reason);
                }

                @Override
                public void onError(Exception e) {
                    ImLogUtils.logInfo("onError:" + e);
                    // Errors after connecting also reach the listener passed to connet, so its
                    // onError can fire more than once over the socket's life.
                    listener.onError(e);
                }
            };
            // In the Java-WebSocket library a value of zero or less turns off its built-in
            // lost-connection checking; liveness depends on sendHeart being called from outside
            // this class.
            mWebSocketClient.setConnectionLostTimeout(-1);
            // connect returns at once; the outcome arrives later through onOpen or onError.
            mWebSocketClient.connect();

        } catch (Exception e) {
            listener.onError(e);
        }


    }

    /**
     * 获取所有历史消息
     *
     * @param fromUserId 个人从这边获取
     * @param groupId    群组从这边获取
     */
    public void getHistoryMsg(String fromUserId, String groupId) {
        // Sends nothing when the socket is closed, without telling the caller. type "1" with
        // isFilte set asks for history; the reply comes back as command "20" and is handled in
        // onMessage.
        if (websocketIsConnect()) {
            HistoryOrOfflineMsgEvent event = new HistoryOrOfflineMsgEvent();
            event.fromUserId = fromUserId;
            event.groupId = groupId;
            event.userId = mImUser.imUserId;
            event.type = "1";
            event.cmd = "19";
            event.isFilte = true;
            mWebSocketClient.send(mGson.toJson(event));
        }

    }

    /**
     * 获取所有离线消息
     * 不管有多少条都尽管获取,避免断网的情况
     *
     * @param fromUserId 个人从这边获取
     * @param groupId    群组从这边获取
     */
    public void getOffLineMsg(String fromUserId, String groupId) {
        // The same cmd "19" request with type "0" and no filter flag asks for offline messages.
        // connet's onOpen calls this with both ids null.
        if (websocketIsConnect()) {
            ImLogUtils.logInfo("获取所有离线消息");
            HistoryOrOfflineMsgEvent event = new HistoryOrOfflineMsgEvent();
            event.fromUserId = fromUserId;
            event.groupId = groupId;
            event.userId = mImUser.imUserId;
            event.type = "0";
            event.cmd = "19";
            mWebSocketClient.send(mGson.toJson(event));
        }

    }

    public boolean websocketIsConnect() {
        // True only when a client exists and reports an open connection; every send in this class
        // checks this first.
        return mWebSocketClient != null && mWebSocketClient.isOpen();
    }

    /**
     * 发送心跳
     */
    public void sendHeart() {
        // Sends a fixed heartbeat frame only while the socket is open; it is neither queued nor
        // retried otherwise.
        if (websocketIsConnect())
            mWebSocketClient.send("{cmd:13}");

    }

    /**
     * 发送已读
     */
    public void sendReaded(String otherId) {
        // otherId is a private peer's id or a group id. Nothing is sent without a logged-in user
        // or while the socket is closed, and the local unread count is not changed here.
        if (TextUtils.isEmpty(otherId) || mImUser == null) return;
        ReadedCmdBean bean = new ReadedCmdBean();
        bean.cmd = "21";
        bean.imUserId = mImUser.imUserId;
        bean.otherId = otherId;//如果是群组，那就是groupId
        if (websocketIsConnect())
            mWebSocketClient.send(mGson.toJson(bean));


    }


    /**
     * 发送文本消息
     */
    public void sendTextMessage(final ImConversation imConversation, String content, final OnImSendMessageListener listener) {

        // The login check fails before onStart is called, while the blank-content check below
        // fails after it.
        if (mImUser == null || TextUtils.isEmpty(mImUser.imUserId) || TextUtils.isEmpty(mImUser.userId)) {
            listener.onError(new Exception("登录过期，请重新登录"));
            return;
        }

        // An empty otherName is normalised to "" because it is copied into groupName for group
        // messages.
        if (TextUtils.isEmpty(imConversation.otherName)) {
            imConversation.otherName = "";
        }

        final ImMessage message = new ImMessage();
        message.sendState = IMConstant.MESSAGE_SEND_STATE_SENDEDING;
        //发送开始
        listener.onStart();
        // Trimming is used only to reject whitespace-only text; the untrimmed content is what gets
        // sent and stored.
        final String trimmedContent = content.trim();
        if (TextUtils.isEmpty(trimmedContent)) {
            listener.onError(new Exception("不能发送空白消息"));
            return;
        }
        // 该会话上次发消息时间（用于判断该条消息是否需要显示时间戳）
        final long createTime = imConversation.createTime;


        // The random id is also written into extStr as messageId, which lets a later command "12"
        // acknowledgement be tied to this message.
        message.id = UUID.randomUUID().toString();
        message.from = mImUser.imUserId;
        message.fromName = mImUser.trueName;
        message.fromUserAvatar = mImUser.thumbnailIcon;
        message.msgType = IMConstant.MESSAGE_TYPE_TEXT;
        message.chatType = imConversation.chatType;
        message.content = content;
        message.userType = mImUser.userType;
        message.deviceType = mImUser.deviceType;
        message.cmd = "11";
        message.createTime = DateTime.now().getMillis();
        // A private message requires the conversation's to field and derives the conversation id
        // from self id plus recipient. A group message uses the group id as its conversation id,
        // recipient and group_id.
        switch (imConversation.chatType) {
            case IMConstant.CONVERSATION_TYPE_PRIVATE:
                String to = imConversation.to;

                if (TextUtils.isEmpty(to)) {
                    listener.onError(new Exception("用户imUserId非法"));
                    return;
                }

                //私聊:to
                message.to = imConversation.to;
                //私聊：
                String conversationId = ImUtils.getEncryption(mImUser.imUserId + to);
                message.conversationId = conversationId;
                break;
            case IMConstant.CONVERSATION_TYPE_GROUP:
                //群聊：群聊id
                message.conversationId = imConversation.group_id;
                message.to = imConversation.group_id;
                //群聊id
                message.group_id = imConversation.group_id;
                //群聊name
                message.groupName = imConversation.otherName;
                break;
        }

        ExtStrBean extStrBean = new ExtStrBean();
        extStrBean.messageId = message.id;
        message.extStr = mGson.toJson(extStrBean);


        //更新会话
        imConversation.content = message.content;
        imConversation.endSendUserName = mImUser.imUserId;
        imConversation.createTime = DateTime.now().getMillis();
        //标记所属用户
        imConversation.dbUserId = mImUser.userId;

        //处理消息是否显示时间
        if (createTime == 0) {
            message.tipsTime = DateTime.now().getMillis();
        } else {
            //和上一条消息对比，确定是否显示时间
            DateTime d0 = new DateTime(DateTime.now());
            DateTime d1 = new DateTime(createTime);
            Minutes interval = Minutes.minutesBetween(d0, d1);

            if (Math.abs(interval.getMinutes()) > IMConstant.TIPS_TIME_DURATION) {
                message.tipsTime = DateTime.now().getMillis();
            }
        }


        IMDb imDb = IMDb.getInstance(mContext);
        final ConversationDao conversationDatabase = imDb.getConversationDao();

        final MessageDao messageDatabase = imDb.getMessageDao();

        if (websocketIsConnect()) {
            // Marked sent before the frame goes out; delivery is confirmed separately through
            // command "12".
            message.sendState = IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS;

            mWebSocketClient.send(mGson.toJson(message));
            //已发送，成功不代表已接收
            Observable.timer(1, TimeUnit.MILLISECONDS).map(new Function<Long, Long>() {
                @Override
                public Long apply(Long aLong) throws Exception {
                    messageDatabase.save(message);
                    conversationDatabase.save(imConversation);
                    return aLong;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {

                    listener.onSuccess(message);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    listener.onError(new Exception(throwable));
                }
            });

        } else {
            // When offline, the listener first gets onError with an empty message and then, after
            // the failed message and updated conversation are saved, onUnConnected with the stored
            // message.
            message.sendState = IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED;
            listener.onError(new Exception(""));
            //离线保存,更新消息
            message.sendState = IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED;
            Observable.timer(1, TimeUnit.MILLISECONDS).map(new Function<Long, Long>() {
                @Override
                public Long apply(Long aLong) throws Exception {
                    messageDatabase.save(message);
                    conversationDatabase.save(imConversation);
                    return aLong;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    listener.onUnConnected(message);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    listener.onError(new Exception(throwable));
                }
            });

        }

    }

    /**
     * 文件消息的预创建，用本地文件路径先保存消息，供ui页面直接显示出所选文件的本地icon。
     */
    public void createTempFileMessage(final ImConversation imConversation, List<ImageItem> contents, int type, int voiceLength, final OnCreateTempFileMsgListener listener) {
        // An empty or null list returns without calling the listener. Any null item or unavailable
        // file aborts the whole batch before anything is saved.
        if (contents == null || contents.size() == 0) return;
        // 该会话上次发消息时间（用于判断该条消息是否需要显示时间戳）
        final long createTime = imConversation.createTime;
        final List<ImMessage> messageList = new ArrayList<>();
        for (int i = 0; i < contents.size(); i++) {

            ImageItem imageItem = contents.get(i);
            if (imageItem == null) {
                listener.onError("文件已损坏，请重新上传");
                return;
            }
            String localFilePath = imageItem.path;
            if (!ImUtils.isFileAvalibel(localFilePath)) {
                listener.onError("文件已损坏，请重新上传");
                return;
            }

            // Each file gets its own message in the sending state, with localFilePath set so the
            // UI can show it before upload; content is not set here.
            ImMessage message = new ImMessage();
            message.sendState = IMConstant.MESSAGE_SEND_STATE_SENDEDING;
            //消息id一定要生成好
            message.id = UUID.randomUUID().toString();

            message.from = mImUser.imUserId;
            message.fromName = mImUser.trueName;
            message.fromUserAvatar = mImUser.thumbnailIcon;
            message.msgType = type;
            message.chatType = imConversation.chatType;
            message.userType = mImUser.userType;
            message.deviceType = mImUser.deviceType;
            message.cmd = "11";
            message.localFilePath = localFilePath;

            switch (imConversation.chatType) {
                case IMConstant.CONVERSATION_TYPE_PRIVATE:
                    String to = imConversation.to;

                    if (TextUtils.isEmpty(to)) {
                        listener.onError("用户imUserId非法");
                        return;
                    }

                    //私聊:to
                    message.to = imConversation.to;
                    //私聊：
                    String conversationId = ImUtils.getEncryption(mImUser.imUserId + to);
                    message.conversationId = conversationId;
                    break;
                case IMConstant.CONVERSATION_TYPE_GROUP:
                    //群聊：群聊id
                    message.conversationId = imConversation.group_id;
                    message.to = imConversation.group_id;
                    //群聊id
                    message.group_id = imConversation.group_id;
                    //群聊name
                    message.groupName = imConversation.otherName;
                    break;
            }


            // Only the first message of the batch can get a time tip, since the rest are created
            // at the same moment.
            if (i == 0) {//只设置第一个
                //处理消息是否显示时间
                if (createTime == 0) {
                    message.tipsTime = DateTime.now().getMillis();
                } else {
                    //和上一条消息对比，确定是否显示时间
                    DateTime d0 = DateTime.now();


                    DateTime d1 = new DateTime(createTime);

                    Minutes interval = Minutes.minutesBetween(d0, d1);

                    if (Math.abs(interval.getMinutes()) > IMConstant.TIPS_TIME_DURATION) {
                        message.tipsTime = DateTime.now().getMillis();

                    }
                }
            }


            // Images and videos carry width and height in extStr, voice carries voiceLength; other
            // types get no extStr.
            if (type == IMConstant.MESSAGE_TYPE_IMAGE || type == IMConstant.MESSAGE_TYPE_VEDIO) {
                ExtStrBean bean = new ExtStrBean();
                bean.imageHeight = imageItem.height;
                bean.imageWidth = imageItem.width;
                message.extStr = mGson.toJson(bean);
            } else if (type == IMConstant.MESSAGE_TYPE_VOICE) {
                ExtStrBean bean = new ExtStrBean();
                bean.voiceLength = voiceLength;
                message.extStr = mGson.toJson(bean);
            }


            messageList.add(message);

        }

        // Only image, voice and video update the conversation summary; other types keep the
        // previous one.
        switch (type) {
            case IMConstant.MESSAGE_TYPE_IMAGE:
                imConversation.content = "[图片]";
                break;
            case IMConstant.MESSAGE_TYPE_VOICE:
                imConversation.content = "[语音]";
                break;
            case IMConstant.MESSAGE_TYPE_VEDIO:
                imConversation.content = "[视频]";
                break;

        }
        // File messages take the sender name from ImUtils.getUserName, where text messages use the
        // imUserId.
        imConversation.endSendUserName = ImUtils.getUserName(mImUser);
        imConversation.createTime = DateTime.now().getMillis();
        //标记所属用户
        imConversation.dbUserId = mImUser.userId;


        IMDb imDb = IMDb.getInstance(mContext);
        final ConversationDao conversationDatabase = imDb.getConversationDao();
        final MessageDao messageDatabase = imDb.getMessageDao();


        // All temporary messages and the conversation are saved on the timer's thread; the same
        // list is then handed to onSuccess on the main thread, still in the sending state.
        Observable.timer(1, TimeUnit.MILLISECONDS).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                messageDatabase.save(messageList);
                conversationDatabase.save(imConversation);
                return aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                listener.onSuccess(messageList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                listener.onError(throwable.getMessage());
            }
        });

    }

    /**
     * 发送文件消息，信息需要从外部构建好
     */
    public void sendFileMessage(final ImMessage message, final ImConversation conversation, final OnImSendMessageListener listener) {
        // The message must be fully built by the caller; this method sets only times and send
        // state and leaves tipsTime, summary and dbUserId as given.
        if (mImUser == null || TextUtils.isEmpty(mImUser.imUserId) || TextUtils.isEmpty(mImUser.userId)) {
            listener.onError(new Exception("登录过期，请重新登录"));
            return;
        }
        if (message == null || conversation == null) {
            listener.onError(new Exception("文件上传失败"));
            return;
        }
        listener.onStart();
        IMDb imDb = IMDb.getInstance(mContext);
        final ConversationDao conversationDatabase = imDb.getConversationDao();
        final MessageDao messageDatabase = imDb.getMessageDao();
        // The message and its conversation get the same timestamp so later tip checks against the
        // conversation time start from this send.
        conversation.createTime = message.createTime = DateTime.now().getMillis();
        // The connected path matches sendTextMessage: mark sent, send, save off the caller's
        // thread, then call onSuccess on the main thread.
        if (websocketIsConnect()) {
            message.sendState = IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS;

            mWebSocketClient.send(mGson.toJson(message));
            //已发送，成功不代表已接收
            Observable.timer(1, TimeUnit.MILLISECONDS).map(new Function<Long, Long>() {
                @Override
                public Long apply(Long aLong) throws Exception {
                    messageDatabase.save(message);
                    conversationDatabase.save(conversation);
                    return aLong;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {

                    listener.onSuccess(message);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    listener.onError(new Exception(throwable));
                }
            });

        } else {
            //更新消息
            message.sendState = IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED;
            Observable.timer(1, TimeUnit.MILLISECONDS).map(new Function<Long, Long>() {
                @Override
                public Long apply(Long aLong) throws Exception {
                    messageDatabase.save(message);
                    conversationDatabase.save(conversation);
                    return aLong;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    listener.onUnConnected(message);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    listener.onError(new Exception(throwable));
                }
            });


        }


    }

    /**
     * 显示消息到状态栏
     */
    private void createNotify(final Context context, final ImConversation conversation) {
        // Both branches build the notification on the main thread and raise mNotifyId first, so
        // every posted notification has its own id.
        if (context == null) return;

        // On Android O and later a channel with id "10" is created before each notification, with
        // the conversation summary as the channel name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            Observable.just(conversation).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImConversation>() {
                @Override
                public void accept(ImConversation conversation) throws Exception {
                    mNotifyId++;
                    if (mNotificationManager == null)
                        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    long createTime = conversation.createTime;
                    // A conversation without a time uses the current clock as the notification
                    // time.
                    long when = createTime == 0 ? System.currentTimeMillis() : createTime;
                    String channelId = "10";

                    NotificationChannel notificationChannel = new NotificationChannel(channelId, conversation.content, NotificationManager.IMPORTANCE_DEFAULT);
                    mNotificationManager.createNotificationChannel(notificationChannel);
                    Notification.Builder builder = new Notification.Builder(mContext, channelId);
                    builder.setSmallIcon(R.mipmap.im_logo);
                    builder.setAutoCancel(true);
                    builder.setTicker(conversation.content);
                    builder.setContentTitle(conversation.otherName + "");
                    builder.setContentText(ImUtils.replaceEmoji(conversation.content));
                    builder.setWhen(when);
                    Bundle bundle = new Bundle();
                    // The conversation is put in the bundle so that tapping the notification opens
                    // ImChatActivity on it.
                    bundle.putSerializable("BUNDLE_CONVERSATION", conversation);
                    Intent it = new Intent(mContext, ImChatActivity.class);
                    it.putExtras(bundle);
                    PendingIntent py = PendingIntent.getActivity(mContext, 0, it,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(py);
                    mNotificationManager.notify(mNotifyId, builder.build());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ImLogUtils.logInfo(throwable.getMessage());
                }
            });

        } else {
            // Before Android O no channel is needed; the compat builder is used, with a different
            // small icon.
            Observable.just(conversation).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImConversation>() {
                @Override
                public void accept(ImConversation conversation) throws Exception {
                    mNotifyId++;
                    if (mNotificationManager == null)
                        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    long createTime = conversation.createTime;
                    long when = createTime == 0 ? System.currentTimeMillis() : createTime;
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
                    builder.setAutoCancel(true);
                    builder.setTicker(conversation.content);
                    builder.setSmallIcon(R.drawable.im_luncher);
                    //定义notification显示的内容
                    builder.setContentTitle(conversation.otherName + "");
                    builder.setContentText(ImUtils.replaceEmoji(conversation.content));
                    builder.setWhen(when);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_CONVERSATION", conversation);
                    Intent it = new Intent(mContext, ImChatActivity.class);
                    it.putExtras(bundle);
                    PendingIntent py = PendingIntent.getActivity(mContext, 0, it,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(py);
                    mNotificationManager.notify(mNotifyId, builder.build());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ImLogUtils.logInfo(throwable.getMessage());
                }
            });
        }

    }

    /**
     * 开启私聊
     */
    public void startPrivateChat(final Context context, final String targetImUserId, final String targetName, final String targetImage) {
        // Toasts for the failed checks use the stored application context, not the caller's
        // context.
        if (context == null) return;
        if (mImUser == null || TextUtils.isEmpty(mImUser.imUserId)) {
            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(targetImUserId)) {
            Toast.makeText(mContext, "对方登录状态异常", Toast.LENGTH_SHORT).show();
            return;
        }

        // The lookup runs in the timer's map off the main thread; the conversation is loaded or
        // created but not saved here, only passed to ImChatActivity with its time set to now.
        Observable.timer(1, TimeUnit.MILLISECONDS).map(new Function<Long, ImConversation>() {
            @Override
            public ImConversation apply(Long aLong) throws Exception {
                ConversationDao database = IMDb.getInstance(mContext).getConversationDao();
                // Same id formula as handMessage uses for private chats, so an existing
                // conversation with this user is reused.
                String conversationId = ImUtils.getEncryption(mImUser.imUserId + targetImUserId);
                ImConversation conversation = database.getById(conversationId);
                if (conversation != null) {
                    conversation.otherName = targetName;
                    conversation.otherAvatar = targetImage;
                    conversation.chatType = IMConstant.CONVERSATION_TYPE_PRIVATE;
                    conversation.from = mImUser.imUserId;
                    conversation.to = targetImUserId;
                } else {
                    conversation = new ImConversation();
                    conversation.chatType = IMConstant.CONVERSATION_TYPE_PRIVATE;
                    conversation.id = conversationId;
                    conversation.otherName = targetName;
                    conversation.otherAvatar = targetImage;
                    conversation.from = mImUser.imUserId;
                    conversation.to = targetImUserId;
                }
                conversation.createTime = DateTime.now().getMillis();
                return conversation;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImConversation>() {
            @Override
            public void accept(ImConversation conversation) throws Exception {
                Intent intent = new Intent(mContext, ImChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_CONVERSATION", conversation);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(context, throwable.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 开启群聊
     */
    public void startGroupChat(final Context context, final String groupId, final String groupName, final String groupImage, final String menberAvatars) {
        if (context == null) return;
        if (mImUser == null || TextUtils.isEmpty(mImUser.imUserId)) {
            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            Toast.makeText(mContext, "对方登录状态异常", Toast.LENGTH_SHORT).show();
            return;
        }

        // Same flow as startPrivateChat, keyed by the group id, with the member avatars string
        // copied onto the conversation.
        Observable.timer(1, TimeUnit.MILLISECONDS).map(new Function<Long, ImConversation>() {
            @Override
            public ImConversation apply(Long aLong) throws Exception {
                ConversationDao database = IMDb.getInstance(mContext).getConversationDao();
                ImConversation conversation = database.getById(groupId);
                if (conversation != null) {
                    conversation.otherName = groupName;
                    conversation.otherAvatar = groupImage;
                    conversation.chatType = IMConstant.CONVERSATION_TYPE_GROUP;
                    conversation.from = mImUser.imUserId;
                    conversation.group_id = groupId;
                    conversation.menberAvatars = menberAvatars;
                } else {
                    conversation = new ImConversation();
                    conversation.id = groupId;
                    conversation.chatType = IMConstant.CONVERSATION_TYPE_GROUP;
                    conversation.otherName = groupName;
                    conversation.otherAvatar = groupImage;
                    conversation.group_id = groupId;
                    conversation.from = mImUser.imUserId;
                    conversation.menberAvatars = menberAvatars;
                }
                conversation.createTime = DateTime.now().getMillis();
                return conversation;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ImConversation>() {
            @Override
            public void accept(ImConversation conversation) throws Exception {
                Intent intent = new Intent(mContext, ImChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_CONVERSATION", conversation);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(context, throwable.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 改变会话成员头像
     */
    public void changeConversationMemberAvatars(String conversationId, String avatar) {
        // Runs the database read and write on the caller's thread; an empty avatar or an unknown
        // conversation id leaves the data unchanged.
        if (TextUtils.isEmpty(avatar)) return;
        IMDb imDb = IMDb.getInstance(mContext);
        ConversationDao conversationDatabase = imDb.getConversationDao();
        ImConversation conversation = conversationDatabase.getById(conversationId);
        if (conversation == null) return;
        conversation.menberAvatars = avatar;
        conversationDatabase.save(conversation);
    }

    /**
     * 刷新所有用户的信息
     */
    public void refreshUserInfo(final ImMessage originMessage) {
        // Runs in the background, keyed by the sender's imUserId. If the first stored message from
        // that sender already has the same name and avatar nothing changes; otherwise every stored
        // message from the sender is rewritten. -1 marks "no change": the timer emits 0, so 0
        // comes back only after an update, and only then is ImRefreshUserInfoEvent posted on the
        // main thread.
        if (originMessage == null) return;
        if (mContext == null || mImUser == null) return;
        Observable.timer(1, TimeUnit.MILLISECONDS).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                String imUserId = originMessage.from;
                String trueName = originMessage.fromName;
                String fromUserAvatar = originMessage.fromUserAvatar;
                if (TextUtils.isEmpty(imUserId) || TextUtils.isEmpty(trueName) || TextUtils.isEmpty(fromUserAvatar))
                    return -1L;
                IMDb imDb = IMDb.getInstance(mContext);
                MessageDao messageDatabase = imDb.getMessageDao();
                List<ImMessage> messages = messageDatabase.getAllByImUserId(imUserId);
                if (messages == null || messages.size() == 0) return -1L;
                //判断数据库第一条消息
                ImMessage first = messages.get(0);
                String fname = first.fromName;
                String favatar = first.fromUserAvatar;
                if (!TextUtils.isEmpty(fname) && fname.equals(trueName) && !TextUtils.isEmpty(favatar) && favatar.equals(fromUserAvatar))
                    return -1L;
                for (ImMessage message : messages) {
                    message.fromName = trueName;
                    message.fromUserAvatar = fromUserAvatar;
                }
                messageDatabase.updataUserInfo(messages);
                return aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                //通知发生改变 如果发生信息变化
                if (aLong != -1) {
                    EventBus.getDefault().post(new ImRefreshUserInfoEvent());
                }
            }
        });

    }

    /**
     * 删除一条消息
     */
    public void deletMessage(final ImMessage message) {
        if (message == null) return;
        // The delete and save helpers below run on new threads with no callback, so their order
        // relative to each other and to later reads is not fixed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                IMDb imDb = IMDb.getInstance(mContext);
                MessageDao messageDao = imDb.getMessageDao();
                messageDao.delete(message);
            }
        }).start();
    }

    public void saveMessage(final ImMessage message) {
        if (message == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                IMDb imDb = IMDb.getInstance(mContext);
                MessageDao messageDao = imDb.getMessageDao();
                messageDao.save(message);
            }
        }).start();
    }

    public void saveConversation(final ImConversation conversation) {
        if (conversation == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                IMDb imDb = IMDb.getInstance(mContext);
                ConversationDao conversationDatabase = imDb.getConversationDao();
                conversationDatabase.save(conversation);
            }
        }).start();
    }

    /**
     * 删除聊天并同步删除消息
     */
    public void deleteConversation(final ImConversation conversation) {
        // Deletes the conversation row first, then every message stored under its id.
        if (conversation == null) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                IMDb imDb = IMDb.getInstance(mContext);
                ConversationDao conversationDatabase = imDb.getConversationDao();
                MessageDao messageDatabase = imDb.getMessageDao();
                conversationDatabase.delete(conversation);
                messageDatabase.delete(messageDatabase.getAllByConversationId(conversation.id));
            }
        }).start();
    }

    /**
     * 获取未读消息数
     */
    public void getUnreadCount(final UnReadListener listener) {
        // Sums msgCount over all conversations stored for the current userId, starting from the 0
        // emitted by just, and delivers the total on the main thread; with no logged-in user the
        // listener is never called.
        if (mImUser == null) return;
        Observable.just(0).subscribeOn(Schedulers.io()).map(new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer msgCount) throws Exception {
                IMDb imDb = IMDb.getInstance(mContext);
                ConversationDao conversationDatabase = imDb.getConversationDao();
                List<ImConversation> conversations = conversationDatabase.getAll(mImUser.userId);
                if (conversations != null && conversations.size() > 0) {
                    for (ImConversation conversation : conversations) {
                        int c = conversation.msgCount;
                        msgCount += c;
                    }

                }
                return msgCount;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                listener.onSuccess(integer);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                listener.onError(throwable.getMessage());

            }
        });
    }



    /**
     * 获取最后一条聊天数据和未读消息数
     */
    public void getLastMessageAndUnReadCount(final UnReadAndLastMsgListener listener) {
        // With no logged-in user the listener is never called. The unread total is summed as in
        // getUnreadCount; an empty list gives a count of 0 and no conversation.
        if (mImUser == null) return;
        Observable.just(0).subscribeOn(Schedulers.io()).map(new Function<Integer, UnReadAndLastMsg>() {
            @Override
            public UnReadAndLastMsg apply(Integer msgCount) throws Exception {
                UnReadAndLastMsg unReadAndLastMsg = new UnReadAndLastMsg();
                IMDb imDb = IMDb.getInstance(mContext);
                ConversationDao conversationDatabase = imDb.getConversationDao();
                List<ImConversation> conversations = conversationDatabase.getAll(mImUser.userId);
                if (conversations != null && conversations.size() > 0) {
                    long lastConversationTinme = 0;
                    ImConversation lastConversation = null;
                    for (ImConversation conversation : conversations) {
                        int c = conversation.msgCount;
                        msgCount += c;
                        long t = conversation.createTime;
                        //与上一个会话的时间比较
                        if (t > lastConversationTinme) {
                            lastConversation = conversation;
                        }
                        lastConversationTinme = t;
                    }

                    unReadAndLastMsg.unReadCount = msgCount;
                    unReadAndLastMsg.lastConversation = lastConversation;
                } else {
                    unReadAndLastMsg.unReadCount = 0;
                    unReadAndLastMsg.lastConversation = null;
                }

                return unReadAndLastMsg;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UnReadAndLastMsg>() {
            @Override
            public void accept(UnReadAndLastMsg unReadAndLastMsg) throws Exception {
                listener.onSuccess(unReadAndLastMsg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                listener.onError(throwable.getMessage());

            }
        });
    }


    /**
     * EventBus calls this because the constructor registered the instance; with the default thread
     * mode it runs on the posting thread and sends the hang-up signal through hungUp.
     */
    @Subscribe
    public void onEvent(SelfHungupEvent event) {
        hungUp(event.mCallParaModel);
    }



    /**
     * 开始一个单聊音视频通话，不保存到数据库
     *
     * @param msgType 7 为视频通话
     */
    public void startCall(final int msgType, final ImConversation imConversation) {
        // A call needs a logged-in user and is refused for group conversations before any message
        // is built; each refusal is shown as a toast.
        if (mImUser == null || TextUtils.isEmpty(mImUser.imUserId) || TextUtils.isEmpty(mImUser.userId)) {
            Toast.makeText(mContext, "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
            return;
        }
        final int chatType = imConversation.chatType;
        if (chatType == IMConstant.CONVERSATION_TYPE_GROUP) {
            Toast.makeText(mContext, "暂不支持群聊音视频通话", Toast.LENGTH_SHORT).show();
            return;
        }


        final ImMessage message = new ImMessage();
        message.sendState = IMConstant.MESSAGE_SEND_STATE_SENDEDING;


        message.id = UUID.randomUUID().toString();
        // The new message id doubles as the room id and is sent as the content; receiveCall on the
        // other side reads content back as roomId, so both ends join the same room.
        String roomId = message.id;
        message.from = mImUser.imUserId;
        //回调给对方作为房间号
        message.content = roomId;
        message.fromName = mImUser.trueName;
        message.fromUserAvatar = mImUser.thumbnailIcon;
        message.msgType = msgType;
        message.chatType = chatType;
        message.userType = mImUser.userType;
        message.deviceType = mImUser.deviceType;
        message.cmd = "11";
        message.createTime = DateTime.now().getMillis();


        switch (chatType) {
            case IMConstant.CONVERSATION_TYPE_PRIVATE:
                String to = imConversation.to;

                if (TextUtils.isEmpty(to)) {
                    Toast.makeText(mContext, "用户imUserId非法", Toast.LENGTH_SHORT).show();
                    return;
                }

                //私聊:to
                message.to = imConversation.to;
                //私聊：
                String conversationId = ImUtils.getEncryption(mImUser.imUserId + to);
                message.conversationId = conversationId;
                break;
            case IMConstant.CONVERSATION_TYPE_GROUP:
                //群聊：群聊id
                message.conversationId = imConversation.group_id;
                message.to = imConversation.group_id;
                //群聊id
                message.group_id = imConversation.group_id;
                //群聊name
                message.groupName = imConversation.otherName;
                break;
        }


        // The call signal is neither saved nor run through handMessage. When connected, the frame
        // is sent and ConnectActivity opened; otherwise only a toast is shown.
        if (websocketIsConnect()) {
            message.sendState = IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS;


            mWebSocketClient.send(mGson.toJson(message));

            Bundle bundle = new Bundle();
            CallParaModel mCallParaModel = new CallParaModel();
            // Only MESSAGE_TYPE_VIDEO_CALL sets isVideo; any other msgType starts an audio call.
            mCallParaModel.isVideo = (msgType == IMConstant.MESSAGE_TYPE_VIDEO_CALL);
            mCallParaModel.roomId = roomId;
            mCallParaModel.avatar = imConversation.otherAvatar;
            mCallParaModel.imUserId = imConversation.to;
            // When the conversation has no display name, the peer's imUserId is used as the room
            // name.
            mCallParaModel.roomName = TextUtils.isEmpty(imConversation.otherName) ? imConversation.to : imConversation.otherName;
            bundle.putSerializable("CALL_PARA", mCallParaModel);
            Intent it = new Intent(mContext, ConnectActivity.class);
            it.putExtras(bundle);
            // NEW_TASK is added because the activity is started from the stored application
            // context rather than from an activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(it);


        } else {
            Toast.makeText(mContext, "聊天服务器暂未连接，请稍候再试", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * 收到一个单聊通话，打开通话界面
     */
    public void receiveCall(ImMessage message) {
        // Builds call parameters from the incoming signal: the room id is the sender's content,
        // the peer is the sender, and the name falls back to the sender id. There is no login or
        // connection check.
        Bundle bundle = new Bundle();
        CallParaModel mCallParaModel = new CallParaModel();
        mCallParaModel.isVideo = (message.msgType == IMConstant.MESSAGE_TYPE_VIDEO_CALL);
        mCallParaModel.roomId = message.content;
        mCallParaModel.avatar = message.fromUserAvatar;
        mCallParaModel.imUserId = message.from;

        mCallParaModel.roomName = TextUtils.isEmpty(message.fromName) ? message.from : message.fromName;
        bundle.putSerializable("CALL_PARA", mCallParaModel);
        Intent it = new Intent(mContext, ConnectActivity.class);
        it.putExtras(bundle);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(it);
    }

    /**
     * 拒绝
     */
    public void refuseCall(ImMessage message) {
        // Sends a MESSAGE_TYPE_CALL_REFUSE signal back to the caller's id; it carries no room id
        // and nothing is saved.
        if (mImUser == null || TextUtils.isEmpty(mImUser.imUserId) || TextUtils.isEmpty(mImUser.userId)) {
            Toast.makeText(mContext, "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
            return;
        }


        final ImMessage refuseMessage = new ImMessage();
        refuseMessage.sendState = IMConstant.MESSAGE_SEND_STATE_SENDEDING;


        refuseMessage.id = UUID.randomUUID().toString();
        refuseMessage.from = mImUser.imUserId;
        refuseMessage.fromName = mImUser.trueName;
        refuseMessage.fromUserAvatar = mImUser.thumbnailIcon;
        refuseMessage.msgType = IMConstant.MESSAGE_TYPE_CALL_REFUSE;
        refuseMessage.chatType = IMConstant.CONVERSATION_TYPE_PRIVATE;
        refuseMessage.userType = mImUser.userType;
        refuseMessage.deviceType = mImUser.deviceType;
        refuseMessage.cmd = "11";
        refuseMessage.to = message.from;


        if (websocketIsConnect()) {
            refuseMessage.sendState = IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS;


            mWebSocketClient.send(mGson.toJson(refuseMessage));
            Toast.makeText(mContext, "已拒绝", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(mContext, "聊天服务器暂未连接，请稍候再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 发起挂断/自我挂断，对方有感知
     */
    public void hungUp(CallParaModel mCallParaModel) {
        // Sends the same MESSAGE_TYPE_CALL_REFUSE type as refuseCall, addressed to the peer in the
        // call parameters, so the other side learns the call ended; it also runs on every
        // SelfHungupEvent.
        if (mCallParaModel == null) return;
        final ImMessage message = new ImMessage();
        message.sendState = IMConstant.MESSAGE_SEND_STATE_SENDEDING;

        message.id = UUID.randomUUID().toString();
        message.from = mImUser.imUserId;
        message.fromName = mImUser.trueName;
        message.fromUserAvatar = mImUser.thumbnailIcon;
        message.msgType = IMConstant.MESSAGE_TYPE_CALL_REFUSE;
        message.chatType = IMConstant.CONVERSATION_TYPE_PRIVATE;
        message.userType = mImUser.userType;
        message.deviceType = mImUser.deviceType;
        message.cmd = "11";
        message.to = mCallParaModel.imUserId;


        if (websocketIsConnect()) {
            message.sendState = IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS;
            mWebSocketClient.send(mGson.toJson(message));
            Toast.makeText(mContext, "已挂断", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(mContext, "聊天服务器暂未连接，请稍候再试", Toast.LENGTH_SHORT).show();

        }


    }






}
