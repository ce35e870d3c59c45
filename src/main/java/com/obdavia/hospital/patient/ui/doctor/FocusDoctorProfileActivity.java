/*
 * Edits the signed-in user's basic profile in a form pre-filled from the cached User, then posts
 * it to the server together with the doctorId from the launching intent. onCreate reads that extra
 * and the cached user, fills the form through showUserInfo, and wires the gender list, the
 * birth-date picker and the submit button. The pickers write into the gender and birthday fields,
 * which submitProfile later validates and sends. After the server call completes, the same cached
 * User is updated with the new name, gender and birthday and saved back before the screen closes.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.FormBinding;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusDoctorProfileActivity extends BaseActivity<FormBinding> {
    /**
     * Read from the "doctorId" extra; it stays null when the activity starts without extras and is
     * then put into the request map as null.
     */
    private String doctorId;
    /**
     * Birth date as epoch milliseconds; -1 means none has been chosen yet, and submitProfile
     * rejects that value.
     */
    private long birthday = -1;
    /**
     * Gender code: 0 means unset and blocks submission, while 1 and 2 match the two list options
     * and the values kept in User.gender.
     */
    private int gender = 0;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            doctorId = extras.getString("doctorId");
        }
        // showUserInfo needs the cached user at once and submitProfile needs its userId, so this
        // screen expects a logged-in user in the cache.
        user = mCacheUtils.getModel(User.class);
        mBinding.titleBar.setOnTitleBarListener(this);
        showUserInfo();
        mBinding.sexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SimpleListDialog(FocusDoctorProfileActivity.this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        // List positions 0 and 1 become codes 1 and 2, so picking the second
                        // option stores 2.
                        gender = position + 1;
                        mBinding.sexView.setOptionInfo(content);
                    }
                });
            }
        });
        mBinding.ageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickDialog(FocusDoctorProfileActivity.this) {
                    @Override
                    public String getTitle() {
                        return "选择出生日期";
                    }
                }.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String readDate, long timeMillis) {
                        mBinding.ageView.setOptionInfo(readDate);
                        // Only the picker's millisecond value is kept for submission; the readable
                        // text is just displayed.
                        birthday = timeMillis;
                    }
                });
            }
        });

        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitProfile();
            }
        });
    }

    private void showUserInfo() {
        mBinding.nameInput.setContent(user.trueName);
        // user.birthday is parsed as decimal epoch milliseconds, the same string form that
        // complete() writes back with birthday + "".
        String birthDay = user.birthday;
        if (!TextUtils.isEmpty(birthDay)) {
            birthday = Long.parseLong(birthDay);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            mBinding.ageView.setOptionInfo(sdf.format(new Date(birthday)));
        }
        // The phone number is shown only as a hint; submitProfile neither reads nor sends it.
        mBinding.telView.setHintInfo(user.mobile);
        String genderStr = user.gender;
        if (!TextUtils.isEmpty(genderStr)) {
            // Any numeric code is kept in gender, but only "1" and "2" get a label in the option
            // view.
            gender = Integer.parseInt(genderStr);
            if (genderStr.equals("1")) {
                mBinding.sexView.setOptionInfo("男");
            }
            if (genderStr.equals("2")) {
                mBinding.sexView.setOptionInfo("女");
            }
        }
    }

    private void submitProfile() {
        final String name = mBinding.nameInput.getContent();
        String id = mBinding.idInput.getContent();
        String address = mBinding.addressInput.getContent();

        // Checks run in the order name, gender, birth date, ID number, and the first failure shows
        // one toast and stops, so a blank name is reported even when everything else is missing
        // too.
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (gender == 0) {
            toast("请选择性别");
            return;
        }
        if (birthday == -1) {
            toast("请选择出生日期");
            return;
        }
        // The ID number is optional; when present it must pass StringUtils.isIdentifyCardNumber
        // before anything is sent.
        if (!TextUtils.isEmpty(id)) {
            if (!StringUtils.isIdentifyCardNumber(id)) {
                toast("请输入正确的身份证号码");
                return;
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.userId);
        params.put("doctorId", doctorId);
        params.put("trueName", name);
        params.put("gender", gender);
        params.put("birthday", birthday);
        // A blank ID number or address is left out of the map instead of being sent as an empty
        // string.
        if (!TextUtils.isEmpty(id)) {
            params.put("IDnumber", id);
        }
        if (!TextUtils.isEmpty(address)) {
            params.put("address", address);
        }

        mApi.updateUserBasicInfo(params)
                .compose(mRxHelper.<Void>apply())
                .subscribe(new RxObserver<Void>() {
                    // The Void response carries no data, so all success handling happens in
                    // complete().
                    @Override
                    public void next(Void data) {

                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }

                    // The cache is updated only on completion and only with name, gender and
                    // birthday, so the ID number and address are not kept locally.
                    @Override
                    public void complete() {
                        super.complete();
                        // 1 男 2女
                        user.gender = gender + "";
                        user.trueName = name;
                        user.birthday = birthday + "";
                        mCacheUtils.putModel(user);
                        finishLayout();
                    }
                });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_doctor_profile;
    }
}
