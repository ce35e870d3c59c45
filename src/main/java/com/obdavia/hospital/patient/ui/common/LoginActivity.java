/*
 * Signs the user in by phone plus password or by phone plus SMS code, or lets them skip sign-in
 * and go straight to MainActivity. onCreate wires every control to onClick and onFocusChange,
 * restores the last phone number, and installs a layout listener that records the soft keyboard
 * height while the phone field has focus. Both login paths save the session and resolve a Hospital
 * (from the user, the cache, or a built-in default) before finishLogin opens MainActivity and
 * closes this screen. sendVerificationCode chains a key request into the code request, decrypting
 * the key with rsaDecryptString, and runs a 60-second countdown on the send button. Every network
 * subscription is added to mCompositeDisposable.
 */
package com.obdavia.hospital.patient.ui.common;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.LoginBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.LoginSuccessEvent;
import com.obdavia.hospital.patient.bean.RegisterKeyBean;
import com.obdavia.hospital.patient.bean.TokenBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.net.ServerExcption;
import com.melvarex.base.utils.Base64;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.RSAEncrypt;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.im.IM;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginBinding> implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * 使用那种登录方式进行登录。1：密码登录，2：手机验证码登录
     */
    private int loginMode = 1;
    /**
     * Set and cleared only by onFocusChange for the phone field; the global layout listener reads
     * it so keyboard height is measured only while the phone field is being edited.
     */
    private boolean phoneFocused;

    /**
     * Runs every time this screen becomes visible, so any live IM session is logged out whenever
     * the user lands back on the login page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (IM.getInstance() != null)
            IM.getInstance().loginOut();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the push alias to an empty string unbinds this device from the previous user;
        // the callback only logs, whatever result code comes back.
        JPushInterface.setAlias(this, "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                LogUtils.logInfo("取消极光推送别名成功");
            }
        });
        mBinding.etPhone.setOnFocusChangeListener(this);
        mBinding.etPwd.setOnFocusChangeListener(this);
        mBinding.etYzm.setOnFocusChangeListener(this);
        mBinding.ivDelete.setOnClickListener(this);
        mBinding.tvForgetPwd.setOnClickListener(this);
        mBinding.tvRegister.setOnClickListener(this);
        mBinding.tvGo.setOnClickListener(this);
        mBinding.btLogin.setOnClickListener(this);
        mBinding.llLoginPwd.setOnClickListener(this);
        mBinding.llLoginYzm.setOnClickListener(this);
        mBinding.tvSendYzm.setOnClickListener(this);
        // Prefills the phone field with the number saved under LOGIN_NAME by a previous successful
        // login; a failed read is logged and the field stays empty.
        try {
            String account = (String) SpUtils.get(this, "LOGIN_NAME");
            mBinding.etPhone.setText(account);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener fires on every layout pass of the whole window, so the check below must
        // stay cheap and is skipped unless the phone field is focused.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (phoneFocused) {
                    int displayHeight = getResources().getDisplayMetrics().heightPixels;
                    Rect rect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(rect);
                    int realDisplayHeight = rect.bottom;
                    // The visible frame's bottom shrinks when the keyboard opens, so the gap to
                    // the full display height is the keyboard height; e.g. 1920 px display with
                    // bottom 1100 gives 820 px.
                    int softKbHeight = displayHeight - realDisplayHeight;
                    float softkbHeightPercent = (softKbHeight * 1.0f / displayHeight) * 100.0f;
                    // Only a gap above 35% of the display is saved, so small changes such as a
                    // status or navigation bar are not mistaken for a keyboard; 820/1920 is about
                    // 42.7%, so it is stored as SOFT_KB_HEIGHT.
                    if (softkbHeightPercent > 35) {
                        SpUtils.set(LoginActivity.this, SpUtils.ValueType.INT, "SOFT_KB_HEIGHT", softKbHeight);
                    }
                }
            }
        });
    }

    /**
     * Swaps each field's icon and underline between highlighted and plain drawables as focus
     * enters or leaves it, and tracks phone focus for the keyboard measurement.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_phone:
                if (hasFocus) {
                    phoneFocused = true;
                    mBinding.ivPhone.setImageDrawable(getResources().getDrawable(R.drawable.name_on_tint));
                    mBinding.viewPhoneLine.setBackground(getResources().getDrawable(R.color.colorAccent));
                } else {
                    phoneFocused = false;
                    mBinding.ivPhone.setImageDrawable(getResources().getDrawable(R.mipmap.name_off));
                    mBinding.viewPhoneLine.setBackground(getResources().getDrawable(R.color.colorLineBackground));
                }
                break;
            case R.id.et_yzm:
                if (hasFocus) {
                    mBinding.ivYzm.setImageDrawable(getResources().getDrawable(R.drawable.code_on_tint));
                    mBinding.viewYzmLine.setBackground(getResources().getDrawable(R.color.colorAccent));
                } else {
                    mBinding.ivYzm.setImageDrawable(getResources().getDrawable(R.mipmap.code_off));
                    mBinding.viewYzmLine.setBackground(getResources().getDrawable(R.color.colorLineBackground));
                }
                break;
            case R.id.et_pwd:
                if (hasFocus) {
                    mBinding.ivPwd.setImageDrawable(getResources().getDrawable(R.drawable.password_on_tint));
                    mBinding.viewPwdLine.setBackground(getResources().getDrawable(R.color.colorAccent));
                } else {
                    mBinding.ivPwd.setImageDrawable(getResources().getDrawable(R.mipmap.password_off));
                    mBinding.viewPwdLine.setBackground(getResources().getDrawable(R.color.colorLineBackground));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Single dispatcher for all clickable controls registered in onCreate; the shared bundle is
     * only used by the register and forgot-password branches.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_go:
                /**
                 * 无需登陆直接进入首页。首先检查有无医院信息，如果没有，从网络加载
                 */
                final Bundle hospitalBundle = new Bundle();
                final Hospital cacheHospital = mCacheUtils.getModel(Hospital.class);
                // A cached hospital is reused only if it is not the built-in default id; when the
                // default is cached, the server is asked again for the real default hospital.
                if (cacheHospital != null && !cacheHospital.hospitalId.equals("8905cdf5b8794812839287cc9a9dff55")) {
                    hospitalBundle.putSerializable("hospital", cacheHospital);
                    go(MainActivity.class, hospitalBundle);
                    finish();
                } else {
                    // The dialog is shown from subscribe, so it appears only once the request is
                    // actually subscribed, and each callback below dismisses it.
                    final HoldOnDialog dialog = new HoldOnDialog(this);
                    dialog.setTipMessage("加载医院..");
                    mApi.getDefaultHospital()
                            .compose(mRxHelper.<Hospital>apply())
                            .subscribe(new RxObserver<Hospital>() {
                                @Override
                                public void next(Hospital hospital) {
                                    dialog.dismiss();
                                    /**
                                     * 获取医院信息后存到缓存
                                     */
                                    mCacheUtils.putModel(hospital);
                                    hospitalBundle.putSerializable("hospital", hospital);
                                    LoginActivity.this.go(MainActivity.class, hospitalBundle);
                                    LoginActivity.this.finish();
                                }

                                @Override
                                public void subscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                    dialog.show();
                                }

                                // On failure the user still enters MainActivity: the cached
                                // hospital is used if present, otherwise the built-in default is
                                // created and cached, so this path never leaves the user stuck.
                                @Override
                                public void error(String message) {
                                    dialog.dismiss();
                                    Hospital cacheHospital = mCacheUtils.getModel(Hospital.class);
                                    if (cacheHospital == null) {
                                        cacheHospital = new Hospital();
                                        cacheHospital.hospitalId = "8905cdf5b8794812839287cc9a9dff55";
                                        cacheHospital.hospitalName = "示例健康中心";
                                        /**
                                         * 缓存默认医院信息
                                         */
                                        mCacheUtils.putModel(cacheHospital);
                                    }

                                    hospitalBundle.putSerializable("hospital", cacheHospital);
                                    LoginActivity.this.go(MainActivity.class, hospitalBundle);
                                    LoginActivity.this.finish();
                                }
                            });
                }
                break;
            case R.id.iv_delete:
                mBinding.etPhone.setText("");
                break;
            case R.id.bt_login:
                // All three inputs are read up front; the password is only used in mode 1 and the
                // code only in mode 2.
                final String phone = mBinding.etPhone.getText().toString();
                String pwd = mBinding.etPwd.getText().toString();
                final String code = mBinding.etYzm.getText().toString();
                // Mode 2 (SMS code) needs phone and code; the first empty field shows a toast and
                // stops before any request is made.
                if (loginMode == 2) {
                    if (TextUtils.isEmpty(phone)) {
                        toast("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        toast("请输入验证码");
                        return;
                    }
                    final HoldOnDialog dialog = new HoldOnDialog(this);
                    // The code-login call returns the User with its token directly, so unlike
                    // password login there is no second request.
                    dialog.setTipMessage("登录中..");
                    /**
                     * 登录成功后，缓存用户信息后直接进入首页。
                     * 如果用户信息未携带医院相关信息，从缓存中获取hospital信息赋值给User
                     */
                    mApi.loginByVerificationCode(phone, "1", code)
                            .compose(mRxHelper.<User>apply())
                            .subscribe(new RxObserver<User>() {
                                @Override
                                public void next(User user) {
                                    loginSuccess(user);
                                }

                                @Override
                                public void subscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                    dialog.show();
                                }

                                @Override
                                public void error(String message) {
                                    toast(message);
                                    dialog.dismiss();
                                }

                                // Posts LoginSuccessEvent, then stores token, phone and user id
                                // before resolving the hospital; the token is saved here because
                                // this path has no earlier step that does it.
                                private void loginSuccess(User user) {
                                    EventBus.getDefault().post(new LoginSuccessEvent());
                                    SpUtils.setToken(LoginActivity.this, user.token);
                                    SpUtils.set(LoginActivity.this, SpUtils.ValueType.STRING, "LOGIN_NAME", phone);
                                    SpUtils.setUserId(LoginActivity.this, user.userId + "");

                                    // When the user record carries a hospital, that hospital
                                    // becomes the cached one, replacing whatever was cached
                                    // before.
                                    if (!TextUtils.isEmpty(user.hospitalId)) {
                                        final Hospital hospital = new Hospital();
                                        hospital.hospitalId = user.hospitalId;
                                        hospital.hospitalName = user.hospitalName;

                                        mCacheUtils.putModel(hospital);
                                    } else {
                                        // When the user has no hospital, the cached one is copied
                                        // onto the user, creating and caching the built-in default
                                        // first if the cache is empty, so finishLogin always gets
                                        // a non-empty hospitalId.
                                        Hospital cacheHospital = mCacheUtils.getModel(Hospital.class);
                                        if (cacheHospital == null) {
                                            cacheHospital = new Hospital();
                                            cacheHospital.hospitalId = "8905cdf5b8794812839287cc9a9dff55";
                                            cacheHospital.hospitalName = "示例健康中心";

                                            mCacheUtils.putModel(cacheHospital);
                                        }
                                        user.hospitalId = cacheHospital.hospitalId;
                                        user.hospitalName = cacheHospital.hospitalName;
                                    }
                                    // Dismissing the dialog and opening MainActivity happen inside
                                    // finishLogin, so both login paths end the same way.
                                    finishLogin(user, dialog);
                                }
                            });
                } else {
                    // Mode 1 (password) needs phone and password; the first empty field shows a
                    // toast and stops before any request is made.
                    if (TextUtils.isEmpty(phone)) {
                        toast("请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        toast("请输入密码");
                        return;
                    }
                    /**
                     * 密码登录过程步骤：
                     * 1.通过手机号+密码登录获取token
                     * 2，通过获取到的token获取用户信息
                     * 3，保存手机号到本地sp中
                     * 4。判断用户信息中有无hospitalId。
                     *      如果有，缓存相应医院信息
                     *      如果没有，取缓存中的医院信息赋值给用户
                     * 5。跳转到首页
                     */
                    final HoldOnDialog dialog = new HoldOnDialog(this);
                    dialog.setTipMessage("登录中..");
                    // Two requests are chained: the token from login feeds getLoginInfo, and only
                    // the resulting User reaches the subscriber.
                    mApi.login(phone, pwd, 1)
                            .flatMap(new Function<ResponseModel<TokenBean>, ObservableSource<ResponseModel<User>>>() {
                                @Override
                                public ObservableSource<ResponseModel<User>> apply(final ResponseModel<TokenBean> tokenBeanResponseModel) throws Exception {
                                    // Only a response code of "200" proceeds; any other code
                                    // becomes a ServerExcption carrying the server message, which
                                    // surfaces in error() as a toast.
                                    if (tokenBeanResponseModel.code.equals("200")) {
                                        String token = tokenBeanResponseModel.data.token;

                                        // The token is saved here, before the user info is
                                        // fetched, which is why this path's loginSuccess does not
                                        // save it again.
                                        SpUtils.setToken(LoginActivity.this, token);
                                        return mApi.getLoginInfo(token);
                                    } else {
                                        // The Callable form creates the ServerExcption only when
                                        // the error Observable is subscribed; the empty-string
                                        // prefix turns a null message into the text "null" instead
                                        // of a null message.
                                        return Observable.error(new Callable<Throwable>() {
                                            @Override
                                            public Throwable call() throws Exception {
                                                return new ServerExcption("" + tokenBeanResponseModel.message);
                                            }
                                        });
                                    }
                                }
                            })
                            .compose(mRxHelper.<User>apply())
                            .subscribe(new RxObserver<User>() {
                                @Override
                                public void next(User user) {
                                    loginSuccess(user);
                                }

                                @Override
                                public void subscribe(Disposable d) {
                                    mCompositeDisposable.add(d);
                                    dialog.show();
                                }

                                @Override
                                public void error(String message) {
                                    toast(message);
                                    dialog.dismiss();
                                }

                                // Same hospital resolution as code login, but without saving the
                                // token, which was already stored in the flatMap step.
                                private void loginSuccess(User user) {
                                    EventBus.getDefault().post(new LoginSuccessEvent());
                                    SpUtils.set(LoginActivity.this, SpUtils.ValueType.STRING, "LOGIN_NAME", phone);
                                    SpUtils.setUserId(LoginActivity.this, user.userId + "");

                                    if (!TextUtils.isEmpty(user.hospitalId)) {
                                        final Hospital hospital = new Hospital();
                                        hospital.hospitalId = user.hospitalId;
                                        hospital.hospitalName = user.hospitalName;

                                        mCacheUtils.putModel(hospital);
                                    } else {
                                        Hospital cacheHospital = mCacheUtils.getModel(Hospital.class);
                                        if (cacheHospital == null) {
                                            cacheHospital = new Hospital();
                                            cacheHospital.hospitalId = "8905cdf5b8794812839287cc9a9dff55";
                                            cacheHospital.hospitalName = "示例健康中心";
                                            /**
                                             * 缓存默认医院信息
                                             */
                                            mCacheUtils.putModel(cacheHospital);
                                        }
                                        user.hospitalId = cacheHospital.hospitalId;
                                        user.hospitalName = cacheHospital.hospitalName;
                                    }
                                    finishLogin(user, dialog);
                                }
                            });
                }
                break;
            case R.id.tv_register:
                bundle = new Bundle();
                bundle.putInt("type", 0);
                go(RegisterActivity.class, bundle);
                break;
            case R.id.tv_forget_pwd:
                bundle.putInt("type", 1);
                go(RegisterActivity.class, bundle);
                break;
            case R.id.tv_send_yzm:
                sendVerificationCode();
                break;
            // Switches to password mode: hides the code row and its underline and moves the tab
            // highlight to the password tab; the next login tap follows the mode 1 branch.
            case R.id.ll_login_pwd:
                loginMode = 1;
                mBinding.viewPwdIndicator.setVisibility(View.VISIBLE);
                mBinding.viewYzmIndicator.setVisibility(View.INVISIBLE);
                mBinding.layoutYzm.setVisibility(View.GONE);
                mBinding.viewYzmLine.setVisibility(View.INVISIBLE);
                mBinding.tvLoginPwd.setTextColor(getResources().getColor(R.color.colorAccent));
                mBinding.tvLoginYzm.setTextColor(getResources().getColor(R.color.colorSubTitleText));
                break;
            // Switches to SMS-code mode by showing the code row and underline and highlighting the
            // code tab; the next login tap follows the mode 2 branch.
            case R.id.ll_login_yzm:
                loginMode = 2;
                mBinding.viewPwdIndicator.setVisibility(View.INVISIBLE);
                mBinding.viewYzmIndicator.setVisibility(View.VISIBLE);
                mBinding.layoutYzm.setVisibility(View.VISIBLE);
                mBinding.viewYzmLine.setVisibility(View.VISIBLE);
                mBinding.tvLoginPwd.setTextColor(getResources().getColor(R.color.colorSubTitleText));
                mBinding.tvLoginYzm.setTextColor(getResources().getColor(R.color.colorAccent));
                break;

            default:
                break;
        }
    }

    /**
     * Shared final step of both login paths: dismisses the progress dialog, caches the User, and
     * hands MainActivity a Hospital built from the user's hospital fields.
     */
    private void finishLogin(User user, HoldOnDialog dialog) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        mCacheUtils.putModel(user);
        bundle.putSerializable("hospital", new Hospital(user.hospitalId, user.hospitalName));
        go(MainActivity.class, bundle);
        // Finishing removes the login screen from the back stack, so pressing back from
        // MainActivity does not return here.
        finish();
    }

    /**
     * Decodes the Base64 input, decrypts it with the embedded public key via RSAEncrypt, and
     * rebuilds a String from the kept bytes using the platform default charset.
     */
    private String rsaDecryptString(String encryptData) {
        List<Byte> bytes = new ArrayList<>();
        try {
            byte[] decodeData = RSAEncrypt.decrypt(RSAEncrypt.loadPublicKeyByStr("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDhrb9VhaF9MM/T3uyZhCALCUbU7ShnumC92UCp04MPDU6/ddbLG+nZR80XqgQ4D3kWMH4X5MOb18tqhDTpDHLQt1E05tE0SGwfA0XgvppL7uYv+4qNYKEixZNvAHX/Z9rzh8jBTPswYDvL/EDTmTy+kZcqSypNRaFik8McNX4H8wIDAQAB"), Base64.decode(encryptData));
            // Each byte widens to a signed int, so only values above 1 are kept; 0, 1 and every
            // byte from 0x80 to 0xFF (negative in Java) are dropped.
            for (int i : decodeData) {
                if (i > 1) {
                    bytes.add((byte) i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The List<Byte> is copied into a primitive array because the String constructor needs
        // byte[].
        byte[] bytes1 = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            bytes1[i] = bytes.get(i);
        }
        return new String(bytes1);
    }

    /**
     * 请求发送验证码，并开始60秒倒计时
     */
    private void sendVerificationCode() {
        // An empty phone number shows a toast and returns before either the request or the
        // countdown starts.
        final String phone = mBinding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号码");
            return;
        }
        // First fetches a key pair from the server, then requests the SMS code using its
        // identifier and the decrypted encrypted value from rsaDecryptString.
        mApi.getRegisterKeyV2()
                .flatMap(new Function<ResponseModel<RegisterKeyBean>, ObservableSource<ResponseModel<Void>>>() {
                    @Override
                    public ObservableSource<ResponseModel<Void>> apply(final ResponseModel<RegisterKeyBean> registerKeyBeanResponseModel) throws Exception {
                        final String message = registerKeyBeanResponseModel.message;
                        final RegisterKeyBean registerKeyBean = registerKeyBeanResponseModel.data;
                        // Proceeds only on code "200" with non-null data; otherwise the server
                        // message becomes a ServerExcption delivered to error() as a toast.
                        if (registerKeyBeanResponseModel.code.equals("200") && registerKeyBean != null)
                            return mApi.verifyRegisterCode(phone, registerKeyBean.identifying, rsaDecryptString(registerKeyBean.encrypted));
                        else
                            return Observable.error(new Callable<Throwable>() {
                                @Override
                                public Throwable call() throws Exception {
                                    return new ServerExcption(message);
                                }
                            });
                    }
                })
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void next(Void aVoid) {
                        onCodeSent(aVoid);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }

                    private void onCodeSent(Void aVoid) {

                    }
                });

        // The countdown starts right away, independent of the request above; interval(0, 1s) ticks
        // 0, 1, 2 … and take(61) stops after tick 60, about 60 seconds later.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        // Maps tick n to the seconds left, 60 - n: tick 0 shows "60s" and tick 60
                        // shows "0s"; with take(61) the value never goes below zero, so the clamp
                        // leaves it unchanged.
                        long time = 60 - aLong;
                        return (time >= 0 ? time : 0) + "s";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The button is disabled as soon as the countdown subscribes, so further
                        // taps cannot start a second request and timer until onComplete re-enables
                        // it.
                        mBinding.tvSendYzm.setEnabled(false);
                    }

                    @Override
                    public void onNext(String s) {
                        mBinding.tvSendYzm.setText(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is shown through the application context, so the toast does
                        // not depend on this activity still being alive.
                        Toast.makeText(mApp, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the last tick, restoring the original label and letting the
                        // user request another code.
                        mBinding.tvSendYzm.setText("获取验证码");
                        mBinding.tvSendYzm.setEnabled(true);
                    }
                });
    }

    /**
     * Supplies the layout resource for this screen, whose views are reached through mBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
