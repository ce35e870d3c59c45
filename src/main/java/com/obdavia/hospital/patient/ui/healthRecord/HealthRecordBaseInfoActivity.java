/*
 * Shows and edits the basic part of a health record, either for the logged-in user or, when a
 * family member is passed in, on that member's behalf. onCreate reads the intent extras into
 * fields. It wires the click listeners unless operation is 3, and it fills the views from the
 * passed-in detail bean unless operation is 1. Each chooser click opens a ListPopWindow and each
 * text row opens an InputDialog, and their callbacks write straight into the shared detail bean
 * and the matching view. The save button runs checkInput and then save, which sends the non-null
 * detail fields, broadcasts the updated detail over EventBus and closes the screen.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DropChooseFormBase;
import com.obdavia.hospital.patient.bean.HealthRecDetailBean;
import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;
import com.obdavia.hospital.patient.bean.RefreshHealthRecDetailBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.UserHealthRecordsIdBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.StringUtils;
import com.melvarex.base.widget.ListPopWindow;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.InputDialog;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own click listener for every chooser, every text row and the save button,
 * and onClick tells them apart by view id.
 */
public class HealthRecordBaseInfoActivity extends BaseActivity<DropChooseFormBase> implements View.OnClickListener {


    /**
     * Read with getInt, so an absent "operation" extra gives 0. It decides which views are wired
     * and filled in onCreate, and save sends it unchanged as "parameter".
     */
    private int operation;//操作码
    /**
     * Loaded from the cache in onCreate; only userId is read, in save, without a null check, so a
     * cached User must be present.
     */
    private User user;
    /**
     * Optional; save adds it as "userHealthRecordsId" only when it is neither null nor empty.
     */
    private String recordId;//健康档案id
    /**
     * The one mutable bean that every popup and input callback writes into, that checkInput
     * validates and that save turns into request values; onCreate makes sure it is non-null.
     */
    private HealthRecDetailBean detail;
    /**
     * Both doctor flags are only carried from the extras into the save request and are never read
     * here; either may be null.
     */
    private String doctorView;
    private String doctorUpdate;

    /**
     * True exactly when the "MyFamilyMemberBean" extra was present; it makes save add the member's
     * proxyId and userType.
     */
    private boolean isFamilyMember;//是否是需要添加家庭成员档案
    private MyFamilyMemberBean familyMember;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_record_base_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // save later reads user.userId, so this lookup must return a User.
        user = mCacheUtils.getModel(User.class);
        Bundle bundle = getIntent().getExtras();

        familyMember = (MyFamilyMemberBean) bundle.getSerializable("MyFamilyMemberBean");
        isFamilyMember = familyMember != null;

        doctorView = bundle.getString("isDoctorView");
        doctorUpdate = bundle.getString("isDoctorUpdate");

        operation = bundle.getInt("operation");
        detail = (HealthRecDetailBean) bundle.getSerializable("bean");
        recordId = bundle.getString("id");

        // Any operation other than 1 needs a detail bean to show; without one finishLayout is
        // called.
        if (operation != 1 && detail == null) {
            finishLayout();
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        // With operation 3 no listeners are attached, so no row can be edited, and the save area
        // is hidden.
        if (operation != 3) {
            mBinding.sexChooser.setOnClickListener(this);
            mBinding.ethnicityChooser.setOnClickListener(this);
            mBinding.bloodTypeChooser.setOnClickListener(this);
            mBinding.drugAllergyChooser.setOnClickListener(this);
            mBinding.healthStatusChooser.setOnClickListener(this);
            mBinding.pastHistoryChooser.setOnClickListener(this);
            mBinding.relationChooser.setOnClickListener(this);

            mBinding.nameZebra.setOnClickListener(this);
            mBinding.phoneZebra.setOnClickListener(this);
            mBinding.birthZebra.setOnClickListener(this);
            mBinding.nativePlaceZebra.setOnClickListener(this);
            mBinding.idZebra.setOnClickListener(this);
            mBinding.workAddressZebra.setOnClickListener(this);
            mBinding.educationZebra.setOnClickListener(this);

            mBinding.saveButton.setOnClickListener(this);
        } else {
            mBinding.saveLayout.setVisibility(View.GONE);
        }
        // An empty bean is put in place so the pickers and dialogs have something to write into;
        // with operation 1 this empty bean is what the user fills from scratch.
        if (detail == null) {
            detail = new HealthRecDetailBean();
        }
        // Only operations other than 1 show existing values; with operation 1 the views keep their
        // layout defaults.
        if (operation != 1) {
            fillViews();
        }
    }

