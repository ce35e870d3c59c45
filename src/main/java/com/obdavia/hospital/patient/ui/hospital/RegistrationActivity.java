/*
 * Collects a patient's name, age, sex, phone and department for an appointment registration, then
 * submits them in one request. onCreate starts the form with -1 and empty-string sentinels, wires
 * the rows to onClick, and fetches the hospital secretary so the chat row can work. Each row's
 * dialog writes to both the form and the row label. The department row round-trips through
 * OrderDepartmentActivity with request code 1 and onActivityResult. The pay button checks the form
 * before calling createHangNumber.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.PayInfoBinding;
import com.obdavia.hospital.patient.bean.DepartmentBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.SecretaryBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.bean.BaseModel;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.InputDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

/**
 * 预约挂号
 */

public class RegistrationActivity extends BaseActivity<PayInfoBinding> implements View.OnClickListener {

    /**
     * Set only by a successful getSecretaryInfo response; until then a click on the chat view
     * returns without doing anything.
     */
    private SecretaryBean secretary;
    /**
     * Holds the values chosen so far; -1 for age or sex and the empty string for text mean "not
     * chosen" to the checks in the pay branch.
     */
    private RegistrationForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        form= new RegistrationForm();
        form.patientName="";
        form.patientPhone="";
        // Both ints start at -1 because the age dialog only stores values above 0 and sex becomes
        // 1 or 2, so -1 can never be a real answer.
        form.patientAge=-1;
        form.patientSex=-1;
        form.departmentId="";

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.nameRow.setOnClickListener(this);
        mBinding.mobileRow.setOnClickListener(this);
        mBinding.ageRow.setOnClickListener(this);
        mBinding.sexRow.setOnClickListener(this);
        mBinding.payButton.setOnClickListener(this);
        mBinding.departmentRow.setOnClickListener(this);
        mBinding.addressLayout.setOnClickListener(this);

