/*
 * Runs one screen in two modes, chosen by the "type" intent extra: 0 shows the yqm row and creates
 * an account, and 1 hides it and resets a forgotten password. The send button starts two things at
 * once: a key request whose encrypted payload is decrypted and posted with the phone number, and a
 * 60-second countdown that disables the button. The submit button runs validateInput and then
 * either a register, login and load-user chain or a single reset call. The phone-state permission
 * answer, kept in permissionGranted, decides whether registration carries a device identifier.
 */
package com.obdavia.hospital.patient.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.RegisterBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.RegisterChangeHospital;
import com.obdavia.hospital.patient.bean.RegisterKeyBean;
import com.obdavia.hospital.patient.bean.TokenBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.net.ServerExcption;
import com.melvarex.base.utils.Base64;
import com.melvarex.base.utils.Md5Utils;
import com.melvarex.base.utils.PermissionUtil;
import com.melvarex.base.utils.RSAEncrypt;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity<RegisterBinding> implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Read once from the "type" extra in onCreate. 0 means register and 1 means forgotten
     * password. Any other value leaves the layout as inflated, and the submit button then only
     * caches the RegisterChangeHospital flag.
     */
    private int registerType;
    /**
     * Starts false and changes only in the request-code-100 callback. Until the user answers, or
     * when PermissionUtil.isOverMarshmallow() is false and nothing is requested,
     * getDeviceIdentifier returns an empty string.
     */
    private boolean permissionGranted;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is fired as soon as the screen is created, and its answer arrives later in
        // onRequestPermissionsResult. A registration submitted before the answer therefore sends
        // an empty device identifier.
        requestPhonePermission();
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.phoneEdit.setOnFocusChangeListener(this);
        mBinding.yzmEdit.setOnFocusChangeListener(this);
        mBinding.newPwdEdit.setOnFocusChangeListener(this);
        mBinding.rePwdEdit.setOnFocusChangeListener(this);
        mBinding.yqmEdit.setOnFocusChangeListener(this);
        mBinding.sendYzmText.setOnClickListener(this);
        mBinding.sureButton.setOnClickListener(this);
        mBinding.scanIcon.setOnClickListener(this);
        // getExtras() must be non-null, so callers have to pass a Bundle or this line throws. A
        // Bundle without "type" yields 0 and so opens register mode.
        registerType = getIntent().getExtras().getInt("type");
        switch (registerType){
            case 0:
                mBinding.yqmLayout.setVisibility(View.VISIBLE);
                mBinding.titleBar.setTitle("注册");
                mBinding.sureButton.setText("注册");
                break;
            case 1:
                mBinding.yqmLayout.setVisibility(View.GONE);
                mBinding.titleBar.setTitle("忘记密码");
                mBinding.sureButton.setText("提交");
                break;
        }
    }

    /**
     * Checks run in a fixed order: phone empty, phone format via StringUtils.isPhoneNo, yzm empty,
     * password empty, password shorter than 6, then confirmation mismatch. Only the first
     * failure's toast is shown. For example, a valid phone, a filled yzm and password "abc12" stop
     * at the length check and return false. The yqm field is not checked, so registration can go
     * out with it empty.
     */
    private boolean validateInput() {
        String phone = mBinding.phoneEdit.getText().toString();
        String yzm = mBinding.yzmEdit.getText().toString();
        String password = mBinding.newPwdEdit.getText().toString();
        String repasswd = mBinding.rePwdEdit.getText().toString();
        boolean flag = false;
        if (TextUtils.isEmpty(phone)){
            toast("手机号不能为空");
        }else {
            if (!StringUtils.isPhoneNo(phone)){
                toast("手机号格式错误");
            }else {
                if (TextUtils.isEmpty(yzm)){
                    toast("验证码不能为空");
                }else {
                    if (TextUtils.isEmpty(password)){
                        toast("密码不能为空");
                    }else if (password.length() < 6){
                        toast("密码不能少于6位");
                    }else {
                        if (!password.equals(repasswd)){
                            toast("密码不一致");
                        }else {
                            flag = true;
                        }
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Request code 100 ties this request to the matching branch in onRequestPermissionsResult.
     * READ_PHONE_STATE is the only permission asked for.
     */
    private void requestPhonePermission(){
        if (PermissionUtil.isOverMarshmallow()){
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.READ_PHONE_STATE);
            PermissionUtil.requestPermissions(this, 100, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case 100:
                // Only the first result is read, which fits the single permission requested. An
                // empty array, as from a cancelled request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    permissionGranted = true;
                }else {
                    permissionGranted = false;
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    /**
     * String concatenation turns a null getDeviceId() into the text "null" rather than an empty
     * string. Without permission the result is "". Either form goes into both the signature and
     * the registerUser call.
     */
    public String getDeviceIdentifier(){
        if (permissionGranted){
            TelephonyManager m = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            return "" + m.getDeviceId();
        } else
            return "";

    }
    private void submitRegistration(){
        // The phone text passes through StringUtils.getRealPhoneNo. That result, not the raw text
        // that validateInput checked, is what gets signed, sent to every call and saved as
        // LOGIN_NAME.
        final String phone = StringUtils.getRealPhoneNo(mBinding.phoneEdit.getText().toString());
        final String yzm = mBinding.yzmEdit.getText().toString();
        final String newPassword = mBinding.newPwdEdit.getText().toString();
        final String registerCode = mBinding.yqmEdit.getText().toString();
        final String deviceId = getDeviceIdentifier();
        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("注册中..");

        // Four requests run in sequence, and each starts only if the previous response code equals
        // "200": fetch a register key, register with a signed request, log in with the new
        // password, then load the user. Any other code becomes a ServerExcption carrying the
        // server message, which ends the chain and reaches error().
        mApi.getRegisterKey()
                .flatMap(new Function<ResponseModel<RegisterKeyBean>, ObservableSource<ResponseModel<Void>>>() {
                    @Override
                    public ObservableSource<ResponseModel<Void>> apply(ResponseModel<RegisterKeyBean> model) throws Exception {
                        final String message = model.message;
                        String registerKey = model.data.registerKey;
                        if (model.code.equals("200") && !TextUtils.isEmpty(registerKey)){
                            // upper-case MD5 signature over the registration fields, the key and a salt
                            final String keyText = phone + newPassword + yzm + registerCode + deviceId + registerKey + "YOUR_SIGN_SALT";
                            String record = Md5Utils.getEncryption(keyText).toUpperCase();
                            return mApi.registerUser(phone,newPassword,yzm,registerCode,deviceId,registerKey,record);
                        }else {
                            // Passing a Callable defers building the ServerExcption until
                            // subscription. The message was captured above so it is still
                            // available at that point.
                            return Observable.error(new Callable<Throwable>() {
                                @Override
                                public Throwable call() throws Exception {
                                    return new ServerExcption(message);
                                }
                            });
                        }
                    }
                })
                .flatMap(new Function<ResponseModel<Void>, ObservableSource<ResponseModel<TokenBean>>>() {
                    @Override
                    public ObservableSource<ResponseModel<TokenBean>> apply(final ResponseModel<Void> model) throws Exception {
                        if (model.code.equals("200")){
                            // Logs in straight away with the phone and password just registered,
                            // so the user does not have to type them again.
                            return mApi.login(phone,newPassword,1);
                        }else {
                            return Observable.error(new Callable<Throwable>() {
                                @Override
                                public Throwable call() throws Exception {
                                    return new ServerExcption("" + model.message);
                                }
                            });
                        }
                    }
                })
                .flatMap(new Function<ResponseModel<TokenBean>, ObservableSource<ResponseModel<User>>>() {
                    @Override
                    public ObservableSource<ResponseModel<User>> apply(final ResponseModel<TokenBean> model) throws Exception {
                        if (model.code.equals("200")){
                            String token = model.data.token;
                            // The token is stored before getLoginInfo runs, so it stays saved even
                            // if loading the user then fails.
                            SpUtils.setToken(RegisterActivity.this,token);
                            return mApi.getLoginInfo(token);
                        }else {
                            return Observable.error(new Callable<Throwable>() {
                                @Override
                                public Throwable call() throws Exception {
                                    return new ServerExcption(model.message);
                                }
                            });}
                    }
                })
                .compose(mRxHelper.<User>apply())
                .subscribe(new RxObserver<User>() {
                    @Override
                    public void subscribe(Disposable d) {
                        // The dialog appears at subscription and is dismissed only in error() or
                        // at the end of saveUser.
                        dialog.show();
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(User user) {
                        saveUser(user);
                    }

                    @Override
                    public void error(String msg) {
                        dialog.dismiss();
                        toast(msg);
                    }

                    // Saves the login name and user ID, then attaches a hospital to the user. It
                    // uses the cached Hospital if one exists; otherwise it builds a built-in
                    // default and caches it too, so later reads find the same one. Only after the
                    // user is cached does it dismiss the dialog, open MainActivity and finish this
                    // screen.
                    public void saveUser(User user){
                        SpUtils.set(RegisterActivity.this, SpUtils.ValueType.STRING,"LOGIN_NAME",phone);
                        SpUtils.setUserId(RegisterActivity.this,"" + user.userId);

                        Hospital hospital = mCacheUtils.getModel(Hospital.class);
                        if (hospital == null) {
                            hospital = new Hospital();
                            hospital.hospitalId = "8905cdf5b8794812839287cc9a9dff55";
                            hospital.hospitalName = "示范诊所";
                            mCacheUtils.putModel(hospital);
                        }
                        user.hospitalId = hospital.hospitalId;
                        user.hospitalName = hospital.hospitalName;
                        mCacheUtils.putModel(user);
                        dialog.dismiss();
                        go(MainActivity.class);
                        finish();
                    }
                });

    }

    /**
     * Sends one resetPassword call with the normalised phone, the new password and yzm, and shows
     * no progress dialog. The reply body is Void, so success is handled in complete(), which
     * closes the screen and shows a success toast. Failures only show a toast.
     */
    private void submitPasswordReset(){
        final String phone = StringUtils.getRealPhoneNo(mBinding.phoneEdit.getText().toString());
        String yzm = mBinding.yzmEdit.getText().toString();
        String newPassword = mBinding.newPwdEdit.getText().toString();

        mApi.resetPassword(phone,newPassword,yzm,1)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Void aVoid) {

                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        finishLayout();
                        toast("修改密码成功");
                    }
                });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()){
            case R.id.et_phone:
                if (hasFocus){
                    mBinding.phoneIcon.setImageDrawable(getResources().getDrawable(R.drawable.name_on_tint));
                    mBinding.phoneLine.setBackground(getResources().getDrawable(R.color.colorAccent));
                }else {
                    mBinding.phoneIcon.setImageDrawable(getResources().getDrawable(R.mipmap.name_off));
                    mBinding.phoneLine.setBackground(getResources().getDrawable(R.color.colorLineBackground));
                }
                break;
            case R.id.et_yzm:
                if (hasFocus){
                    mBinding.yzmIcon.setImageDrawable(getResources().getDrawable(R.drawable.code_on_tint));
                    mBinding.yzmLine.setBackground(getResources().getDrawable(R.color.colorAccent));
                }else {
                    mBinding.yzmIcon.setImageDrawable(getResources().getDrawable(R.mipmap.code_off));
                    mBinding.yzmLine.setBackground(getResources().getDrawable(R.color.colorLineBackground));
                }
                break;
            case R.id.et_new_pwd:
                if (hasFocus){
                    mBinding.newPwdIcon.setImageDrawable(getResources().getDrawable(R.drawable.password_on_tint));
                    mBinding.newPwdLine.setBackground(getResources().getDrawable(R.color.colorAccent));
                }else {
                    mBinding.newPwdIcon.setImageDrawable(getResources().getDrawable(R.mipmap.password_off));
                    mBinding.newPwdLine.setBackground(getResources().getDrawable(R.color.colorLineBackground));
                }
                break;
            case R.id.et_re_pwd:
                if (hasFocus){
                    mBinding.rePwdIcon.setImageDrawable(getResources().getDrawable(R.drawable.password_on_tint));
                    mBinding.rePwdLine.setBackground(getResources().getDrawable(R.color.colorAccent));
                }else {
                    mBinding.rePwdIcon.setImageDrawable(getResources().getDrawable(R.mipmap.password_off));
                    mBinding.rePwdLine.setBackground(getResources().getDrawable(R.color.colorLineBackground));
                }
                break;
            case R.id.et_yqm:
                if (hasFocus){
                    mBinding.yqmLine.setBackground(getResources().getDrawable(R.color.colorAccent));
                    mBinding.yqmText.setTextColor(getResources().getColor(R.color.colorAccent));
                }else {
                    mBinding.yqmLine.setBackground(getResources().getDrawable(R.color.colorLineBackground));
                    mBinding.yqmText.setTextColor(getResources().getColor(R.color.colorSubTitleText));
                }
                break;
        }
    }

    // 解密payload信息
    private String decryptPayload(String payload) {
        // Base64-decodes the payload, decrypts it with the embedded RSA public key, and keeps only
        // bytes greater than 1. Because Java bytes are signed, this drops 0, 1 and every byte of
        // 0x80 or above; for example, decrypted bytes {0x00, 0x01, 0x31, 0x32} become "12". If
        // decoding or decryption throws, the trace is printed and an empty string is returned.
        List<Byte> byteList = new ArrayList<>();
        try {
            byte[] bs = RSAEncrypt.decrypt(RSAEncrypt.loadPublicKeyByStr("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDhrb9VhaF9MM/T3uyZhCALCUbU7ShnumC92UCp04MPDU6/ddbLG+nZR80XqgQ4D3kWMH4X5MOb18tqhDTpDHLQt1E05tE0SGwfA0XgvppL7uYv+4qNYKEixZNvAHX/Z9rzh8jBTPswYDvL/EDTmTy+kZcqSypNRaFik8McNX4H8wIDAQAB"), Base64.decode(payload));
            for (byte b : bs) {
                if (b>1) {
                    byteList.add(b);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] byteArray = new byte[byteList.size()];
        for (int i = 0;i<byteList.size();i++) {
            byteArray[i] = byteList.get(i);
        }
        // Builds the String with the platform's default charset from the filtered bytes.
        return new String(byteArray);
    }

    /**
     * Only an empty normalised phone is rejected here; the format is not checked. The network
     * request and the countdown are independent. The countdown starts at once whatever the
     * request's outcome, and a failed request only shows a toast.
     */
    private void sendVerificationCode(){
        final String phone = StringUtils.getRealPhoneNo(mBinding.phoneEdit.getText().toString());
        if (TextUtils.isEmpty(phone)){
            toast("请输入手机号码");
            return;
        }
        mApi.getRegisterKeyV2()
                .flatMap(new Function<ResponseModel<RegisterKeyBean>, ObservableSource<ResponseModel<Void>>>() {
                    @Override
                    public ObservableSource<ResponseModel<Void>> apply(ResponseModel<RegisterKeyBean> model) throws Exception {
                        final String message = model.message;
                        final RegisterKeyBean data = model.data;
                        // Unlike getRegisterKey in submitRegistration, this checks that data is
                        // present before reading it.
                        if (model.code.equals("200") && data!=null){
                            // identifying is passed through unchanged, while encrypted is first
                            // turned into text by decryptPayload.
                            return mApi.verifyRegisterCode(phone, data.identifying, decryptPayload(data.encrypted));
                        }else {
                            return Observable.error(new Callable<Throwable>() {
                                @Override
                                public Throwable call() throws Exception {
                                    return new ServerExcption(message);
                                }
                            });
                        }
                    }
                })
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(Void aVoid) {

                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }
                });
        // interval(0, 1s) emits 0, 1, 2 and so on, starting immediately. take(61) keeps 61 values,
        // so the label counts "60s" down to "0s". onComplete then re-enables the button about 60
        // seconds after the tap.
        Observable.interval(0,1, TimeUnit.SECONDS)
                .take(60 + 1) //发送60秒的倒计时
                .map(new Function<Long, String>() {
                    @Override
                    public String apply(Long aLong) throws Exception {
                        long time = 60 - aLong;
                        return (time>=0 ? time : 0) + "s";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mBinding.timeText.setVisibility(View.VISIBLE);
                        // Disabling the button at subscription stops a second tap from starting
                        // another request and countdown while this one runs.
                        mBinding.sendYzmText.setBackground(getResources().getDrawable(R.color.colorPrimaryDark));
                        mBinding.sendYzmText.setEnabled(false);
                    }

                    @Override
                    public void onNext(String s) {
                        mBinding.timeText.setText(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mApp,"" + e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        mBinding.timeText.setVisibility(View.INVISIBLE);
                        mBinding.sendYzmText.setBackground(getResources().getDrawable(R.color.colorAccent));
                        mBinding.sendYzmText.setEnabled(true);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_scan:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRegister",true);
                // Request code 2 pairs this scan with the check in onActivityResult.
                goForResult(QrScanActivity.class, 2, bundle);
                break;
            case R.id.tv_send_yzm:
                sendVerificationCode();
                break;
            case R.id.bt_register:
                // The "register" flag is cached before validation and in both modes. It is stored
                // even when validation fails or the screen is in forgotten-password mode.
                RegisterChangeHospital change = new RegisterChangeHospital();
                change.flag = "register";
                mCacheUtils.putModel(change);
                switch (registerType){
                    case 0:
                        if (validateInput()){
                            submitRegistration();
                        }
                        break;
                    case 1:
                        if (validateInput()){
                            submitPasswordReset();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2 is used, and its "code" extra fills the yqm
        // field. A cancelled scan leaves the field unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 2 ){
            String result = data.getStringExtra("code");
            mBinding.yqmEdit.setText(result);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
}