    /**
     * Copies the stored values onto the choosers as text and onto the input rows as hint info;
     * nothing here writes back into detail.
     */
    private void fillViews() {

        mBinding.relationChooser.setText(detail.relation);
        // Gender is stored as a code: "2" shows 女 and any other value shows 男. A null gender makes
        // equals throw, and the catch then shows 未选择.
        try {
            mBinding.sexChooser.setText(detail.gender.equals("2") ? "女" : "男");
        } catch (Exception e) {
            mBinding.sexChooser.setText("未选择");
        }
        mBinding.ethnicityChooser.setText(detail.national);
        mBinding.drugAllergyChooser.setText(detail.allergy);
        mBinding.bloodTypeChooser.setText(detail.blood);
        // healthStatusChooser shows the marital value and pastHistoryChooser shows the fertility
        // value, the same pairing the popups in onClick use.
        mBinding.healthStatusChooser.setText(detail.marital);
        mBinding.pastHistoryChooser.setText(detail.fertility);

        mBinding.nameZebra.setHintInfo(detail.name);
        mBinding.phoneZebra.setHintInfo(detail.tel);
        mBinding.nativePlaceZebra.setHintInfo(detail.nativePlace);
        // The birthZebra row holds detail.age, a number of years, not a date.
        mBinding.birthZebra.setHintInfo(detail.age);
        mBinding.idZebra.setHintInfo(detail.card);
        mBinding.workAddressZebra.setHintInfo(detail.workUnits);
        mBinding.educationZebra.setHintInfo(detail.education);
    }

