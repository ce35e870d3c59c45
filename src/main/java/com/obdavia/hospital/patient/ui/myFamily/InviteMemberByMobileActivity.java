/*
 * Shows a registered user found by phone number, sends a request to add them to a family, then
 * confirms it with a verification code. onCreate reads the member and the family from the intent
 * extras and fills the name, birth date and sex views. The ask button posts addFamilyMember built
 * from the member. Only when that completes does it open a code dialog, whose entry is sent to
 * checkInviteCode with the cached user, the family and the member's mobile. A successful check
 * closes the screen.
 */
package com.obdavia.hospital.patient.ui.myFamily;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PatientAskBinding;
import com.obdavia.hospital.patient.bean.InviteMemberBean;
import com.obdavia.hospital.patient.bean.MyFamilyBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.YzmDialog;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 验证成员
 */

public class InviteMemberByMobileActivity extends BaseActivity<PatientAskBinding> {
    /**
     * Cached logged-in user; its userId is sent with the code check.
     */
    private User user;
    /**
     * Lookup result passed as "bean", carrying the relation chosen on the previous screen.
     */
    private InviteMemberBean invitedMember;
    private MyFamilyBean familyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);

        Bundle bundle = getIntent().getExtras();
        // Missing extras leave both fields null; the display step is then skipped, but the click
        // handler below dereferences both, so the launcher must pass them.
        if (bundle != null) {
            invitedMember = (InviteMemberBean) bundle.getSerializable("bean");
            familyBean = (MyFamilyBean) bundle.getSerializable("familyBean");
        }
        if (invitedMember != null) {
            // Falls back to the mobile number when the user has no name.
            mBinding.tvName.setText(TextUtils.isEmpty(invitedMember.userName) ? invitedMember.mobile : invitedMember.userName);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // A birthday of 0 is treated as not set and leaves the age view unchanged.
            if (invitedMember.birthday != 0) {
                mBinding.tvAge.setText(format.format(new Date(invitedMember.birthday)));
            }

            String sex = invitedMember.sex;
            if (!TextUtils.isEmpty(sex)) {
                // Sex "1" shows 男 and any other non-empty value shows 女, matching the "1"/"2"
                // codes AddMemberActivity sends.
                mBinding.tvSex.setText(sex.equals("1") ? "男" : "女");
            }

        }
        mBinding.ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                // The request reuses the member's own profile fields instead of asking for input;
                // unlike the manual form, no contactNumber is sent.
                params.put("familyId", familyBean.familyId);
                params.put("relation", invitedMember.relation);
                params.put("userName", invitedMember.userName);
                params.put("userSex", invitedMember.sex);
                params.put("userBirthday", invitedMember.birthday);
                params.put("mobile", invitedMember.mobile);

                mApi.addFamilyMember(params).compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        toast("正在发送请求..");
                    }

                    @Override
                    public void next(Void data) {

                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // The code dialog opens only after the add request completes, so a failed
                        // request never asks for a code; getTimes is overridden to return 120.
                        final YzmDialog dialog = new YzmDialog(InviteMemberByMobileActivity.this) {
                            @Override
                            public int getTimes() {
                                return 120;
                            }
                        };
                        dialog.setOnYzmListener(new YzmDialog.OnYzmListener() {
                            @Override
                            public void onCancle() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onSure(String yzCode) {
                                // An empty code keeps the dialog open and shows a prompt.
                                if (TextUtils.isEmpty(yzCode)) {
                                    toast("请填写验证码");
                                    return;
                                }
                                dialog.dismiss();

                                // Sends the entered code with the inviting user's id, the family
                                // id and the member's mobile.
                                mApi.checkInviteCode(user.userId, familyBean.familyId, invitedMember.mobile, yzCode).compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
                                    @Override
                                    public void next(Void data) {

                                    }

                                    @Override
                                    public void subscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void error(String msg) {
                                        toast(msg);
                                    }

                                    @Override
                                    public void complete() {
                                        super.complete();
                                        finish();
                                        toast("添加成功");
                                    }
                                });

                            }

                            @Override
                            public void onAgainSendYzm() {
                                // Resending only shows a toast; no request is made here.
                                toast("重新发送");
                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_member_by_mobile;
    }
}
