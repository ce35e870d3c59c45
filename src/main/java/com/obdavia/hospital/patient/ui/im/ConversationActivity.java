/*
 * A chat screen on top of RongIM. It reads the target id, title and chat kind from the Intent's
 * data Uri, registers the cached logged-in user with RongIM, then asks the server for the target
 * to decide whether it is a doctor. Two EventBus handlers do the rest: each ImSendEvent is copied
 * to the server as a message record, with image and voice files uploaded first and their URL sent
 * as content, and each portrait click fetches that user and opens a profile screen. Every request
 * subscription is added to mCompositeDisposable, and the EventBus registration made in onCreate is
 * removed in onDestroy.
 */
package com.obdavia.hospital.patient.ui.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ConversationPortraitClickEvent;
import com.obdavia.hospital.patient.bean.ConversationUserBean;
import com.obdavia.hospital.patient.bean.ImSendEvent;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.doctor.DoctorHomePageActivity;
import com.obdavia.hospital.patient.ui.me.UserProfileActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.bean.ImageUploadBean;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.TitleBar;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConversationActivity extends BaseActivity {
    private TitleBar titleBar;
    /**
     * Read from the targetId query parameter of the launch Uri. It is passed to getUserByImUserId,
     * and in group chats it is handed to GroupMemberActivity as groupId.
     */
    private String targetId;//对面的id

    /**
     * Set to true by loadTargetUser and never set back to false. A record sent before that lookup
     * answers, or after it fails, carries targetPersonRole "1".
     */
    private boolean isTargetDoctor;//如果对面是不是医生 默认不是
    /**
     * True only when the Uri path contains "group". onOption checks it.
     */
    private boolean isGroupChat;//是否是群聊

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        // Events reach this screen only after this registration.
        EventBus.getDefault().register(this);

        // The display name falls back to mobile when trueName is empty. An empty thumbnailIcon is
        // parsed from "" into an empty Uri rather than left as null.
        if (RongIM.getInstance() != null) {
            User user = mCacheUtils.getModel(User.class);
            if (user != null) {
                RongIM.getInstance().
                        setCurrentUserInfo(new UserInfo(user.imUserId,
                                TextUtils.isEmpty(user.trueName) ? user.mobile : user.trueName,
                                //没有头像时传空字符串
                                Uri.parse(TextUtils.isEmpty(user.thumbnailIcon) ?
                                        "" :
                                        user.thumbnailIcon)));
            }
        }

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(this);
        Intent intent = getIntent();
        Uri data = intent.getData();
        // Both values come from query parameters of the data Uri; the Uri path only decides the
        // chat kind below.
        targetId = data.getQueryParameter("targetId");
        String title = data.getQueryParameter("title");
        titleBar.setTitle(title);
        String path = data.getPath();
        // The checks run in order, so a path containing "group" marks a group chat even if it also
        // contains "private". Private and discussion chats pass 0 to setOptionIcon, while group
        // chats keep the icon that onOption relies on. Any other path changes nothing, and
        // isGroupChat stays false.
        if (path.contains("group")) {
            //是群聊
            isGroupChat = true;
        } else if (path.contains("private")) {

            titleBar.setOptionIcon(0);
        } else if (path.contains("discussion")) {
            titleBar.setOptionIcon(0);
        }
        // This runs for every chat kind, so in a group chat the lookup is made with the group's
        // id.
        loadTargetUser();
    }

    /**
     * 获取对面用户的信息
     */
    private void loadTargetUser() {
        api.getUserByImUserId(targetId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void subscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void next(Object o) {
                        // The emitted item is cast to User.
                        onTargetUserLoaded((User) o);
                    }

                    private void onTargetUserLoaded(User o) {
                        LogUtils.log(o.toString());
                        // Any emitted item sets the flag without its fields being checked. The
                        // error callback is empty, so a failed lookup leaves the flag as it was.
                        isTargetDoctor = true;//如果成功获取到用户数据 对面肯定是医生
                    }

                    @Override
                    public void error(String s) {

                    }

                    @Override
                    public void complete() {
                        super.complete();
                    }
                });
    }

    @Subscribe
    public void onEvent(ImSendEvent event) {
        // Runs for each ImSendEvent posted while this activity is registered.
        sendImMessageRecord(event);
    }

    /**
     * 点击头像
     */
    @Subscribe
    public void onEvent(ConversationPortraitClickEvent clickEvent) {
        // The user is looked up by the clicked portrait's IM id, and the returned userType chooses
        // the profile screen.
        api.getConversationUser(clickEvent.getImUserId()).compose(mRxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void next(Object o) {
                openPortraitProfile((ConversationUserBean) o);
            }

            private void openPortraitProfile(ConversationUserBean data) {
                String userType = data.userType;
                // userType "1" sends the whole userData as a Serializable under "bean" to
                // UserProfileActivity. userType "2" passes seven string fields to
                // DoctorHomePageActivity. An empty userType, or any other value, opens nothing.
                if (!TextUtils.isEmpty(userType)) {
                    ConversationUserBean.UserDataBean userData = data.userData;
                    Bundle bundle = new Bundle();
                    if (userType.equals("1")) {
                        //用户
                        bundle.putSerializable("bean", userData);
                        go(UserProfileActivity.class, bundle);

                    } else if (userType.equals("2")) {
                        //医生
                        bundle.putString("doctorId",userData.doctorId);
                        bundle.putString("imUserId", userData.imUserId);
                        bundle.putString("trueName", userData.trueName);
                        bundle.putString("departmentsName", userData.departmentsName);
                        bundle.putString("positionaltitlesName", userData.positionaltitlesName);
                        bundle.putString("thumbnailIcon", userData.thumbnailIcon);
                        bundle.putString("hospital", userData.hospital);
                        launch(DoctorHomePageActivity.class, bundle);
                    }
                }
            }

            @Override
            public void error(String s) {
                // Failures are shown to the user here, unlike the empty error callbacks of the
                // record requests.
                toast(s);
            }
        });
    }

    /**
     * 发送一条消息记录
     */
    private void sendImMessageRecord(ImSendEvent imSendEvent) {
        // A null event is ignored. Any other event is reported only if its content is text,
        // location, image or voice.
        if (imSendEvent != null) {
            User user = mCacheUtils.getModel(User.class);
            Message message = imSendEvent.getMessage();
            // Despite its name, this variable holds the message's target id, the chat partner,
            // which is sent as targetPerson.
            String senderUserId = message.getTargetId();
            Map<String, Object> params = new HashMap<>();
            // The "" + prefix turns the id into a string. originatorRole is always "2";
            // targetPersonRole is "2" when isTargetDoctor is true and "1" otherwise.
            params.put("originator", "" + user.imUserId);
            params.put("targetPerson", senderUserId);
            params.put("originatorRole", "2");
            params.put("targetPersonRole", isTargetDoctor ? "2" : "1");
            MessageContent messageContent = message.getContent();
            // If encoding throws, content stays "" and an empty text record is still sent.
            String content = "";
            if (messageContent instanceof TextMessage) {
                //发送的是文字信息
                TextMessage textMessage = (TextMessage) messageContent;
                // Type codes used in this method: "1" text, "2" location, "3" image, "4" voice.
                params.put("type", "1");
                try {
                    // URLEncoder turns a space into "+" and each non-ASCII character into its
                    // UTF-8 bytes as %XX escapes, so "hi there" becomes "hi+there".
                    content = URLEncoder.encode(textMessage.getContent(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                params.put("content", "" + content);
                api.addImMessageRecord(params)
                        .compose(mRxHelper.apply())
                        .subscribe(new RxObserver() {
                            @Override
                            public void subscribe(Disposable disposable) {
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void next(Object o) {
                                onTextMessageSent((Void) o);
                            }

                            private void onTextMessageSent(Void o) {
                                //上传成功后不做处理
                            }

                            @Override
                            public void error(String s) {

                            }

                            @Override
                            public void complete() {
                                super.complete();
                            }
                        });
            } else if (messageContent instanceof LocationMessage) {
                //发送的是地理信息
                LocationMessage locationMessage = (LocationMessage) messageContent;
                // Location records carry no content field; the coordinates go as strings under
                // longitude and latitude.
                params.put("type", "2");
                params.put("longitude", "" + locationMessage.getLng());
                params.put("latitude", "" + locationMessage.getLat());
                api.addImMessageRecord(params)
                        .compose(mRxHelper.apply())
                        .subscribe(new RxObserver() {
                            @Override
                            public void subscribe(Disposable disposable) {
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void next(Object o) {
                                //上传成功后不做处理
                            }

                            @Override
                            public void error(String s) {

                            }
                        });
            } else if (messageContent instanceof ImageMessage) {
                //发送的是一个图片
                if (imSendEvent.getMessage().getSentStatus() != null) {
                    //发送图片比较复杂 需要先上传图片 然后 在发送这个Message
                    ImageMessage imageMessage = (ImageMessage) messageContent;
                    // This branch runs only when the message's sent status is non-null. new
                    // File(URI) accepts only a file: URI and throws IllegalArgumentException for
                    // other schemes.
                    Uri uri = imageMessage.getLocalUri();
                    // The upload is tagged with the cached user's userId as sessionId and "chat"
                    // as feature.
                    Map<String, Object> bodyParams = new HashMap<>();
                    bodyParams.put("sessionId", user.userId);
                    bodyParams.put("feature", "chat");
                    try {
                        // A URISyntaxException is caught and logged, and then neither the upload
                        // nor the record request is made.
                        File file = new File(new URI(uri.toString()));
                        if (file != null) {
                            Map<String, RequestBody> formParams = new LinkedHashMap<>();
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            // The map key carries the file name inside the part name; for a.jpg
                            // the key is file";fileName="a.jpg.
                            formParams.put("file\";fileName=\"" + file.getName(), fileBody);
                            // flatMap makes the record request run only after the upload answers.
                            // A code other than "200" turns the chain into an error, so no record
                            // is sent.
                            api.uploadFiles(bodyParams, formParams)
                                    .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<Void>>>() {
                                        @Override
                                        public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) {
                                            if (!listResponseModel.code.equals("200")) {
                                                return Observable.error(new Exception("上传图片出错,请稍候再试"));
                                            }
                                            List<ImageUploadBean> list = listResponseModel.data;
                                            // Only the first uploaded item's accessUrl is used.
                                            String accessUrl = list.get(0).accessUrl;
                                            // The same params map built above is filled in here,
                                            // inside the chain, once the upload has returned.
                                            params.put("type", "3");
                                            params.put("content", "" + accessUrl);
                                            //再发出去一条带着这图片的消息
                                            return api.addImMessageRecord(params);
                                        }
                                    })
                                    .compose(mRxHelper.apply())
                                    .subscribe(new RxObserver() {
                                        @Override
                                        public void subscribe(Disposable disposable) {
                                            mCompositeDisposable.add(disposable);
                                        }

                                        @Override
                                        public void next(Object o) {
                                            onImageMessageSent((Void) o);
                                        }

                                        private void onImageMessageSent(Void o) {
                                            //上传成功后不做处理
                                        }

                                        @Override
                                        public void error(String s) {

                                        }

                                        @Override
                                        public void complete() {
                                            super.complete();
                                        }
                                    });
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            } else if (messageContent instanceof VoiceMessage) {
                //语音和图片一样 先上传文件 再发送url
                VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                // Voice follows the image path with type "4", but it has no sent-status check.
                Map<String, Object> bodyParams = new HashMap<>();
                bodyParams.put("sessionId", user.userId);
                bodyParams.put("feature", "chat");
                Uri uri = voiceMessage.getUri();
                try {
                    // As with images, a failed URI parse is only logged.
                    File file = new File(new URI(uri.toString()));
                    if (file != null) {
                        Map<String, RequestBody> formParams = new LinkedHashMap<>();
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        formParams.put("file\";fileName=\"" + file.getName(), fileBody);
                        api.uploadFiles(bodyParams, formParams)
                                .flatMap(new Function<ResponseModel<List<ImageUploadBean>>, ObservableSource<ResponseModel<Void>>>() {
                                    @Override
                                    public ObservableSource<ResponseModel<Void>> apply(ResponseModel<List<ImageUploadBean>> listResponseModel) {
                                        // A non-"200" upload ends the chain with an error, and the
                                        // empty error callback drops it silently.
                                        if (!listResponseModel.code.equals("200")) {
                                            return Observable.error(new Exception("上传图片出错,请稍候再试"));
                                        }
                                        List<ImageUploadBean> list = listResponseModel.data;
                                        String accessUrl = list.get(0).accessUrl;
                                        // The uploaded file's URL becomes the record's content.
                                        params.put("type", "4");
                                        params.put("content", "" + accessUrl);
                                        //再发出去一条带着这语音的消息
                                        return api.addImMessageRecord(params);
                                    }
                                })
                                .compose(mRxHelper.apply())
                                .subscribe(new RxObserver() {
                                    @Override
                                    public void subscribe(Disposable disposable) {
                                        mCompositeDisposable.add(disposable);
                                    }

                                    @Override
                                    public void next(Object o) {
                                        onVoiceMessageSent((Void) o);
                                    }

                                    private void onVoiceMessageSent(Void o) {
                                        //上传成功后不做处理
                                    }

                                    @Override
                                    public void error(String s) {

                                    }
                                });
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    @Override
    public int getLayoutId() {
        // Reports no layout id; onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    public void onOption() {
        super.onOption();
        // The option action does something here only in group chats, where it opens the member
        // list for targetId.
        if (isGroupChat) {
            //如果是群聊 是显示所有成员
            Bundle bundle = new Bundle();
            bundle.putString("groupId", targetId);
            go(GroupMemberActivity.class, bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes this step harmless when this activity is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