        Hospital hospitalCache = mCacheUtils.getModel(Hospital.class);
        // Fallback id used when no Hospital is cached; a cached hospital's id replaces it.
        String hospitalId = "8905cdf5b8794812839287cc9a9dff55";
        if (hospitalCache!=null){
            hospitalId=hospitalCache.hospitalId;
        }
        // Shown when the request subscribes and dismissed on both success and error, so the screen
        // is blocked only while the secretary is loading.
        HoldOnDialog dialog = new HoldOnDialog(this);
        mApi.getSecretaryInfo(hospitalId).compose(mRxHelper.<SecretaryBean>apply()).subscribe(new RxObserver<SecretaryBean>() {
            @Override
            public void subscribe(Disposable d) {
                // Adds the subscription to mCompositeDisposable, the same container every other
                // request in this activity uses.
                mCompositeDisposable.add(d);
                dialog.show();
            }

            @Override
            public void next(SecretaryBean data) {
                loadSecretary(data);
            }

            @Override
            public void error(String msg) {
                toast(msg);
                dialog.dismiss();
            }

            public void loadSecretary(SecretaryBean data) {
                secretary=data;
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 comes from the goForResult call for the zr_department view; the
                // chosen DepartmentBean arrives under the "department" extra and sets both the row
                // text and form.departmentId.
                case 1:
                    if (data!=null){
                        DepartmentBean department= (DepartmentBean) data.getSerializableExtra("department");
                        mBinding.departmentRow.setOptionInfo(department.departmentsName);
                        form.departmentId=department.departmentsId;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zr_name:
                new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "姓名";
                    }
                }.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String info) {
                        // Empty input leaves the previous name in place.
                        if (!TextUtils.isEmpty(info)) {
                            mBinding.nameRow.setOptionInfo(info);
                            form.patientName=info;
                        }
                    }
                });
                break;
            case R.id.zr_age:
                new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "年龄";
                    }
                }.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String info) {
                        if (!TextUtils.isEmpty(info)) {
                            // Non-numeric text such as "abc" makes parseInt throw and is only
                            // logged; "0" or "-3" fail the age>0 test. In both cases patientAge
                            // keeps its old value, which may still be -1. Input "25" stores 25 and
                            // shows "25".
                            try {
                                int age=Integer.parseInt(info);
                                if (age>0){
                                    form.patientAge=age;
                                    mBinding.ageRow.setOptionInfo(age+"");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.zr_sex:
                new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }
                }.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        // Position is zero-based, so the first entry maps to 1 and the second to
                        // 2, matching the 1 and 2 codes documented on patientSex.
                        form.patientSex=position+1;
                        mBinding.sexRow.setOptionInfo(content);
                    }
                });
                break;
            case R.id.zr_mobile:
                new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "手机号码";
                    }
                }.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String info) {
                        // The number is stored and shown only when StringUtils.isPhoneNo accepts
                        // it; otherwise nothing in the form or the row changes.
                        if (StringUtils.isPhoneNo(info)) {
                            form.patientPhone=info;
                            mBinding.mobileRow.setOptionInfo(info);
                        }
                    }
                });
                break;
            case R.id.zr_department:
                goForResult(OrderDepartmentActivity.class,1);
                break;
            case R.id.ll_dz:
                // Opening the secretary chat needs, in order: a saved token (otherwise the login
                // screen opens), a loaded secretary, a cached User with an IM id, and a non-empty
                // secretary IM id. Any other missing piece returns silently.
                String token = SpUtils.getToken(this);
                if (TextUtils.isEmpty(token)){
                    go(LoginActivity.class);
                    return;
                }
                if (secretary==null){
                    return;
                }
                String receiverId=secretary.imUserId;
                User user = mCacheUtils.getModel(User.class);
                if (user==null||TextUtils.isEmpty(user.imUserId)||TextUtils.isEmpty(receiverId)){
                    return;
                }
                IM.getInstance().startPrivateChat(this,receiverId,"小秘书",null);
                break;
            case R.id.bt_pay:
                // Submitting needs a cached User; without one the login screen opens instead.
                User mUser = mCacheUtils.getModel(User.class);
                if (mUser == null) {
                    go(LoginActivity.class);
                    return;
                }
                String patientName=form.patientName;
                int patientAge=form.patientAge;
                int patientSex=form.patientSex;
                String patientPhone=form.patientPhone;
                String departmentId=form.departmentId;
                // Checks run in the order name, age, sex, phone. The first one that fails shows
                // its message and stops the submit.
                if (TextUtils.isEmpty(patientName)){
                    toast("请填写姓名");
                    return;
                }
                if (patientAge==-1){
                    toast("请填写年龄");
                    return;
                }
                if (patientSex==-1){
                    toast("请填写性别");
                    return;
                }
                if (TextUtils.isEmpty(patientPhone)){
                    toast("请填写手机号");
                    return;
                }
                // The request uses the hospital id from the cache, not the fallback used for the
                // secretary lookup, and nothing is sent when no hospital is cached.
                Hospital model = mCacheUtils.getModel(Hospital.class);
                if (model == null) {
                    return;
                }
                mApi.createHangNumber(mUser.userId,model.hospitalId,patientName,patientAge,patientSex,patientPhone,departmentId)
                        .compose(mRxHelper.<Void>apply())
                        .subscribe(new RxObserver<Void>() {
                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void next(Void data) {
                                onRegistered(data);
                            }

                            // A failed request still calls finishLayout after the toast, so the
                            // screen closes on both outcomes.
                            @Override
                            public void error(String msg) {
                                toast(msg);
                                finishLayout();
                            }

                            public void onRegistered(Void data) {
                                finishLayout();
                            }
                        });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration;
    }

    /**
     * Plain holder for the form values; only this activity reads and writes it.
     */
    private static class RegistrationForm extends BaseModel{
        /**
         * string
         * 患者姓名
         */
        public String patientName;
        /**
         * string
         * 患者手机号码
         */
        public String patientPhone;
        /**
         * string
         * 科室id
         */
        public String departmentId;

        /**
         * int
         * 年龄
         */
        public int patientAge;
        /**
         * int
         * 1:男 2:女
         */
        public int patientSex;
    }
}
