/*
 * Opens one conversation passed in the intent extras, hosts an ImChatFragment for the message
 * view, and runs background checks on whether the chat may continue. onCreate reads the
 * conversation and marks it as current on the IM singleton; onDestroy clears that mark. Group
 * chats show the option button and may check an order for a group whose id ends in "_eGroup".
 * Private chats load the other user's profile and, when that user is a doctor, check the order
 * with that doctor. Each check runs on the io scheduler, delivers on the main thread, saves
 * isLoseEffect to the conversation store and passes it to the fragment through handLoseEffect.
 */
package com.melvarex.im.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melvarex.im.BaseImActivity;
import com.melvarex.im.IM;
import com.melvarex.im.IMConstant;
import com.melvarex.im.R;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.bean.ImResponseModel;
import com.melvarex.im.bean.ImUser;
import com.melvarex.im.bean.IsPassBean;
import com.melvarex.im.bean.UserInfoBean;
import com.melvarex.im.db.IMDb;
import com.melvarex.im.listener.ImListener;
import com.melvarex.im.utils.ImRxObserver;
import com.melvarex.im.utils.ImServerExcption;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ImChatActivity extends BaseImActivity {
    /**
     * Extras key under which the caller puts a serializable ImConversation; the same object is
     * handed to the fragment under the key "bean".
     */
    public static final String BUNDLE_CONVERSATION = "BUNDLE_CONVERSATION";
    private ImChatFragment imChatFragment;
    /**
     * The conversation on screen; the network callbacks change its fields and save it back through
     * the conversation DAO, so the stored row follows what this screen learns.
     */
    private ImConversation mImConversation;
    private RelativeLayout mRlBack;
    private RelativeLayout mRlOption;
    private TextView mTvTitle;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mRlOption = (RelativeLayout) findViewById(R.id.rl_option);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
        // The option button is made visible only for group chats; a click forwards the current
        // conversation to the host app's listener, and nothing happens when no listener is
        // registered.
        mRlOption.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ImListener imListener = IM.getInstance().getImListener();
                if (imListener != null) {
                    imListener.onGroupOptionClick(mImConversation);
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mImConversation = (ImConversation) bundle.getSerializable(BUNDLE_CONVERSATION);
        }
        // The fragment is created before the conversation is checked, and both branches below
        // reach the transaction that attaches it.
        imChatFragment = new ImChatFragment();
        if (mImConversation != null) {
            String currentConversationId = mImConversation.id;
            // The mark holds only while this activity lives, since onDestroy resets it to null.
            IM.getInstance().setCurrentConversationId(currentConversationId);

            String title = mImConversation.otherName;
            if (!TextUtils.isEmpty(title)) {
                // With an empty otherName the layout's default title stays; for private chats the
                // fetched nick may replace it later.
                mTvTitle.setText(title + "");
            }

            Bundle args = new Bundle();
            args.putSerializable("bean", mImConversation);
            imChatFragment.setArguments(args);

            // A chat type that is neither group nor private leaves the option button as laid out
            // and starts no network check.
            int chatType = mImConversation.chatType;
            if (chatType == IMConstant.CONVERSATION_TYPE_GROUP) {
                //在群聊的情况下，要显示群选项;
                mRlOption.setVisibility(View.VISIBLE);
                //但是如果是医生群增，那么需要进一步查询是否可以继续群聊(在聊天室进行是否可用聊天的判断)
                checkIsAvalibleChatInExpertGroup();
            } else if (chatType == IMConstant.CONVERSATION_TYPE_PRIVATE) {
                mRlOption.setVisibility(View.GONE);
                //获取聊天对象的信息
                getPrivateChatTargetUserInfo();
            }
        } else {
            ImChatActivity.this.finish();
        }

        //加载fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl, imChatFragment);
        fragmentTransaction.commit();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        IM.getInstance().setCurrentConversationId(null);
    }

    /**
     * Runs the expert group check for patients only. It returns early when group_id is empty or
     * lacks the "_eGroup" suffix, when no user is logged in, or when the user is not a patient.
     * For example, "42_eGroup" with a patient user sends the request, while "42" sends nothing.
     */
    private void checkIsAvalibleChatInExpertGroup() {
        final String currentConversationId = mImConversation.group_id;
        if (TextUtils.isEmpty(currentConversationId) || !currentConversationId.endsWith("_eGroup")) return;
        ImUser imUser = IM.getInstance().getImUser();
        if (imUser == null) return;
        int userType = imUser.userType;
        if (userType == IMConstant.USER_TYPE_PATIENT) {//只在患者端访问;
            // The base address comes from the app.base.url system property, with a fixed default,
            // and the path is appended. The request also sends the group id, token, the constant
            // "2", device model, app version name, OS release and user id.
            mImApi.checkOnlineCureOrderForGroup(System.getProperty("app.base.url", "https://api.example/") + "againCure/checkOnlineCureOrderForGroup/v1", currentConversationId, imUser.token, "2", android.os.Build.MODEL, getVersionName(this), Build.VERSION.RELEASE, imUser.userId)
                    .flatMap(new Function<ImResponseModel<IsPassBean>, ObservableSource<IsPassBean>>() {
                        @Override public ObservableSource<IsPassBean> apply(ImResponseModel<IsPassBean> model) throws Exception {
                            String code = model.code;
                            String message = model.message;
                            final IsPassBean data = model.data;
                            if (code.equals("200")) {
                                return Observable.create(new ObservableOnSubscribe<IsPassBean>() {
                                    @Override public void subscribe(ObservableEmitter<IsPassBean> e) throws Exception {
                                        if (data != null) {
                                            e.onNext(data);
                                        }
                                        e.onComplete();
                                    }
                                });
                            }
                            return Observable.error(new ImServerExcption(message));
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImRxObserver<IsPassBean>() {
                @Override public void next(IsPassBean bean) {
                    // isPass "1" marks the conversation as lost effect and shows a purchase
                    // prompt. Any other non-empty value clears the mark and shows the server's
                    // toastMsg. An empty value changes nothing. Both branches save the
                    // conversation before telling the fragment.
                    String isPass = bean.isPass; //	是否能聊天(1 否 2 是)
                    if (!TextUtils.isEmpty(isPass)) {
                        if (isPass.equals("1")) {
                            Toast.makeText(ImChatActivity.this, "您未付款或者您支付的订单已经超过48小时，请前往医生主页进行购买", Toast.LENGTH_SHORT).show();
                            mImConversation.isLoseEffect = true;
                            IMDb.getInstance(ImChatActivity.this).getConversationDao().save(mImConversation);
                            if (imChatFragment != null) imChatFragment.handLoseEffect(true);
                        } else {
                            mImConversation.isLoseEffect = false;
                            IMDb.getInstance(ImChatActivity.this).getConversationDao().save(mImConversation);
                            // Appending "" turns a null toastMsg into the text "null" instead of
                            // passing null to the toast.
                            Toast.makeText(ImChatActivity.this, bean.toastMsg + "", Toast.LENGTH_SHORT).show();
                            if (imChatFragment != null) imChatFragment.handLoseEffect(false);
                        }
                    }
                }

                @Override public void error(String error) {
                    // Failures, including non-200 codes, appear as a short toast and leave the
                    // conversation unchanged.
                    Toast.makeText(ImChatActivity.this, error + "", Toast.LENGTH_SHORT).show();
                }

                @Override public void subscribe(Disposable d) {

                }
            });
        }
        return;
    }

    /**
     * Fetches the other party's profile in a private chat for any logged-in user who is not a
     * doctor. It returns early when no user is logged in or the target id is empty.
     */
    private void getPrivateChatTargetUserInfo() {
        ImUser imUser = IM.getInstance().getImUser();
        if (imUser == null) return;
        int userType = imUser.userType;
        if (userType == IMConstant.USER_TYPE_DOCTOR) {//医生端不访问;
            return;
        }

        final String otherId = mImConversation.to;//目标的id;
        if (TextUtils.isEmpty(otherId)) return;
        // The envelope is handled as in the group check: code "200" emits the data if present, and
        // any other code errors with the server message.
        mImApi.userInfo(otherId).flatMap(new Function<ImResponseModel<UserInfoBean>, ObservableSource<UserInfoBean>>() {
            @Override public ObservableSource<UserInfoBean> apply(ImResponseModel<UserInfoBean> model) throws Exception {
                String code = model.code;
                String message = model.message;
                final UserInfoBean data = model.data;
                if (!code.equals("200")) {
                    return Observable.error(new ImServerExcption(message));
                }
                return Observable.create(new ObservableOnSubscribe<UserInfoBean>() {
                    @Override public void subscribe(ObservableEmitter<UserInfoBean> e) throws Exception {
                        if (data != null) {
                            e.onNext(data);
                        }
                        e.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImRxObserver<UserInfoBean>() {
            // A non-empty nick updates the title and otherName, and a non-empty avatar updates
            // otherAvatar. userType "1" records a doctor and starts the order check, "2" records a
            // patient, and any other value is ignored. The save below runs even if no field
            // changed.
            @Override public void next(UserInfoBean bean) {
                String nick = bean.nick;
                String avatar = bean.avatar;
                String userType = bean.userType;//	用户类型(1 医生 2 患者)
                if (!TextUtils.isEmpty(nick)) {
                    mTvTitle.setText(nick);
                    mImConversation.otherName = nick;
                }
                if (!TextUtils.isEmpty(avatar)) {
                    mImConversation.otherAvatar = avatar;
                }
                if (!TextUtils.isEmpty(userType)) {
                    if (userType.equals("1")) {
                        mImConversation.otherUserType = IMConstant.USER_TYPE_DOCTOR;
                        // The doctor check is asynchronous, so the save below happens before its
                        // result, and that result saves the conversation again.
                        checkIsAvalibleChatWithDoctor(mImConversation);
                    } else if (userType.equals("2")) {
                        mImConversation.otherUserType = IMConstant.USER_TYPE_PATIENT;
                    }
                }

                IMDb.getInstance(ImChatActivity.this).getConversationDao().save(mImConversation);
            }

            @Override public void error(String error) {
                Toast.makeText(ImChatActivity.this, error + "", Toast.LENGTH_SHORT).show();
            }

            @Override public void subscribe(Disposable d) {

            }
        });
    }

    /**
     * Checks whether a private chat with a doctor may continue. It does nothing when the
     * conversation is already marked lost effect, for group chats, when no user is logged in, or
     * when the current user is a doctor. An empty target id shows a toast instead of sending the
     * request.
     */
    private void checkIsAvalibleChatWithDoctor(ImConversation conversation) {
        /*失效的情况下，不必再去检测订单是否可用*/
        if (conversation.isLoseEffect) return;
        if (conversation == null) return;
        int chatType = conversation.chatType;
        if (chatType == IMConstant.CONVERSATION_TYPE_GROUP) return;//群聊不用检测
        final String otherId = conversation.to;//目标的id;
        if (TextUtils.isEmpty(otherId)) {
            Toast.makeText(ImChatActivity.this, "医生账号异常", Toast.LENGTH_SHORT).show();
            return;
        }
        ImUser imUser = IM.getInstance().getImUser();
        if (imUser == null) return;
        int userType = imUser.userType;
        if (userType == IMConstant.USER_TYPE_DOCTOR) {//医生端不访问;
            return;
        }
        // The request has the same shape as the group check, but the doctor's id replaces the
        // group id, and the user id is sent both after it and last.
        mImApi.checkOnlineCureOrder(System.getProperty("app.base.url", "https://api.example/") + "againCure/checkOnlineCureOrder/v1", otherId,
                imUser.userId, imUser.token, "2", android.os.Build.MODEL, getVersionName(ImChatActivity.this), Build.VERSION.RELEASE, imUser.userId)
                .flatMap(new Function<ImResponseModel<IsPassBean>, ObservableSource<IsPassBean>>() {
                    @Override public ObservableSource<IsPassBean> apply(ImResponseModel<IsPassBean> model) throws Exception {
                        String code = model.code;
                        String message = model.message;
                        final IsPassBean data = model.data;
                        if (code.equals("200")) {
                            return Observable.create(new ObservableOnSubscribe<IsPassBean>() {
                                @Override public void subscribe(ObservableEmitter<IsPassBean> e) throws Exception {
                                    if (data != null) {
                                        e.onNext(data);
                                    }
                                    e.onComplete();
                                }
                            });
                        }
                        return Observable.error(new ImServerExcption(message));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ImRxObserver<IsPassBean>() {
            // The result is handled as in the group check, but it updates mImConversation, which
            // is the same object that getPrivateChatTargetUserInfo passed in.
            @Override public void next(IsPassBean bean) {
                String isPass = bean.isPass; //	是否能聊天(1 否 2 是)
                if (!TextUtils.isEmpty(isPass)) {
                    if (isPass.equals("1")) {
                        Toast.makeText(ImChatActivity.this, "您未付款或者您支付的订单已经超过48小时，请前往医生主页进行购买", Toast.LENGTH_SHORT).show();
                        mImConversation.isLoseEffect = true;
                        IMDb.getInstance(ImChatActivity.this).getConversationDao().save(mImConversation);
                        if (imChatFragment != null) imChatFragment.handLoseEffect(true);
                    } else {
                        mImConversation.isLoseEffect = false;
                        IMDb.getInstance(ImChatActivity.this).getConversationDao().save(mImConversation);
                        Toast.makeText(ImChatActivity.this, bean.toastMsg + "", Toast.LENGTH_SHORT).show();
                        if (imChatFragment != null) imChatFragment.handLoseEffect(false);
                    }
                }
            }

            // Errors only toast, and the lost-effect state stays as it was.
            @Override public void error(String error) {
                Toast.makeText(ImChatActivity.this, error + "", Toast.LENGTH_SHORT).show();
            }

            @Override public void subscribe(Disposable d) {

            }
        });
    }

    //获取版本号
    private String getVersionName(Context context) {
        // If the package lookup fails, the method prints the stack trace and returns "". If
        // versionName is null, += makes the result "null".
        String version = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version += packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