    @Override
    public void onClick(View v) {
        // dc_ ids open a fixed ListPopWindow list, zr_ ids open an InputDialog, and bt_save
        // validates and then saves. A pick or an input changes detail at once, while the server
        // sees the change only after save.
        switch (v.getId()) {
            case R.id.bt_save:
                // save runs only after checkInput has found every required field filled.
                if (checkInput()) {
                    save();
                }
                break;
            case R.id.dc_hyzt: {//婚姻状态
                // Each list case builds its own items, overrides getDatas to return them and
                // anchors the popup under its chooser. On a pick it stores items.get(position) as
                // it stands in detail and on the chooser.
                final List<String> items = Arrays.asList("未婚", "已婚", "离异", "丧偶");
                ListPopWindow listPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return items;
                    }
                };
                listPopWindow.showPopWindow(this, mBinding.healthStatusChooser);
                listPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String data = items.get(position);
                        detail.marital = data;
                        mBinding.healthStatusChooser.setText(data);
                    }
                });
            }
            break;
            case R.id.dc_mz: {

                // The ethnicity list ends with the catch-all 其它民族, which is stored as plain text
                // like the other entries.
                final List<String> items = Arrays.asList("汉族", "苗族", "壮族", "回族", "满族",
                        "维吾尔族", "彝族", "土家族", "藏族", "蒙古族", "其它民族");
                ListPopWindow listPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return items;
                    }
                };
                listPopWindow.showPopWindow(this, mBinding.ethnicityChooser);
                listPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String data = items.get(position);
                        detail.national = data;
                        mBinding.ethnicityChooser.setText(data);
                    }
                });
            }
            break;
            case R.id.dc_relation: { //选择关系

                // Picks are stored exactly as the list holds them, trailing spaces included. For
                // example, position 3 stores "母亲 " with a space at the end.
                final List<String> items = Arrays.asList("自己", "配偶", "父亲", "母亲 ",
                        "岳父 ", "岳母 ", "儿子", "女儿", "儿媳", "女婿", "孙子", "孙女", "祖父",
                        "祖母", "曾祖父", "曾祖母", "曾孙子", "曾孙女", "重孙子", "重孙女");
                ListPopWindow listPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return items;
                    }
                };
                listPopWindow.showPopWindow(this, mBinding.relationChooser);
                listPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String data = items.get(position);
                        detail.relation = data;
                        mBinding.relationChooser.setText(data);
                    }
                });
            }
            break;
            case R.id.dc_sex: { //选择性别

                // Here the label and the stored value differ: 男 becomes gender "1" and 女 becomes
                // "2", the same codes fillViews maps back.
                final List<String> items = Arrays.asList("男", "女");
                ListPopWindow listPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return items;
                    }
                };
                listPopWindow.showPopWindow(this, mBinding.sexChooser);
                listPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String data = items.get(position);
                        mBinding.sexChooser.setText(data);
                        detail.gender = data.equals("男") ? "1" : "2";
                    }
                });
            }
            break;
            case R.id.dc_syzt: { //选择孕育状态

                final List<String> items = Arrays.asList("未生育", "备孕期", "怀孕期", "已生育");
                ListPopWindow listPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return items;
                    }
                };
                listPopWindow.showPopWindow(this, mBinding.pastHistoryChooser);
                listPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String data = items.get(position);
                        detail.fertility = data;
                        mBinding.pastHistoryChooser.setText(data);
                    }
                });
            }
            break;
            case R.id.dc_xx: { //选择血型

                // Blood types are stored as the displayed strings, for example "AB型", not as
                // codes.
                final List<String> items = Arrays.asList("A型", "B型", "AB型", "o型");
                ListPopWindow listPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return items;
                    }
                };
                listPopWindow.showPopWindow(this, mBinding.bloodTypeChooser);
                listPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String data = items.get(position);
                        detail.blood = data;
                        mBinding.bloodTypeChooser.setText(data);
                    }
                });
            }
            break;
            case R.id.dc_ywgms: { //选择药物过敏史

                // Only one allergy can be held; a new pick replaces the previous value of
                // detail.allergy.
                final List<String> items = Arrays.asList("青霉素过敏", "磺胺", "链霉素", "其他");
                ListPopWindow listPopWindow = new ListPopWindow() {
                    @Override
                    public List<String> getDatas() {
                        return items;
                    }
                };
                listPopWindow.showPopWindow(this, mBinding.drugAllergyChooser);
                listPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                    @Override
                    public void onItemClick(int position) {
                        String data = items.get(position);
                        detail.allergy = data;
                        mBinding.drugAllergyChooser.setText(data);
                    }
                });
            }
            break;
            case R.id.zr_birth:
                // Age is typed as text and must parse as an integer before anything is stored.
                final InputDialog dialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "年龄";
                    }
                };
                dialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String data) {
                        try {
                            int integer = Integer.parseInt(data);
                            // Values outside 1 to 150, for example 0 or 200, get a toast and leave
                            // detail.age unchanged. A value such as 45 is shown on birthZebra and
                            // stored.
                            if (integer > 150 || integer < 1) {
                                toast("年龄不合理");
                                return;
                            }
                            mBinding.birthZebra.setHintInfo(data);
                            // Rebuilding the string from the parsed int normalises it. An input of
                            // "045" stays "045" on the row but is stored as "45".
                            detail.age = integer + "";
                        } catch (Exception e) {
                            toast("请输入数字");
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.zr_edu: //教育程度
                // Education, ID card, native place, name and work unit take free text and store
                // whatever the dialog returns, with no format check.
                InputDialog ageDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "教育程度";
                    }
                };
                ageDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String data) {
                        detail.education = data;
                        mBinding.educationZebra.setHintInfo(data);
                    }
                });
                break;
            case R.id.zr_id://身份证号
                InputDialog idDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "身份证号";
                    }
                };
                idDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String data) {
                        detail.card = data;
                        mBinding.idZebra.setHintInfo(data);
                    }
                });
                break;
            case R.id.zr_jg: //籍贯
                InputDialog jgDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "籍贯";
                    }
                };
                jgDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String data) {
                        mBinding.nativePlaceZebra.setHintInfo(data);
                        detail.nativePlace = data;
                    }
                });
                break;
            case R.id.zr_name: //真实姓名
                InputDialog nameDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "真实姓名";
                    }
                };
                nameDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String data) {
                        detail.name = data;
                        mBinding.nameZebra.setHintInfo(data);
                    }
                });
                break;
            case R.id.zr_phone: //联系电话
                final InputDialog phoneDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "联系电话";
                    }
                };
                phoneDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String data) {
                        // Only numbers that pass StringUtils.isPhoneNo are stored. Otherwise
                        // detail.tel and the row's hint keep their earlier values.
                        if (StringUtils.isPhoneNo(data)) {
                            mBinding.phoneZebra.setHintInfo(data);
                            detail.tel = data;
                        } else {
                            toast("联系电话格式错误");
                        }

                    }
                });
                break;
            case R.id.zr_work_address:
                InputDialog addressDialog = new InputDialog(this) {
                    @Override
                    public String getTitle() {
                        return "工作单位";
                    }
                };
                addressDialog.setOnInputListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onSure(String data) {
                        detail.workUnits = data;
                        mBinding.workAddressZebra.setHintInfo(data);
                    }
                });
                break;
        }
    }

    /**
     * Walks the required fields in a fixed order, shows a toast for the first empty one and
     * returns false. It returns true only when relation, name, gender, native place, age, phone
     * and ID card are all non-empty. For example, with relation and name set but gender null, the
     * user sees 请选择性别 and nothing is sent. Ethnicity, education, allergy, blood type, marital,
     * fertility and work unit may stay empty.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(detail.relation)) {
            toast("请选择与我的关系");
        } else if (TextUtils.isEmpty(detail.name)) {
            toast("请填写真实姓名");
        } else if (TextUtils.isEmpty(detail.gender)) {
            toast("请选择性别");
        } else if (TextUtils.isEmpty(detail.nativePlace)) {
            toast("请填写籍贯");
        } else if (TextUtils.isEmpty(detail.age)) {
            toast("请填写年龄");
        } else if (TextUtils.isEmpty(detail.tel)) {
            toast("请填写联系电话");
        } else if (TextUtils.isEmpty(detail.card)) {
            toast("请填身份证号");
        } else {
            return true;
        }
        return false;
    }


    /**
     * Builds the request from the fields set in onCreate and the current detail, calls
     * saveUserHealthRecord and shows a hold-on dialog while the call is in flight.
     */
    private void save() {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("保存中..");
        Map<String, Object> parms = new HashMap<>();
        // In member mode the member's proxyId and userType are sent alongside the logged-in user's
        // id.
        if (isFamilyMember) {
            parms.put("userMemberId", familyMember.proxyId);
            parms.put("userType", familyMember.userType);
        }
        parms.put("userId", user.userId);
        // operation and the two doctor flags are always put in the map, even when the flags are
        // null, unlike the detail fields below.
        parms.put("parameter", operation);
        parms.put("isDoctorView", doctorView);
        parms.put("isDoctorUpdate", doctorUpdate);
        if (!TextUtils.isEmpty(recordId))
            parms.put("userHealthRecordsId", recordId);
        // Each detail field is added only when non-null, so values never picked or entered are
        // left out. An empty string is still sent, because only null is tested.
        if (detail.relation != null)
            parms.put("relation", detail.relation);
        if (detail.name != null)
            parms.put("name", detail.name);
        if (detail.gender != null)
            parms.put("gender", detail.gender);
        if (detail.age != null)
            parms.put("age", detail.age);
        if (detail.card != null)
            parms.put("card", detail.card);
        if (detail.workUnits != null)
            parms.put("workUnits", detail.workUnits);
        if (detail.national != null)
            parms.put("national", detail.national);
        if (detail.education != null)
            parms.put("education", detail.education);
        if (detail.allergy != null)
            parms.put("allergy", detail.allergy);
        if (detail.blood != null)
            parms.put("blood", detail.blood);
        if (detail.marital != null)
            parms.put("marital", detail.marital);
        if (detail.fertility != null)
            parms.put("fertility", detail.fertility);
        if (detail.nativePlace != null)
            parms.put("nativePlace", detail.nativePlace);
        if (detail.tel != null)
            parms.put("tel", detail.tel);


        mApi.saveUserHealthRecord(parms).compose(mRxHelper.<UserHealthRecordsIdBean>apply()).subscribe(new RxObserver<UserHealthRecordsIdBean>() {
            @Override
            public void next(UserHealthRecordsIdBean o) {
                // The returned record id is copied into detail before the post, so EventBus
                // subscribers get the bean with its server id. A first save of a new record gets
                // its id this way.
                detail.userHealthRecordsId = o.userHealthRecordsId;
                EventBus.getDefault().post(new RefreshHealthRecDetailBean(detail));
                dialog.dismiss();
                finishLayout();
            }

            @Override
            public void subscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
                dialog.show();
            }

            @Override
            public void error(String message) {
                // A failure shows the message and still closes the screen; no refresh event is
                // posted, and the edits made in detail are not kept by this activity.
                toast(message);
                dialog.dismiss();
                finishLayout();
            }
        });
    }

}
