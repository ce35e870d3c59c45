/*
 * Runs one chat screen: it loads a conversation's stored messages page by page into a
 * RecyclerView, sends text, image, video and voice messages, and updates rows as receipts and
 * events arrive. The conversation comes in as the "bean" argument in onCreate, and the database
 * access objects are also set up there; onViewCreated then wires the views and loads the first
 * page. Incoming messages, offline history, refresh and end-of-conversation notices arrive as
 * EventBus events and are moved to the main thread before they touch mMessageList, which the
 * adapter shares. popToUser switches the bottom area between keyboard, emoji panel,
 * extra-functions panel and nothing, using a keyboard height saved under "SOFT_KB_HEIGHT". File
 * messages are first stored locally, then uploaded, and only then sent with the returned server
 * path.
 */
package com.melvarex.im.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melvarex.im.BaseImFragment;
import com.melvarex.im.IM;
import com.melvarex.im.IMConstant;
import com.melvarex.im.R;
import com.melvarex.im.adapter.ImMessageAdapter;
import com.melvarex.im.bean.AddMoreFuncBean;
import com.melvarex.im.bean.Emoji;
import com.melvarex.im.bean.ExtStrBean;
import com.melvarex.im.bean.FilePathBean;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.bean.ImDoctorUserBean;
import com.melvarex.im.bean.ImGroupMemberBean;
import com.melvarex.im.bean.ImMessage;
import com.melvarex.im.bean.ImMsgFeedBackBean;
import com.melvarex.im.bean.ImRefreshUserInfoEvent;
import com.melvarex.im.bean.ImResponseModel;
import com.melvarex.im.bean.ImUser;
import com.melvarex.im.bean.MessageReciveEvent;
import com.melvarex.im.bean.ReciveHistoryMsgEvent;
import com.melvarex.im.bean.StopConversationEvent;
import com.melvarex.im.db.ConversationDao;
import com.melvarex.im.db.IMDb;
import com.melvarex.im.db.MessageDao;
import com.melvarex.im.listener.ImListener;
import com.melvarex.im.listener.OnCreateTempFileMsgListener;
import com.melvarex.im.listener.OnImSendMessageListener;
import com.melvarex.im.listener.OnInputViewListener;
import com.melvarex.im.utils.ImDisplayUtils;
import com.melvarex.im.utils.ImLogUtils;
import com.melvarex.im.utils.ImPermissionUtil;
import com.melvarex.im.utils.ImRxObserver;
import com.melvarex.im.utils.ImServerExcption;
import com.melvarex.im.utils.ImSpUtils;
import com.melvarex.im.utils.ImUtils;
import com.melvarex.im.utils.ImVoiceManager;
import com.melvarex.im.widget.AddMoreFunView;
import com.melvarex.im.widget.EmojiView;
import com.melvarex.im.widget.ImAlertDialog;
import com.melvarex.im.widget.InputView;
import com.melvarex.im.widget.PullToLoadMoreRecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment needs an ImConversation under the "bean" argument, because onViewCreated, the
 * adapter listeners and the database queries read mConversation without checking it for null.
 * onCreate must run first, since it sets mContext, the DAOs and the voice manager that the view
 * setup uses.
 */
public class ImChatFragment extends BaseImFragment {

    private static final String TAG = "ImChatFragment";
    private AppCompatActivity mContext;
    private InputView mInputView;
    private FrameLayout mWrapperLayout;
    private PullToLoadMoreRecyclerView mRecyclerView;
    /**
     * Stays true from the moment a page load starts until its rows are inserted, so that repeated
     * pull gestures do not start overlapping loads.
     */
    private boolean isLoading;
    private ImMessageAdapter mImMessageAdapter;
    /**
     * Backing list for mImMessageAdapter, ordered from older to newer with new messages appended
     * at the end. Changes to it are made on the main thread, and each one is followed by an
     * adapter notify call.
     */
    private List<ImMessage> mMessageList = new ArrayList<>();
    /**
     * Number of pages already read from the database. getByPage receives mCurrentPage*20, so page
     * 0 passes 0 and page 2 passes 40.
     */
    private int mCurrentPage = 0;
    private EditText mInputEditText;
    /**
     * Set to false once a database page comes back with fewer than 20 rows; after that, pulling
     * down no longer queries for older messages.
     */
    private boolean canLoadMore = true;
    private InputMethodManager mInputManager;
    private LinearLayoutManager mLayoutManager;
    private EmojiView mEmojiView;
    private AddMoreFunView mAddMoreFunView;
    private ImConversation mConversation;
    /**
     * True after popToUser(0) has collapsed everything; onScolling checks it so that scrolling
     * does not repeat the collapse.
     */
    private boolean isAllHide;
    private ImVoiceManager voiceManager;
    private ImageView mIvRecord;
    /**
     * Animation of the voice bubble clicked most recently. The playback callbacks start and stop
     * only this drawable, so clicking another bubble moves the animation to that one.
     */
    private AnimationDrawable mLastPlayingAnimationDrawable;
    private MessageDao mMessageDao;
    private ConversationDao mConversationDao;
    private IMDb mIMDb;
    private RelativeLayout mRlRecord;
    private LevelListDrawable mLevelListDrawable;
    private TextView mTvVoiceTips;
    /**
     * Updated on every onRecording call from the finger position; recFinish reads it and drops the
     * recorded file instead of sending it when it is true.
     */
    private boolean recordIsCanceled;
    /**
     * Guards startVoiceRecord so that repeated onRecording calls during a single press start the
     * recorder only once.
     */
    private boolean isRecording;
    /**
     * Request code for the image picker; onActivityResult pairs it with
     * ImagePicker.RESULT_CODE_ITEMS.
     */
    private static final int REQ_IMG=1;
    /**
     * Holds the image list for full-screen preview. It is cleared and refilled each time an image
     * message is clicked; the methods that send files build their own local lists instead.
     */
    private ArrayList<ImageItem> mImagePathList = new ArrayList<>();
    /**
     * Request code for ImCameraActivity; the result counts only when it comes back as
     * Activity.RESULT_OK.
     */
    private static final int REQ_VIDEO=2;
    /**
     * Set to false whenever this code appends messages and scrolls. The first onScolling after
     * that only sets it back to true, so the scroll the code starts itself does not close the open
     * panel; later scrolls by the user do close it.
     */
    private boolean scrollNeedHideAll;

    /**
     * 刷新用户信息
     */
    @Subscribe
    public void onEvent(ImRefreshUserInfoEvent event){
        // Reloads the current page from the database so that changed user info appears in the
        // rows.
        getDataFromDb();
    }

    /**
     * 收取离线消息
     */
    @Subscribe
    public void onEvent(ReciveHistoryMsgEvent event){
        // Offline messages have been written to the database by then, so rereading the page shows
        // them.
        getDataFromDb();
    }

