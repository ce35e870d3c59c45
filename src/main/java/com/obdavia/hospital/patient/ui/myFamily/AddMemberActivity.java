/*
 * Collects a new family member's relation, name, sex, birth date, member phone and guardian phone
 * through dialogs opened from form rows, then posts them with addFamilyMember for the family
 * passed in the launching intent's "bean" extra. Each dialog writes its result back into a row of
 * the bound form. The save button reads those rows back, so the form views are the only store for
 * every field except the birth date, which is kept in birthdayMillis. Entering a member phone also
 * looks the number up. A match hands the lookup result, the chosen relation and the family to
 * InviteMemberByMobileActivity and closes this screen.
 */
package com.obdavia.hospital.patient.ui.myFamily;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ZebraFormBinding2;
import com.obdavia.hospital.patient.bean.InviteMemberBean;
import com.obdavia.hospital.patient.bean.MyFamilyBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.dialog.InputDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加成员
 */

public class AddMemberActivity extends BaseActivity<ZebraFormBinding2> implements View.OnClickListener {
    /**
     * Family the member is added to; its familyId is sent on save, and the whole object is
     * forwarded to the invite screen.
     */
    private MyFamilyBean familyBean;
    /**
     * Birth date from the date dialog in milliseconds; 0 means none has been picked yet, and the
     * save step refuses that value.
     */
    private long birthdayMillis = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() may return null, so the launcher must always supply the "bean" extra or this
        // line throws.
        Bundle bundle = getIntent().getExtras();
        familyBean = (MyFamilyBean) bundle.getSerializable("bean");

        // Every form row and the save button route to onClick below, which chooses its action by
        // view id.
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.bottomZebra.setOnClickListener(this);
        mBinding.topZebra.setOnClickListener(this);

        mBinding.centerZebra.setOnClickListener(this);

        mBinding.leftZebra.setOnClickListener(this);

        mBinding.footerZebra.setOnClickListener(this);
        mBinding.button.setOnClickListener(this);

        mBinding.rightZebra.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_member;
    }

    @Override
    public void onClick(View v) {
        // The relation row is read before the switch so that the later branches can refuse to open
        // their dialogs until a relation is chosen. The phone lookup also captures this value, so
        // it keeps the relation as it stood when the phone row was clicked.
        String relation = mBinding.bottomZebra.getOptionInfo();
        switch (v.getId()) {
            case R.id.zr_relation://成员关系
                List<String> relations = Arrays.asList("妻子", "丈夫", "父亲", "母亲 ", "岳父 ", "岳母 ", "儿子", "女儿");

                SimpleListDialog relationDialog = new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return relations;
                    }
                };

                relationDialog.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        mBinding.bottomZebra.setOptionInfo(item);
                    }
                });

                break;
            case R.id.zr_name://成员姓名
                if (TextUtils.isEmpty(relation)) {
                    toast("请先选择该成员与你的关系");
                    return;
                }
                InputDialog nameDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "姓名";
                    }
                };
                nameDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String input) {
                        mBinding.topZebra.setOptionInfo(input);
                    }
                });
                break;
            case R.id.zr_sex:
                if (TextUtils.isEmpty(relation)) {
                    toast("请先选择该成员与你的关系");
                    return;
                }
                SimpleListDialog gendertDialog = new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return Arrays.asList("男", "女");
                    }
                };
                gendertDialog.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        mBinding.centerZebra.setOptionInfo(item);
                    }
                });
                break;
            case R.id.zr_age:
                if (TextUtils.isEmpty(relation)) {
                    toast("请先选择该成员与你的关系");
                    return;
                }
                DatePickDialog birthdayDialog = new DatePickDialog(this) {
                    @Override
                    public String getTitle() {
                        return "出生日期";
                    }
                };
                birthdayDialog.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                    @Override
                    public void onSure(String format, long millis) {
                        // The picker returns both a display string and millis; the string is shown
                        // in the row, while the millis are kept because only they are sent on
                        // save.
                        mBinding.leftZebra.setOptionInfo(format);
                        birthdayMillis = millis;
                    }
                });
                break;
            case R.id.zr_tel:
                if (TextUtils.isEmpty(relation)) {
                    toast("请先选择该成员与你的关系");
                    return;
                }
                InputDialog telDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "成员电话号码";
                    }
                };
                telDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(final String phone) {
                        // An empty entry leaves the row untouched and skips the lookup.
                        if (TextUtils.isEmpty(phone)) {
                            return;
                        }
                        mBinding.footerZebra.setOptionInfo(phone);
                        // Looks the number up; a result in next opens the invite flow, while an
                        // error only shows the message and leaves the typed number in the row, so
                        // the member can still be saved through this form.
                        mApi.getUserInfoByMobile(phone).compose(mRxHelper.<InviteMemberBean>apply()).subscribe(new RxObserver<InviteMemberBean>() {
                            @Override
                            public void next(InviteMemberBean member) {
                                toast("匹配到该用户为平台注册用户,可直接邀请加入");
                                // Attaches the relation captured when the phone row was clicked,
                                // so the invite screen can send it with its request.
                                member.relation = relation;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", member);
                                bundle.putSerializable("familyBean", familyBean);
                                go(InviteMemberByMobileActivity.class, bundle);
                                // Closes this form once the invite screen is started, so going
                                // back does not return to a half-filled form.
                                finish();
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
                            }
                        });
                    }
                });
                break;

            case R.id.zr_contact_tel:
                if (TextUtils.isEmpty(relation)) {
                    toast("请先填写成员联系电话");
                    return;
                }
                InputDialog contactNumDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "监护人电话号码";
                    }
                };
                contactNumDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String input) {
                        mBinding.rightZebra.setOptionInfo(input);
                    }
                });
                break;

            case R.id.bt_save:
                // Validation runs in form order and stops at the first missing field with a toast;
                // familyId is read first, so familyBean must be non-null.
                Map<String, Object> params = new HashMap<>();
                params.put("familyId", familyBean.familyId);
                String relationShip = mBinding.bottomZebra.getOptionInfo();
                if (TextUtils.isEmpty(relationShip)) {
                    toast("请选择关系");
                    return;
                }
                params.put("relation", relationShip);

                String name = mBinding.topZebra.getOptionInfo();
                if (TextUtils.isEmpty(name)) {
                    toast("请输入姓名");
                    return;
                }
                params.put("userName", name);

                String genderText = mBinding.centerZebra.getOptionInfo();
                if (TextUtils.isEmpty(genderText)) {
                    toast("请选择性别");
                    return;
                }
                // Any text other than "男" maps to "2"; for example, picking "女" sends userSex "2".
                String gender = genderText.equals("男") ? "1" : "2";
                params.put("userSex", gender);

                // Checks the millis sentinel rather than the row text, because only the millis
                // value goes into the request.
                if (birthdayMillis == 0) {
                    toast("请选择出生日期");
                    return;
                }
                params.put("userBirthday", birthdayMillis);

                // Member phone and guardian phone are sent as read, without an empty check.
                String contactTel = mBinding.footerZebra.getOptionInfo();
                params.put("mobile", contactTel);

                String contactNum = mBinding.rightZebra.getOptionInfo();
                params.put("contactNumber", contactNum);

                mApi.addFamilyMember(params).compose(mRxHelper.<Void>apply()).subscribe(new RxObserver<Void>() {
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
                        // Success is reported in complete rather than next, since the Void
                        // response carries no data; the screen closes after the toast.
                        super.complete();
                        toast("成员添加成功");
                        finish();
                    }
                });
                break;
        }
    }
}
