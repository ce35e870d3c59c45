/*
 * Changes the signed-in user's password. On creation it asks isInitPassword about the cached user:
 * an isInit of "0" hides the old-password row, and "1" makes the old password required when
 * submitting. If that lookup fails, a toast is shown and the screen closes. Submitting checks the
 * fields in order and sends updatePassword with a parameter map; on completion it shows a toast
 * and closes.
 */
package com.obdavia.hospital.patient.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ChangePwdBinding;
import com.obdavia.hospital.patient.bean.IsInitBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ResetPwdActivity extends BaseActivity<ChangePwdBinding> implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Read from the cache once in onCreate and used only by loadInitStatus. onClick reads the
     * cache again into a local variable of the same name.
     */
    private User user;
    /**
     * Stays null until isInitPassword answers. While it is null, the old password is not required
     * on submit.
     */
    private IsInitBean initInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.oldPwdEdit.setOnFocusChangeListener(this);
        mBinding.newPwdEdit.setOnFocusChangeListener(this);
        mBinding.rePwdEdit.setOnFocusChangeListener(this);
        mBinding.sureButton.setOnClickListener(this);
        loadInitStatus();
    }

    /**
     * Its result only shapes the form; a failure shows a toast and closes the screen via
     * finishLayout.
     */
    private void loadInitStatus() {
        mApi.isInitPassword(user.userId)
                .compose(mRxHelper.<IsInitBean>apply())
                .subscribe(new RxObserver<IsInitBean>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(IsInitBean isInitBean) {
                        handleInitInfo(isInitBean);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        finishLayout();
                    }

                    public void handleInitInfo(IsInitBean isInitBean){
                        initInfo = isInitBean;
                        String isInit = isInitBean.isInit;
                        // Any isInit other than "0" leaves the old-password row visible.
                        // Validation in onClick requires the old password only for exactly "1".
                        if (!TextUtils.isEmpty(isInit)){
                            if (isInit.equals("0")){
                                mBinding.oldPwdLayout.setVisibility(View.GONE);
                            }else {
                                if (isInit.equals("1")){
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus swaps the password icon and underline to the accent colour for each of the three
        // fields, and restores the off icon and line colour when focus leaves.
        switch (v.getId()){
            case R.id.et_old_pwd:
                if (hasFocus){
                    mBinding.oldPwdIcon.setImageDrawable(getResources().getDrawable(R.drawable.password_on_tint));
                    mBinding.oldPwdLine.setBackground(getResources().getDrawable(R.color.colorAccent));
                }else {
                    mBinding.oldPwdIcon.setImageDrawable(getResources().getDrawable(R.mipmap.password_off));
                    mBinding.oldPwdLine.setBackground(getResources().getDrawable(R.color.colorLineBackground));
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
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_sure:
                String oldPwd = mBinding.oldPwdEdit.getText().toString();
                String newPwd = mBinding.newPwdEdit.getText().toString();
                String rePwd = mBinding.rePwdEdit.getText().toString();
                boolean flag = false;
                User user = mCacheUtils.getModel(User.class);
                // A null cached user stops the submit here with a toast and nothing is sent.
                if (user == null){
                    toast("请先登录");
                    return;
                }
                // Checks stop at the first failure: old password required only when isInit is "1",
                // then new password empty, shorter than 6, confirmation empty, and finally a
                // match. For example, isInit "0", an empty old password, new "abcdef" and a
                // matching confirmation pass and set flag.
                if (initInfo != null && !TextUtils.isEmpty(initInfo.isInit) && initInfo.isInit.equals("1") && TextUtils.isEmpty(oldPwd)){
                    toast("未填写原密码");
                }else if (TextUtils.isEmpty(newPwd)){//新密码为空
                    toast("未填写新密码");
                }else if (newPwd.length() < 6){
                    toast("新密码长度小于6位");
                }else if (TextUtils.isEmpty(rePwd)){//确认密码为空
                    toast("未填写确认密码");
                }else if (newPwd.equals(rePwd)){//两次新密码相同
                    flag = true;
                }else {//两次密码不一致
                    toast("新密码和确认密码不一致");
                }
                if (!flag){
                    return;
                }
                // type is always "1". oldPassword is added only when something was typed, so when
                // the row is hidden and empty the key is left out.
                HashMap<String,Object> params = new HashMap<>();
                params.put("type","1");
                params.put("userId",user.userId);
                if (!TextUtils.isEmpty(oldPwd)){
                    params.put("oldPassword",oldPwd);
                }
                params.put("password",newPwd);
                mApi.updatePassword(params)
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

                            // The reply body is Void, so success is handled here rather than in
                            // next(): a toast, then the screen closes.
                            @Override
                            public void complete() {
                                super.complete();
                                toast("修改成功");
                                finishLayout();
                            }
                        });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }
}