    /**
     * 会话被结束
     */
    @Subscribe
    public void onEvent(StopConversationEvent event){
        // Only group conversations with a group id can be ended by this event, and a conversation
        // that has already ended is ignored.
        if(mConversation==null||mConversation.chatType!=IMConstant.CONVERSATION_TYPE_GROUP||TextUtils.isEmpty(mConversation.group_id))return;
        if(mConversation.isLoseEffect)return;

        // The EventBus delivery thread is not assumed to be the main thread, so the work is moved
        // there before views and the toast are touched.
        Observable.just(event)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StopConversationEvent>() {
                    @Override
                    public void accept(StopConversationEvent event) throws Exception {
                        // The event may concern another group; only a matching group id ends this
                        // screen's conversation.
                        if(!event.data.groupId.equals(mConversation.group_id))return;
                        // The ended state is saved before the input is hidden, so that reopening
                        // the screen goes through the isLoseEffect branch in onViewCreated.
                        mConversation.isLoseEffect=true;
                        IM.getInstance().saveConversation(mConversation);
                        handLoseEffect(true);
                        Toast.makeText(mContext,"该会话已结束",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 收到普通消息
     */
    @Subscribe
    public void onEvent(MessageReciveEvent event){
        // A new row is about to be added and scrolled to, so the next onScolling call must not
        // collapse the panels.
        scrollNeedHideAll=false;
        final ImMessage imMessage = event.mImMessage;
        if(imMessage==null)return;
        // Message types 6 to 9 are never shown in the list; getDataFromDb skips the same types
        // when it loads from the database.
        switch (imMessage.msgType){
            case 9:
            case 8:
            case 7:
            case 6:
                return;
        }
        // Messages for other conversations are dropped here. Those with no conversation id are
        // dropped as well.
        if(TextUtils.isEmpty(imMessage.conversationId)||!imMessage.conversationId.equals(mConversation.id))return;

        // The row is appended after 100 ms on the main thread rather than at once.
        Observable.timer(100,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mMessageList.add(imMessage);
                        mImMessageAdapter.notifyDataSetChanged();
                        mRecyclerView.smoothScrollToPosition(mMessageList.size()-1);

                        //通知已读
                        if(mConversation!=null){
                            // The read receipt targets the group id for group chats and the peer
                            // id in to for private chats; any other chat type sends an empty id.
                            String id="";
                            switch (mConversation.chatType){
                                case IMConstant.CONVERSATION_TYPE_GROUP:
                                    id=mConversation.group_id;
                                    break;
                                case IMConstant.CONVERSATION_TYPE_PRIVATE:
                                    id=mConversation.to;
                                    break;
                            }
                            IM.getInstance().sendReaded(id);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, throwable.getLocalizedMessage());
                    }
                });
    }
    /**
     * 收到普通业务消息
     */
    @Subscribe
    public void onEvent(ImMsgFeedBackBean imMsgFeedBackBean){
        String data = imMsgFeedBackBean.data;
        String resultCode = imMsgFeedBackBean.code;
        if(TextUtils.isEmpty(data))return;
        // The feedback payload is JSON, and the id of the message it refers to is read from it as
        // an ExtStrBean.
        ExtStrBean extStrBean = new Gson().fromJson(data, ExtStrBean.class);
        if(extStrBean==null)return;
        String messageId = extStrBean.messageId;
        if(imMsgFeedBackBean==null||data==null)return;
        if(TextUtils.isEmpty(messageId)||TextUtils.isEmpty(resultCode))return;
        int command = imMsgFeedBackBean.command;
        // Code 10002 marks the matching row as failed. Rows that are already failed are skipped,
        // so the item is not redrawn again and the DAO does not save it again.
        if(resultCode.equals("10002")){
            for (int i = 0; i < mMessageList.size(); i++) {
                ImMessage imMessage = mMessageList.get(i);
                String imMessageId = imMessage.id;
                if(TextUtils.isEmpty(imMessageId))continue;
                if(!imMessageId.equals(messageId))continue;
                if(imMessage.sendState==IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED)continue;
                imMessage.sendState=IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED;
                mImMessageAdapter.notifyItemChanged(i);
                mMessageDao.save(imMessage);
            }
        }else if(command==12&&resultCode.equals("10000")||resultCode.equals("10001")){
            for (int i = 0; i < mMessageList.size(); i++) {
                ImMessage imMessage = mMessageList.get(i);
                String imMessageId = imMessage.id;
                if(TextUtils.isEmpty(imMessageId))continue;
                if(!imMessageId.equals(messageId))continue;
                if(imMessage.sendState==IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS)continue;
                imMessage.sendState=IMConstant.MESSAGE_SEND_STATE_SEND_SUCCESS;
                mImMessageAdapter.notifyItemChanged(i);
                mMessageDao.save(imMessage);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if still registered, which keeps a second call from failing.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Playback is stopped so that audio does not keep playing after the screen is gone.
        if(voiceManager.isPlaying()){
            voiceManager.stopPlay();
        }
        // Hands a back press to the video player library used by the full-screen video playback in
        // onContentClick.
        JZVideoPlayer.backPress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the arguments are read, so the @Subscribe handlers can
        // receive events from this point on.
        EventBus.getDefault().register(this);

        //获取外面传进来的会话
        Bundle arguments = getArguments();

        //获取会话
        if(arguments!=null){
            // The conversation is passed in as a Serializable under the key "bean".
            mConversation =(ImConversation) arguments.getSerializable("bean");
            //通知已读
            if(mConversation!=null){
                // Opening the chat sends a read receipt, using the same group-id or peer-id choice
                // as the handler for incoming messages.
                String id="";
                switch (mConversation.chatType){
                    case IMConstant.CONVERSATION_TYPE_GROUP:
                        id=mConversation.group_id;
                        break;
                    case IMConstant.CONVERSATION_TYPE_PRIVATE:
                        id=mConversation.to;
                        break;
                }
                IM.getInstance().sendReaded(id);
            }
        }

        // The host must be an AppCompatActivity; the window soft-input mode calls and finish() go
        // through this reference.
        mContext = (AppCompatActivity) getContext();
        mInputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a logged-in user the host activity is finished and the DAOs stay null, but
        // initVoiceManager below still runs.
        if(IM.getInstance().getImUser() ==null){
            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
            mContext.finish();
        }else {
            mIMDb = IMDb.getInstance(mContext);
            mMessageDao = mIMDb.getMessageDao();
            mConversationDao = mIMDb.getConversationDao();
        }
        initVoiceManager();
    }
    private String voiceFilePath;

    /**
     * Sets up the voice manager and its callbacks; the callbacks take over playback animation and
     * the recording overlay and send finished recordings as voice messages.
     */
    private void initVoiceManager() {
         voiceManager = ImVoiceManager.getInstance(mContext);
        boolean sdcardIsAvaliable = ImUtils.sdcardIsAvaliable();
        voiceFilePath="";
        // Recordings go under /Im/voice on external storage when ImUtils reports an SD card, and
        // under the app's private files directory otherwise.
        if(sdcardIsAvaliable){
            voiceFilePath += Environment.getExternalStorageDirectory().getPath()+"/Im/voice";
        }else {
            voiceFilePath+=mContext.getFilesDir().getPath()+"/Im/voice";
        }
        voiceManager.setVoicePlayListener(new ImVoiceManager.VoicePlayCallBack() {
            @Override
            public void playStart() {
                // Playback start and progress both call start() on the drawable of the bubble
                // clicked last; finish and pause stop it.
                if(mLastPlayingAnimationDrawable!=null){
                    mLastPlayingAnimationDrawable.start();
                }
            }

            @Override
            public void playDoing(long l, String s) {
                if(mLastPlayingAnimationDrawable!=null){
                    mLastPlayingAnimationDrawable.start();
                }
            }

            @Override
            public void playFinish() {
                if(mLastPlayingAnimationDrawable!=null){
                    mLastPlayingAnimationDrawable.stop();
                }
            }

            @Override
            public void playPause() {
                if(mLastPlayingAnimationDrawable!=null){
                    mLastPlayingAnimationDrawable.stop();
                }
            }

            @Override
            public void voiceTotalLength(long l, String s) {

            }
        });
        voiceManager.setVoiceRecordListener(new ImVoiceManager.VoiceRecordCallBack() {
            @Override
            public void recStart(boolean b) {
                // The recording overlay appears, and its level-list image starts at level 15.
                mRlRecord.setVisibility(View.VISIBLE);
                mLevelListDrawable.setLevel(15);
            }

            @Override
            public void recDoing(long l, String s) {
            }

            @Override
            public void recVoiceGrade(int grade) {
                // The recorder's volume grade is doubled and clamped to the drawable's range of 0
                // to 140. A grade of 45 shows level 90, and a grade of 80 gives 160, which is
                // capped at 140.
                int realGrade = grade * 2;
                if(realGrade<0){
                    realGrade=0;
                }
                if(realGrade>140){
                    realGrade=140;
                }
                mLevelListDrawable.setLevel(realGrade);
            }

            @Override
            public void recPause(String s) {

            }

            @Override
            public void recFinish(long l, String s,String path) {
                // The overlay is hidden whether or not the recording is kept.
                mRlRecord.setVisibility(View.GONE);
                // A recording whose file is missing is not sent, and neither is one cancelled by
                // sliding up (recordIsCanceled is set in onRecording).
                if(!ImUtils.isFileAvalibel(path))return;
                if(recordIsCanceled)return;

                // The file is wrapped as a single ImageItem so that voice can use the same
                // handFileMessage path as images and video. The duration l is passed on as the
                // audio length.
                List<ImageItem> mImagePathList = new ArrayList<>();
                ImageItem item = new ImageItem();
                item.path =path;
                mImagePathList.add(item);
                handFileMessage(mImagePathList,IMConstant.MESSAGE_TYPE_VOICE, (int) l);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_im_chat,container,false);
    }

    /**
     * 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images arrive with the picker's own result code rather than RESULT_OK; the paths
        // are then read from the shared mImagePicker instead of from the Intent.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == REQ_IMG && data != null) {
                //获取图片的路径
                final ArrayList<ImageItem> list = mImagePicker.getSelectedImages();
                // Returning with no images selected sends nothing.
                if(list==null||list.size()==0)return;
                //发送图片消息
                handFileMessage(list, IMConstant.MESSAGE_TYPE_IMAGE, 0);
            }
        } else if (requestCode == REQ_VIDEO && resultCode == Activity.RESULT_OK){
            //获取拍摄视频的路径
            final Bundle bundle = data.getExtras();
            if(bundle!=null){
                String path = bundle.getString("url");
                ExtStrBean videoBean =(ExtStrBean) bundle.getSerializable("ext");
                final List<String> list = new ArrayList<>();
                list.add(path);
                final List<ImageItem> mImagePathList = new ArrayList<>();
                final ImageItem item = new ImageItem();
                item.path =path;

                // If "ext" is missing, the video is sent without a width and height.
                if(videoBean!=null){
                    int width = (int) videoBean.imageWidth;
                    int height = (int) videoBean.imageHeight;
                    item.width =width;
                    item.height =height;
                }
                mImagePathList.add(item);
                //发送视频消息
                handFileMessage(mImagePathList,IMConstant.MESSAGE_TYPE_VEDIO,0);
            }
        }
    }

    /**
     * Measures the keyboard height from the live layout. The bottom panel is hidden and resize
     * mode is switched on so that an open keyboard shrinks the visible frame.
     */
    private void messureSoftHeight() {
        final boolean allScreenDevice = ImDisplayUtils.isAllScreenDevice(mContext);
        setInputModeResize();
        mWrapperLayout.setVisibility(View.GONE);
        final View decorView = mContext.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard height is the screen height minus the bottom of the visible frame.
                // With a 2000 px screen and a frame bottom of 1200, it is 800 px, which is 40%.
                int realScreenHeight = getResources().getDisplayMetrics().heightPixels;

                //获取当前界面可视部分
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                //此时虚拟键盘弹起高度
                int keyboardHeight = realScreenHeight - rect.bottom;

                //键盘弹出占屏幕百分比
                float percent = (float) keyboardHeight / realScreenHeight * 100;
                //处理布局
                if (percent > 30) {//键盘弹出
                    int i = ImDisplayUtils.getScreenHeight(mContext);
                    int j = ImDisplayUtils.getScreenRealHeight(mContext);
                    // On devices that ImDisplayUtils reports as all-screen, the gap between real
                    // and usable screen height is added. With real 2340, usable 2200 and a
                    // measured 800, the stored height is 940.
                    keyboardHeight =allScreenDevice? keyboardHeight + (j - i):keyboardHeight;
                    // Saved so that later screens size the panels without measuring again;
                    // onViewCreated and handLoseEffect read this value.
                    ImSpUtils.set(mContext, ImSpUtils.ValueType.INT, "SOFT_KB_HEIGHT", keyboardHeight);

                    // The emoji and extra-functions panels are sized to the keyboard height, so
                    // swapping the keyboard for a panel keeps the input bar in place.
                    FrameLayout.LayoutParams fLayoutParams = (FrameLayout.LayoutParams) mAddMoreFunView.getLayoutParams();
                    FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) mEmojiView.getLayoutParams();
                    fLayoutParams.height = keyboardHeight;
                    mLayoutParams.height = keyboardHeight;
                    mAddMoreFunView.setLayoutParams(fLayoutParams);
                    mEmojiView.setLayoutParams(mLayoutParams);

                    // Once the height is known, the window stops resizing and the wrapper is shown
                    // again. The listener stays attached, so later layouts in which the keyboard
                    // covers more than 30% of the screen measure again.
                    setInputModeNothing();
                    mWrapperLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Applies a conversation's ended state to the input area: true hides the input bar and panels,
     * false restores them.
     */
    public void handLoseEffect(boolean isLoseEffect) {
        if(isLoseEffect){
            // Adjust-nothing mode is set first, so hiding the keyboard does not resize the list
            // while the input views disappear.
            setInputModeNothing();
            hideSoftKb();
            if(mInputView!=null){
                mInputView.setVisibility(View.GONE);
            }
            if(mWrapperLayout!=null){
                mWrapperLayout.setVisibility(View.GONE);
            }
        }else {
            try {
                // A missing or non-numeric saved value throws and ends up in the catch below,
                // which measures instead. A value of 0 or less also measures.
                int softKbHeight = (int) ImSpUtils.get(mContext, "SOFT_KB_HEIGHT");
                if(softKbHeight<=0){
                    messureSoftHeight();
                }else {
                    FrameLayout.LayoutParams fLayoutParams = (FrameLayout.LayoutParams) mAddMoreFunView.getLayoutParams();
                    FrameLayout.LayoutParams mLayoutParams = (FrameLayout.LayoutParams) mEmojiView.getLayoutParams();
                    fLayoutParams.height = softKbHeight;
                    mLayoutParams.height = softKbHeight;
                    mAddMoreFunView.setLayoutParams(fLayoutParams);
                    mEmojiView.setLayoutParams(mLayoutParams);
                }
            }catch (Exception e){
                messureSoftHeight();
                ImLogUtils.logInfo(e.getMessage());
            }

            if(mInputView!=null){
                mInputView.setVisibility(View.VISIBLE);
            }
            if(mWrapperLayout!=null){
                mWrapperLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Wires every view and listener. It then loads the first page and the group avatars, and
     * finally hides the input if the conversation has already ended.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean isLoseEffect = mConversation.isLoseEffect;
        mWrapperLayout = view.findViewById(R.id.fl);
        mRlRecord = view.findViewById(R.id.rl_record);
        mIvRecord = view.findViewById(R.id.iv_record);
        mTvVoiceTips = view.findViewById(R.id.tv_voice_tips);
        // The record indicator's background must be a LevelListDrawable, because recording volume
        // is shown by switching its level.
        mLevelListDrawable = (LevelListDrawable) mIvRecord.getBackground();
        mLevelListDrawable.setLevel(5);

        //处理设置底部扩展栏高度
        if(!isLoseEffect){
            try {
                int softKbHeight = (int) ImSpUtils.get(mContext,"SOFT_KB_HEIGHT");
                //防止未赋值报错
                if(softKbHeight==0){
                    messureSoftHeight();
                }else {
                    // Here the saved height is applied to the wrapper itself, which must sit in a
                    // LinearLayout; handLoseEffect instead sizes the two panels inside it.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWrapperLayout.getLayoutParams();
                    layoutParams.height=softKbHeight;
                    mWrapperLayout.setLayoutParams(layoutParams);
                    mWrapperLayout.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                messureSoftHeight();
                ImLogUtils.logInfo(e.getMessage());
            }
        }

        mRecyclerView = view.findViewById(R.id.rv);
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mImMessageAdapter = new ImMessageAdapter(mContext,mImApi, mMessageList);
        mImMessageAdapter.setOnMessageListener(new ImMessageAdapter.OnMessageListener() {
            @Override
            public void onVoiceClick(ImMessage imMessage, AnimationDrawable animationDrawable, int pos) {
                // The bubble's animation is remembered before playback starts, so the player
                // callbacks animate the bubble that was clicked.
                mLastPlayingAnimationDrawable=animationDrawable;
                // Clicking a voice message collapses the keyboard and panels.
                popToUser(0);

                String localFilePath = imMessage.localFilePath;
                // Only a local file can be played; if it is missing, nothing happens.
                if(!ImUtils.isFileAvalibel(localFilePath)){
                    return;
                }

                File file = new File(localFilePath);
                // A click while audio is playing stops it and does not start the clicked one; the
                // next click starts playback.
                if(!voiceManager.isPlaying()){
                    voiceManager.startPlay(file.getAbsolutePath());
                }else {
                    voiceManager.stopPlay();
                }
            }

            @Override
            public void onAvatarClick(ImMessage imMessage, int pos) {
                ImListener imListener = IM.getInstance().getImListener();
                if(imListener!=null){
                    imListener.onAvatarClick(imMessage);
                }
            }

            @Override
            public void onResendMsg(ImMessage imMessage, int pos) {
                // Resending first checks network availability and then the websocket connection,
                // and shows a different toast for each failure.
                if (!ImUtils.isNetAvaliable(mContext)) {
                    Toast.makeText(mContext, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!IM.getInstance().websocketIsConnect()) {
                    Toast.makeText(mContext, "聊天服务器连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(imMessage==null)return;
                final int msgType = imMessage.msgType;
                final String localFilePath = imMessage.localFilePath;
                // Each resend removes the old row and its stored record and then sends the content
                // again as a new message. Only text, image, video and voice messages are handled.
                switch (msgType){
                    case  IMConstant.MESSAGE_TYPE_TEXT:
                        //1.删除原来的消息和刷新界面
                        mMessageList.remove(imMessage);
                        mImMessageAdapter.notifyItemRemoved(pos);
                        IM.getInstance().deletMessage(imMessage);
                        handTextMessage(imMessage.content);
                        break;

                    case  IMConstant.MESSAGE_TYPE_IMAGE:
                        // An image with no local path cannot be uploaded again, so the old row is
                        // kept and the user is told to pick the image again.
                        if(TextUtils.isEmpty(localFilePath)){
                            Toast.makeText(mContext, "源文件已经损坏，请重新选择图片发送", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //1.删除原来的消息和刷新界面
                        mMessageList.remove(imMessage);
                        mImMessageAdapter.notifyItemRemoved(pos);
                        IM.getInstance().deletMessage(imMessage);

                        //模拟选择一张图片
                        final List<ImageItem> mImagePathList = new ArrayList<>();
                        ImageItem item = new ImageItem();
                        item.path =localFilePath;
                        String extStr = imMessage.extStr;
                        // The width and height saved in extStr are copied to the new item, so the
                        // resent image keeps its size.
                        if(!TextUtils.isEmpty(extStr)){
                            ExtStrBean extStrBean = new Gson().fromJson(extStr, ExtStrBean.class);
                            if(extStrBean!=null){
                                int width = (int) extStrBean.imageWidth;
                                int height = (int) extStrBean.imageHeight;
                                item.width =width;
                                item.height =height;
                            }
                        }
                        mImagePathList.add(item);

                        //2.重新发送消息
                        handFileMessage(mImagePathList,IMConstant.MESSAGE_TYPE_IMAGE,0);
                        break;

                    case  IMConstant.MESSAGE_TYPE_VEDIO:
                        if(TextUtils.isEmpty(localFilePath)){
                            Toast.makeText(mContext, "源文件已经损坏，请重发送视频", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //1.删除原来的消息和刷新界面
                        mMessageList.remove(imMessage);
                        mImMessageAdapter.notifyItemRemoved(pos);
                        IM.getInstance().deletMessage(imMessage);

                        //模拟选择文件
                        final List<ImageItem> mImagePathList1 = new ArrayList<>();
                        ImageItem item1 = new ImageItem();
                        item1.path =localFilePath;
                        String extStr1 = imMessage.extStr;
                        // Like images, a resent video takes its frame size from the JSON in
                        // extStr.
                        if(!TextUtils.isEmpty(extStr1)){
                            ExtStrBean extStrBean = new Gson().fromJson(extStr1, ExtStrBean.class);
                            if(extStrBean!=null){
                                int width = (int) extStrBean.imageWidth;
                                int height = (int) extStrBean.imageHeight;
                                item1.width =width;
                                item1.height =height;
                            }
                        }
                        mImagePathList1.add(item1);

                        //2.重新发送消息
                        handFileMessage(mImagePathList1,IMConstant.MESSAGE_TYPE_VEDIO,0);
                        break;

                    case  IMConstant.MESSAGE_TYPE_VOICE:
                        if(TextUtils.isEmpty(localFilePath)){
                            Toast.makeText(mContext, "源文件已经损坏，请重发送语音", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //1.删除原来的消息和刷新界面
                        mMessageList.remove(imMessage);
                        mImMessageAdapter.notifyItemRemoved(pos);
                        IM.getInstance().deletMessage(imMessage);

                        //模拟选择文件
                        final List<ImageItem> mImagePathList2 = new ArrayList<>();
                        ImageItem item2 = new ImageItem();
                        item2.path =localFilePath;
                        String extStr2 = imMessage.extStr;
                        // The voice duration comes from extStr; if extStr is missing, 0 is passed
                        // as the audio length.
                        double voiceLength = 0;
                        if(!TextUtils.isEmpty(extStr2)){
                            ExtStrBean extStrBean2 = new Gson().fromJson(extStr2, ExtStrBean.class);
                            if(extStrBean2!=null){
                                voiceLength = extStrBean2.voiceLength;
                            }
                        }
                        mImagePathList2.add(item2);

                        //2.重新发送消息
                        handFileMessage(mImagePathList2,IMConstant.MESSAGE_TYPE_VOICE,(int)voiceLength);
                        break;
                }
            }

            @Override
            public void onContentClick(final ImMessage imMessage, int pos) {
                if(imMessage==null)return;
                final int msgType = imMessage.msgType;
                final String localFilePath = imMessage.localFilePath;
                switch (msgType){
                    case IMConstant.MESSAGE_TYPE_IMAGE:
                        popToUser(0);
                        //查询聊天记录中所有图片
                        Observable.just(mConversation.id)
                                .subscribeOn(Schedulers.io())
                                .map(new Function<String, List<ImMessage>>() {
                                    @Override
                                    public List<ImMessage> apply(String s) throws Exception {
                                       return mMessageDao.getAllImageByConversationId(s,1);
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<List<ImMessage>>() {
                                    @Override
                                    public void accept(List<ImMessage> imMessageList) throws Exception {
                                        //全屏查看大图
                                        mImagePathList.clear();
                                        for (ImMessage imageMessage : imMessageList) {
                                            if(imageMessage.msgType==IMConstant.MESSAGE_TYPE_IMAGE){
                                                ImageItem item = new ImageItem();
                                                // Each preview path comes from ImUtils.getFileUrl,
                                                // which takes both the local file and the server
                                                // content of the message.
                                                item.path = ImUtils.getFileUrl( imageMessage.localFilePath, imageMessage.content);
                                                mImagePathList.add(item);
                                            }
                                        }
                                        // The preview starts at the clicked image; if no path
                                        // matches, it starts at index 0.
                                        int index=0;
                                        for (int i = 0; i < mImagePathList.size(); i++) {
                                            ImageItem imageItem = mImagePathList.get(i);
                                            String path = imageItem.path;
                                            if(TextUtils.isEmpty(path))continue;

                                            // If the clicked image still exists locally, it is
                                            // matched by its local path; otherwise it is matched
                                            // by the server address built from its content.
                                            boolean fileIsAvaliable = ImUtils.isFileAvalibel(localFilePath);
                                            if(!fileIsAvaliable){
                                                if(path.equals(ImUtils.fileAddress("http://media.example/")+imMessage.content)){
                                                    index=i;
                                                    break;
                                                }
                                            }else {
                                                if(path.equals(localFilePath)){
                                                    index=i;
                                                    break;
                                                }
                                            }
                                        }
                                        ImUtils.preview(getActivity(), index, mImagePathList);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        Log.e(TAG, "查询会话所有图片失败"+throwable.getMessage());
                                        // If the query fails, the preview shows only the clicked
                                        // image.
                                        ImageItem item1 = new ImageItem();
                                        item1.path = ImUtils.getFileUrl(imMessage.localFilePath, imMessage.content);
                                        mImagePathList.clear();
                                        mImagePathList.add(item1);
                                        ImUtils.preview(getActivity(), 0, mImagePathList);
                                    }
                                });
                        break;
                    case IMConstant.MESSAGE_TYPE_VEDIO:
                        popToUser(0);
                        //获取视频路径
                        String fileUrl = ImUtils.getFileUrl(imMessage.localFilePath, imMessage.content);
                        if(TextUtils.isEmpty(fileUrl)){
                            Toast.makeText(mContext, "该视频文件已被删除", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //全屏播放视频
                        JZVideoPlayerStandard.startFullscreen(mContext, JZVideoPlayerStandard.class,fileUrl, " ");
                        break;
                }
            }

            @Override
            public void onContentLongClick(ImMessage imMessage, int pos) {
            }
        });
        mRecyclerView.setAdapter(mImMessageAdapter);

        //处理RecyclerView
        mRecyclerView.setOnPullToLoadMoreListener(new PullToLoadMoreRecyclerView.OnPullToLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A new load starts only when none is running and the last page was full.
                if (isLoading) return;
                if(!canLoadMore)return;
                isLoading=true;

                //顶部加载中占位消息
                ImMessage emptyMsg = new ImMessage();
                emptyMsg.msgType=IMConstant.MESSAGE_TYPE_LODING;
                mMessageList.add(0,emptyMsg);
                mImMessageAdapter.notifyDataSetChanged();
                //分页请求
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .map(new Function<Long, List<ImMessage>>() {
                            @Override
                            public List<ImMessage> apply(Long aLong) throws Exception {
                                // The page counter is raised inside the map, which runs on the
                                // timer's scheduler after 500 ms, and not on the main thread.
                                mCurrentPage++;
                                return mMessageDao.getByPage(mConversation.id, mCurrentPage*20);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<ImMessage>>() {
                            @Override
                            public void accept(List<ImMessage> messageList) throws Exception {
                                // The page is reversed to match the list's older-to-newer order,
                                // and it then replaces the loading placeholder at the top.
                                Collections.reverse(messageList);
                                if(messageList.size()<20)canLoadMore=false;
                                mMessageList.remove(0);
                                mMessageList.addAll(0,messageList);
                                mImMessageAdapter.notifyDataSetChanged();

                                // The view moves to the last of the inserted older rows, so the
                                // rows shown before the load stay close to where they were. With
                                // 20 rows inserted this is position 19; with none it is 0.
                                int lastPos = messageList.size() - 1;
                                if(lastPos<0){
                                    lastPos=0;
                                }
                                mRecyclerView.scrollToPosition(lastPos);
                                isLoading = false;
                                try {
                                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                                    int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                                    // The view then moves down by the visible span less one. With
                                    // 19 as the last new position and items 0 to 8 visible, it
                                    // scrolls to 19+8-1=26. Failures here are ignored.
                                    mRecyclerView.scrollToPosition(lastPos+(lastVisibleItemPosition-firstVisibleItemPosition)-1);
                                }catch (Exception e){
                                }
                            }
                        });
            }

            @Override
            public void onScolling() {
                // Nothing is collapsed if everything is already hidden. The first scroll after a
                // message is added only re-arms the flag; see scrollNeedHideAll.
                if(isAllHide)return;
                if(!scrollNeedHideAll){
                    scrollNeedHideAll=true;
                    return;
                }
                popToUser(0);
            }
        });

        mEmojiView = view.findViewById(R.id.view_emoji);
        mEmojiView.setOnEmojieListener(new EmojiView.OnEmojieListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                // The emoji is inserted at the cursor as its name between colons.
                // ImUtils.textWithEmoji then renders the text again.
                String code = emoji.name;
                int selectionStart = mInputEditText.getSelectionStart();
                mInputEditText.getText().insert(selectionStart, ":" + code + ":");
                ImUtils.textWithEmoji(mInputEditText, mInputEditText.getText().toString());
                // The cursor is moved past the inserted text, which is the name length plus the
                // two colons. For a 5-letter name at position 3, the cursor ends at 10.
                mInputEditText.setSelection(selectionStart+code.length()+2);
            }

        });

        mAddMoreFunView = view.findViewById(R.id.view_add_more);
        // The extra-functions panel builds its items from the chat type and the group id.
        mAddMoreFunView.initData(mConversation.chatType,mConversation.group_id);
        mAddMoreFunView.setOnAddListener(new AddMoreFunView.OnAddListener() {
            @Override
            public void onItemClick(AddMoreFuncBean addMoreFuncBean) {
                int functionId = addMoreFuncBean.functionId;
                switch (functionId){
                    // Item 1 opens the multi-select image picker without cropping; the result
                    // returns to onActivityResult under REQ_IMG.
                    case 1:
                        mImagePicker.setMultiMode(true);
                        mImagePicker.setCrop(false);
                        Intent pickImagesIntent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(pickImagesIntent, REQ_IMG);
                        break;

                    case 2:
                        // Item 2 opens the in-app camera, whose result comes back under REQ_VIDEO.
                        Intent intent = new Intent(mContext, ImCameraActivity.class);
                        startActivityForResult(intent,REQ_VIDEO);
                        break;

                    case 3:
                        //音频
                        ImListener imListener = IM.getInstance().getImListener();
                        if(imListener!=null){
                            imListener.startVoiceCall(mConversation);
                        }
                        break;
                    case 100:
                        //结束会话
                        final ImUser imUser = IM.getInstance().getImUser();
                        if(imUser==null)return;

                        //弹出提示框
                        final ImAlertDialog alertDialog = new ImAlertDialog(mContext) {
                            @Override
                            public String getContent() {
                                return "结束会话后您将不能在该会话中继续交流互动，确认结束？";
                            }
                        };
                        alertDialog.setOnAlertListener(new ImAlertDialog.OnAlertListener() {
                            @Override
                            public void onSure() {
                                alertDialog.dismiss();
                                //请求后台结束会话
                                int userType = imUser.userType;
                                // Patients and doctors call the same endpoint. The user id goes
                                // into a different argument slot for each, and the two fixed code
                                // strings differ ("2" for patients, "1" for doctors).
                                if(userType==IMConstant.USER_TYPE_PATIENT){
                                    mImApi.hangUpChat(System.getProperty("app.base.url", "http://api.example/") + "againCure/hangUpChat/v1",
                                            "",
                                            imUser.imUserId,
                                            mConversation.group_id,
                                            "2",
                                            imUser.token,
                                            "2",
                                            android.os.Build.MODEL,
                                            ImChatFragment.this.getVersionName(mContext),
                                            android.os.Build.VERSION.RELEASE,
                                            imUser.userId
                                    ).flatMap(new Function<ImResponseModel<Void>, ObservableSource<Void>>() {
                                        @Override
                                        public ObservableSource<Void> apply(ImResponseModel<Void> imResponseModel) throws Exception {
                                            String code = imResponseModel.code;
                                            String message = imResponseModel.message;
                                            // A "200" response becomes an observable that
                                            // completes without emitting anything, so only
                                            // complete() runs below. Any other code becomes an
                                            // ImServerExcption carrying the server message, which
                                            // is shown by error().
                                            if(code.equals("200")){
                                                return Observable.create(new ObservableOnSubscribe<Void>() {
                                                    @Override
                                                    public void subscribe(ObservableEmitter<Void> e) throws Exception {
                                                        e.onComplete();
                                                    }
                                                });
                                            }else {
                                               return Observable.error(new ImServerExcption(message));
                                            }
                                        }
                                    }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ImRxObserver<Void>() {
                                            @Override
                                            public void next(Void aVoid) {

                                            }

                                            @Override
                                            public void error(String message) {
                                                Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void subscribe(Disposable d) {

                                            }

                                            @Override
                                            public void complete() {
                                                // The conversation is marked ended locally only
                                                // after the server accepts. It is saved and the
                                                // input is hidden, which matches what the
                                                // StopConversationEvent handler does.
                                                super.complete();
                                                //此处同步了一次mConversation
                                                mConversation.isLoseEffect=true;
                                                mConversationDao.save(mConversation);
                                                handLoseEffect(true);
                                            }
                                        });
                                }else if(userType==IMConstant.USER_TYPE_DOCTOR){
                                    // This is the doctor-side version of the same request, with
                                    // the id and type arguments swapped.
                                    mImApi.hangUpChat(System.getProperty("app.base.url", "http://api.example/") + "againCure/hangUpChat/v1",
                                            imUser.imUserId,
                                            "",
                                            mConversation.group_id,
                                            "1",
                                            imUser.token,
                                            "1",
                                            android.os.Build.MODEL,
                                            ImChatFragment.this.getVersionName(mContext),
                                            android.os.Build.VERSION.RELEASE,
                                            imUser.userId
                                    ).flatMap(new Function<ImResponseModel<Void>, ObservableSource<Void>>() {
                                        @Override
                                        public ObservableSource<Void> apply(ImResponseModel<Void> imResponseModel) throws Exception {
                                            String code = imResponseModel.code;
                                            String message = imResponseModel.message;
                                            if(code.equals("200")){
                                                return Observable.create(new ObservableOnSubscribe<Void>() {
                                                    @Override
                                                    public void subscribe(ObservableEmitter<Void> e) throws Exception {
                                                        e.onComplete();
                                                    }
                                                });
                                            }else {
                                                return Observable.error(new ImServerExcption(message));
                                            }
                                        }
                                    }) .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ImRxObserver<Void>() {
                                            @Override
                                            public void next(Void aVoid) {

                                            }

                                            @Override
                                            public void error(String message) {
                                                Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void subscribe(Disposable d) {

                                            }

                                            @Override
                                            public void complete() {
                                                super.complete();
                                                //此处同步了一次mConversation
                                                mConversation.isLoseEffect=true;
                                                mConversationDao.save(mConversation);
                                                handLoseEffect(true);
                                            }
                                        });
                                }
                            }

                            @Override
                            public void onCancel() {
                                alertDialog.dismiss();
                            }
                        });
                        break;

                    case 4:
                        //视频
                        ImListener imListener1 = IM.getInstance().getImListener();
                        if(imListener1!=null){
                            imListener1.startVideoCall(mConversation);
                        }
                        break;
                }
            }

        });

        mInputView = view.findViewById(R.id.input_view);
        // The cursor position of this EditText is used when emoji are inserted, and it is cleared
        // after each sent message.
        mInputEditText = mInputView.getEidtText();
        mInputEditText.requestFocus();
        mInputView.setOnInputViewListener(new OnInputViewListener() {
            @Override
            public void onAdd(boolean selected) {
                //弹出添加更多面板
                if (selected) {
                    // Selecting the add button opens the extra-functions panel (3); deselecting it
                    // returns to the keyboard (1). The emoji and voice buttons below follow the
                    // same pattern.
                    popToUser(3);
                }else {
                    popToUser(1);
                }
            }

            @Override
            public void onEmoji(boolean selected) {
                //弹出emoji面板
                if(selected){
                    popToUser(2);
                }else {
                    popToUser(1);
                }
            }

            @Override
            public void onVoice(boolean selected) {
                //切换语音时收起所有面板
                if(selected){
                    // Voice mode collapses everything (0), because holding to record needs neither
                    // the keyboard nor a panel.
                    popToUser(0);
                }else {
                    popToUser(1);
                }
            }

            @Override
            public void onEdit() {
                //弹出输入法键盘
                popToUser(1);
            }

            @Override
            public void onRecording(boolean canceled, boolean first) {
                // Audio permission is requested with code 100 on every recording callback;
                // onRequestPermissionsResult only shows a toast for the outcome.
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.RECORD_AUDIO);
                ImPermissionUtil.requestPermissions(mContext, 100, permissions);
                // The cancel flag is refreshed as the finger moves, and the tip text and colour
                // switch between the cancel warning and the slide-up hint.
                recordIsCanceled=canceled;
                if(canceled){
                    mTvVoiceTips.setText("手指松开,取消发送");
                    mTvVoiceTips.setBackgroundColor(mContext.getResources().getColor(R.color.colorRed));
                }else {
                    mTvVoiceTips.setText("手指上滑,取消发送");
                    mTvVoiceTips.setBackgroundColor(mContext.getResources().getColor(R.color.colorText));
                }
                // When first is false, recording starts once per press, guarded by isRecording.
                // When it is true, recording stops and the overlay is hidden; recFinish then
                // decides whether to send.
                if(!first){
                    if(voiceManager!=null&&!isRecording){
                        voiceManager.startVoiceRecord(voiceFilePath);
                        isRecording=true;
                    }
                }else {
                    isRecording=false;
                    if(voiceManager!=null){
                        mRlRecord.setVisibility(View.GONE);
                        voiceManager.stopVoiceRecord();
                    }
                }
            }

            @Override
            public void onSend(String content) {
                handTextMessage(content);
            }
        });
        // The first page is read from the database, and group conversations also fetch member
        // avatars.
        getDataFromDb();
        handMemberAvartar();
        // For a conversation that has already ended, the input area is hidden after everything
        // else is set up.
        if(isLoseEffect){
            handLoseEffect(true);
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 100:
                // Only the first result is checked, which is enough for the single RECORD_AUDIO
                // request.
                if(grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                   Toast.makeText(mContext,"录音权限已打开，按住开始语音输入",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext,"请打开录音权限",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    /**
     * 统一切换底部面板
     * @param panelType 0全部收起，1键盘，2emoji面板，3添加更多面板
     */
    private void popToUser(int panelType) {
        //全部收起
       if(panelType==0){
           // Mode 0 hides the keyboard and the panel and resets the input bar's emoji and add
           // buttons.
           hideSoftKb();
           mWrapperLayout.setVisibility(View.GONE);
           mInputView.clearEmojiAddMoreFuncState();
           isAllHide=true;
       }else if(panelType==1){
           // Mode 1 shows the panel area while the keyboard slides up, with adjust-nothing set, so
           // the input bar keeps its position. After 250 ms, resize mode is switched on and the
           // panel area is hidden, and the keyboard takes that space.
           setInputModeNothing();
           mWrapperLayout.setVisibility(View.VISIBLE);
           showSoftKb();
           isAllHide=false;
           Observable.timer(250,TimeUnit.MILLISECONDS)
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Consumer<Long>() {
                       @Override
                       public void accept(Long aLong) throws Exception {
                           setInputModeResize();
                           mWrapperLayout.setVisibility(View.GONE);
                       }
                   });
       }else if(panelType==2){
           setInputModeNothing();
           mWrapperLayout.setVisibility(View.VISIBLE);
           // Modes 2 and 3 show one panel and make the other INVISIBLE rather than GONE, so the
           // panel area keeps its height.
           mAddMoreFunView.setVisibility(View.INVISIBLE);
           mEmojiView.setVisibility(View.VISIBLE);
           hideSoftKb();
           isAllHide=false;
       }else if(panelType==3){
           setInputModeNothing();
           mWrapperLayout.setVisibility(View.VISIBLE);
           mEmojiView.setVisibility(View.INVISIBLE);
           mAddMoreFunView.setVisibility(View.VISIBLE);
           hideSoftKb();
           isAllHide=false;
       }
       // With an empty list this scrolls to position -1.
       mRecyclerView.scrollToPosition(mMessageList.size()-1);
    }

    private void hideSoftKb() {
        mInputManager.hideSoftInputFromWindow(mInputEditText.getWindowToken(), 0);
    }

    private void showSoftKb(){
        mInputEditText.requestFocus();
        // The keyboard is requested 100 ms after focus, once the EditText can take input.
        mInputEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mInputEditText, 0);
            }
        },100);
    }


    /**
     * 设置Activity布局模式
     */
    private void setInputModeNothing() {
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * 设置Activity平滑弹出键盘布局
     */
    private void setInputModeResize() {
        mContext.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 暂存文件消息，然后发送
     */
    private void handFileMessage( List<ImageItem> files,final int msgType,int audioLen) {
        IM.getInstance()
                .createTempFileMessage(mConversation,files,msgType,audioLen,new OnCreateTempFileMsgListener() {
            @Override
            public void onSuccess(List<ImMessage> imMessages) {
                //界面上创建文件消息
                scrollNeedHideAll=false;
                // The temporary messages are shown at once, before any upload finishes, and the
                // input text is cleared.
                mMessageList.addAll(imMessages);
                mImMessageAdapter.notifyDataSetChanged();
                mRecyclerView.smoothScrollToPosition(mMessageList.size()-1);
                mInputEditText.setText("");
                //上传文件到服务器
                for (int i = 0; i < imMessages.size(); i++) {
                    final ImMessage message = imMessages.get(i);
                    // Uploads start at 50 ms intervals in list order, so three images start at 0,
                    // 50 and 100 ms.
                    int delete = i*50;
                    Observable.timer(delete, TimeUnit.MILLISECONDS)
                            .flatMap(new Function<Long, ObservableSource<ImResponseModel<FilePathBean>>>() {
                        @Override
                        public ObservableSource<ImResponseModel<FilePathBean>> apply(Long aLong) throws Exception {
                            // Each file goes out as a multipart field named "uploadFile". The type
                            // code is 1 for images, 2 for voice and 3 for video; any other type
                            // keeps the default 1.
                            File file = new File(message.localFilePath);
                            RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile",file.getName(), requestFile);
                            int fileType=1;
                            switch (msgType){
                                case IMConstant.MESSAGE_TYPE_IMAGE:
                                    fileType=1;
                                    break;

                                case IMConstant.MESSAGE_TYPE_VOICE:
                                    fileType=2;
                                    break;
                                case IMConstant.MESSAGE_TYPE_VEDIO:
                                    fileType=3;
                                    break;
                            }
                            // Reads the user id from IM at upload time.
                            return mImApi.upload(body,IM.getInstance().getImUser().imUserId,fileType);
                        }
                    }).flatMap(new Function<ImResponseModel<FilePathBean>, ObservableSource<FilePathBean>>() {
                        @Override
                        public ObservableSource<FilePathBean> apply(ImResponseModel<FilePathBean> fileUploadBeanImResponseModel) throws Exception {
                            final FilePathBean data = fileUploadBeanImResponseModel.data;
                            String code = fileUploadBeanImResponseModel.code;
                            String message = fileUploadBeanImResponseModel.message;
                            // A "200" response emits the file data if it is present and then
                            // completes; any other code becomes an error carrying the server
                            // message.
                            if(code.equals("200")){
                                return Observable.create(new ObservableOnSubscribe<FilePathBean>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<FilePathBean> e) throws Exception {
                                        if(data!=null)e.onNext(data);
                                        e.onComplete();
                                    }
                                });
                            }else {
                                return Observable.error(new ImServerExcption(message));
                            }
                        }
                    })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ImRxObserver<FilePathBean>() {
                                @Override
                                public void next(FilePathBean file) {
                                    String filePath = file.filePath;
                                    if (file == null||TextUtils.isEmpty(filePath))return;
                                    if(msgType==IMConstant.MESSAGE_TYPE_IMAGE||msgType==IMConstant.MESSAGE_TYPE_VOICE||msgType==IMConstant.MESSAGE_TYPE_VEDIO) {
                                        // The server path replaces the message content, so the
                                        // sent message refers to the uploaded file.
                                        message.content=filePath;
                                        //处理图片缩略图
                                        if(msgType==IMConstant.MESSAGE_TYPE_IMAGE){
                                            String FULL_IMG="";
                                            String THUMB_IMG="";
                                            // The thumbnail name is built by adding "_icon" before
                                            // the extension. "dir/pic.jpg" becomes
                                            // "dir/pic_icon.jpg" behind the file-address prefix. A
                                            // path with no dot gets no thumbnail.
                                            String[] strings = filePath.split("\\.");
                                            if(strings!=null&&strings.length>=2){
                                                FULL_IMG = strings[strings.length - 2] + "_icon" ;
                                                THUMB_IMG = strings[strings.length - 1];
                                            }

                                            if(!TextUtils.isEmpty(FULL_IMG)&&!TextUtils.isEmpty(THUMB_IMG)){
                                                message.thumbnail=ImUtils.fileAddress("http://media.example/")+FULL_IMG+"."+THUMB_IMG;
                                            }
                                        }
                                    }

                                    // The send result only refreshes the matching row. The IM
                                    // layer keeps the message's send state, and this code does not
                                    // set it.
                                    IM.getInstance().sendFileMessage(message, mConversation,new OnImSendMessageListener() {
                                        @Override
                                        public void onStart() {
                                        }
                                        @Override
                                        public void onUnConnected(ImMessage imMessage) {
                                            if(imMessage==null)return;
                                            //会话界面刷新状态
                                            for (int i = 0; i < mMessageList.size(); i++) {
                                                ImMessage message1 = mMessageList.get(i);
                                                String id = imMessage.id;
                                                if (id.equals(message1.id)) {
                                                    mImMessageAdapter.notifyItemChanged(i);
                                                    mRecyclerView.smoothScrollToPosition(mMessageList.size() - 1);
                                                }
                                            }

                                            // The toast depends on the network: with network
                                            // available it blames the chat server, without network
                                            // it asks the user to check the network settings.
                                            if (ImUtils.isNetAvaliable(mContext)) {
                                                Toast.makeText(mContext, "聊天服务器连接失败,请稍后重新发送", Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext, "网络不可用,请检查网络设置", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onSuccess(ImMessage imMessage) {
                                            if(imMessage==null)return;
                                            //会话界面刷新状态
                                            for (int i = 0; i < mMessageList.size(); i++) {
                                                ImMessage message1 = mMessageList.get(i);
                                                String id = imMessage.id;
                                                if (id.equals(message1.id)) {
                                                    mImMessageAdapter.notifyItemChanged(i);
                                                    mRecyclerView.smoothScrollToPosition(mMessageList.size() - 1);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Exception frame) {
                                            Toast.makeText(mContext, "" + frame.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void error(String errorMessage) {
                                    Toast.makeText(mContext, "" + errorMessage, Toast.LENGTH_SHORT).show();
                                    if(message==null)return;
                                    //说明发送失败了，需要更新ui
                                    message.sendState=IMConstant.MESSAGE_SEND_STATE_SENDED_FAILED;
                                    long createTime = org.joda.time.DateTime.now().getMillis();
                                    message.createTime=createTime;
                                    for (int i = 0; i < mMessageList.size(); i++) {
                                        ImMessage message1 = mMessageList.get(i);
                                        String id = message.id;
                                        if (id.equals(message1.id)) {
                                            mImMessageAdapter.notifyItemChanged(i);
                                            mRecyclerView.smoothScrollToPosition(mMessageList.size() - 1);
                                        }
                                    }
                                    mConversation.createTime=createTime;
                                    mMessageDao.save(message);
                                    mConversationDao.save(mConversation);
                                }

                                @Override
                                public void subscribe(Disposable d) {

                                }
                            });
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 暂存文本消息，然后发送
     */
    private void handTextMessage(String content) {
        // Empty text is refused with a toast and never reaches the IM layer.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "不能发送空白文字", Toast.LENGTH_SHORT).show();
            return;
        }
        // The message is appended only from the callbacks, so the row appears after IM has created
        // it. On onUnConnected the message is still shown and the input is cleared.
        IM.getInstance().sendTextMessage(mConversation, content, new OnImSendMessageListener() {
            @Override
            public void onStart() {

            }
            @Override
            public void onUnConnected(ImMessage message) {
                scrollNeedHideAll=false;
                mMessageList.add(message);
                mImMessageAdapter.notifyDataSetChanged();
                mRecyclerView.smoothScrollToPosition(mMessageList.size()-1);
                mInputEditText.setText("");
                if(ImUtils.isNetAvaliable(mContext)){
                    Toast.makeText(mContext, "聊天服务器连接失败,请稍后重新发送", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext, "网络不可用,请检查网络设置", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onSuccess(ImMessage message) {
                scrollNeedHideAll=false;
                mMessageList.add(message);
                mImMessageAdapter.notifyDataSetChanged();
                mRecyclerView.smoothScrollToPosition(mMessageList.size()-1);
                mInputEditText.setText("");
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(mContext, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 从本地分页获取聊天消息
     */
    private void getDataFromDb() {
        // The read runs on the computation scheduler. It also resets the unread count through
        // clearUnRead, which calls the DAO off the main thread.
        Observable.just(mCurrentPage)
                .subscribeOn(Schedulers.computation())
                .map(new Function<Integer, List<ImMessage>>() {
                    @Override
                    public List<ImMessage> apply(Integer integer) throws Exception {
                        clearUnRead();
                        // The page index is read from the field rather than from the emitted
                        // value. After several older pages have been loaded, a refresh event
                        // fetches that later page and appends it at the end without clearing.
                        return mMessageDao.getByPage(mConversation.id, mCurrentPage*20);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ImMessage>>() {
                    @Override
                    public void accept(List<ImMessage> messageList) throws Exception {
                        // An empty first read asks the server for history. The result comes back
                        // later as a ReciveHistoryMsgEvent, which calls this method again.
                        if (messageList.size() == 0) {//本地没有数据,请求历史数据
                            getHistoryMessage(mConversation);
                        } else {//本地有数据,显示到界面上
                            // The page is reversed into older-to-newer order, and fewer than 20
                            // rows means there is nothing older to load.
                            Collections.reverse(messageList);
                            if(messageList.size()<20)canLoadMore=false;
                            if (mCurrentPage == 0) mMessageList.clear();
                            for (ImMessage message : messageList) {
                                int msgType = message.msgType;
                                switch (msgType){
                                    // The same message types 6 to 9 that onEvent drops for live
                                    // messages are skipped here.
                                    case 9:
                                    case 8:
                                    case 7:
                                    case 6:
                                        continue;
                                }
                                mMessageList.add(message);
                            }
                            mImMessageAdapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(mMessageList.size() - 1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(mContext, ""+throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void clearUnRead() {
        // Opening or refreshing the chat resets the unread count to 0 and saves the conversation.
        mConversation.msgCount=0;
        mConversationDao.save(mConversation);
    }

    /**
     * 从服务器获取加载界面历史消息
     */
    private void getHistoryMessage(ImConversation conversation) {
        // The hasLoadingHistory flag limits the history request to once per conversation object.
        // It is set even when the id is empty or the chat type matches neither case, so such
        // conversations are never asked for again.
        if(conversation==null||conversation.hasLoadingHistory)return;
        int chatType = conversation.chatType;
        switch (chatType){
            // Group history is requested by group id in the second argument, and private history
            // by peer id in the first.
            case IMConstant.CONVERSATION_TYPE_GROUP:
                if(!TextUtils.isEmpty(conversation.group_id)){
                    String id = conversation.group_id;
                    IM.getInstance().getHistoryMsg(null,id);
                }
                break;
            case IMConstant.CONVERSATION_TYPE_PRIVATE:
                if(!TextUtils.isEmpty(conversation.to)){
                    String id = conversation.to;
                    IM.getInstance().getHistoryMsg(id,null);
                }
                break;
        }
        conversation.hasLoadingHistory=true;
    }

    /**
     * Returns the app's version name for the request headers, or an empty string if the package
     * cannot be found.
     */
    private String getVersionName(Context context) {
        //获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        String versionName="";
        try {
            versionName+= packageManager.getPackageInfo(context.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取群成员头像
     */
    private void handMemberAvartar() {
        if (mConversation == null) return;
        final ImUser imUser = IM.getInstance().getImUser();
        if (imUser == null) return;
        // Only group conversations load member avatars; the request is skipped when the group id
        // is empty.
        if (mConversation.chatType == IMConstant.CONVERSATION_TYPE_GROUP) {
            if(TextUtils.isEmpty(mConversation.group_id))return;
            String platCode="1";
            String sys="2";
            mImApi.groupMember(System.getProperty("app.base.url", "http://api.example/") + "rongYun/groupMember",
                    platCode,
                    mConversation.group_id,
                    imUser.token,
                    sys,
                    android.os.Build.MODEL,
                    ImChatFragment.this.getVersionName(mContext),
                    android.os.Build.VERSION.RELEASE,
                    imUser.userId
                    ).flatMap(new Function<ImResponseModel<ImGroupMemberBean>, ObservableSource<ImGroupMemberBean>>() {
                        @Override
                        public ObservableSource<ImGroupMemberBean> apply(ImResponseModel<ImGroupMemberBean> imGroupMemberBeanImResponseModel) throws Exception {
                            String code = imGroupMemberBeanImResponseModel.code;
                            String message1 = imGroupMemberBeanImResponseModel.message;
                            final ImGroupMemberBean data = imGroupMemberBeanImResponseModel.data;
                            if(code.equals("200")){
                                return Observable.create(new ObservableOnSubscribe<ImGroupMemberBean>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<ImGroupMemberBean> e) throws Exception {
                                        if(data!=null){
                                            e.onNext(data);
                                        }
                                        e.onComplete();
                                    }
                                });
                            }else {
                                return Observable.error(new ImServerExcption(message1));
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImRxObserver<ImGroupMemberBean>() {
                        @Override
                        public void next(ImGroupMemberBean imGroupMemberBean) {
                            // Doctors come first, then users, so doctor avatars get the first of
                            // the nine slots.
                            List<ImDoctorUserBean> lists = new ArrayList<>();
                            if(imGroupMemberBean.doctorList!=null)lists.addAll(imGroupMemberBean.doctorList);
                            if(imGroupMemberBean.userList!=null)lists.addAll(imGroupMemberBean.userList);
                            if (lists.size() == 0) return;

                            //最多取9个头像，逗号拼接
                            StringBuffer avatarStrings = new StringBuffer();
                            int i=0;
                            for (ImDoctorUserBean userBean : lists) {
                                String thumbnailIcon = userBean.thumbnailIcon;
                                if(TextUtils.isEmpty(thumbnailIcon))continue;
                                // Members without a thumbnail are skipped, and at most nine are
                                // taken. The loop goes on but appends nothing once the count
                                // reaches nine.
                                if(i>=9)continue;
                                avatarStrings.append(thumbnailIcon);
                                avatarStrings.append(",");
                                i++;
                            }

                            try {
                                String s = avatarStrings.toString();
                                if(TextUtils.isEmpty(s))return;
                                if(s.length()<=1)return;
                                // The trailing comma is removed before saving, so "a,b,c," becomes
                                // "a,b,c" and is stored as the group's member avatars through IM.
                                String substring = avatarStrings.substring(0, avatarStrings.length() - 1);
                                IM.getInstance().changeConversationMemberAvatars(mConversation.group_id,substring);
                            }catch (Exception e){

                            }
                        }

                        @Override
                        public void error(String message) {

                        }

                        @Override
                        public void subscribe(Disposable d) {

                        }
                    });
        }
    }

}
