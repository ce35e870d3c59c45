/*
 * Drives one health record's category menu. It reads an operation mode and an optional family
 * member from the intent, loads the record detail unless the mode is 1, and opens a separate
 * activity for each category row. Each row's Bundle carries the current detail, the record id, a
 * mode and the two doctor permission flags. The list screen sends 1 from its add button, 2 from
 * edit and 3 from a plain tap; 3 only changes the title and leaves the two permission rows without
 * listeners. A RefreshHealthRecDetailBean event replaces the detail and unlocks the other rows
 * once it has a card value, and each permission choice is saved at once through updatePermission.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ZebraTitleBase;
import com.obdavia.hospital.patient.bean.HealthRecDetailBean;
import com.obdavia.hospital.patient.bean.HealthRecordBean;
import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;
import com.obdavia.hospital.patient.bean.RefreshHealthRecDetailBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.UserHealthRecordsIdBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.dialog.SimpleListDialog;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人档案
 */
public class HealthRecordCategoryActivity
        extends BaseActivity<ZebraTitleBase> implements View.OnClickListener {

    /**
     * True exactly when the intent carried a MyFamilyMemberBean. It picks the family query in
     * loadDetail and the family branch of the base-info click.
     */
    private boolean familyMode;
    //操作模式
    private int operation;
    /**
     * Non-null whenever familyMode is true. Its ids drive the family query, and its name, age,
     * sex, relation and mobile seed a blank detail when the family query completes with nothing.
     */
    private MyFamilyMemberBean familyMember;

    /**
     * Read from extras only when operation is not 1, so it stays null in add mode. When present,
     * its userHealthRecordsId wins over the detail's id in every request and Bundle.
     */
    private HealthRecordBean healthRecord;
    //基本信息是否被填写
    private boolean basicInfoDone = false;

    /**
     * Set by the loaded detail, by a refresh event, or built from family data in complete(). When
     * healthRecord is null, the category clicks and updatePermission read the record id from here.
     */
    private HealthRecDetailBean healthRecDetail;

    /**
     * Both flags start as "1", are overwritten from the loaded detail, and are copied into every
     * click Bundle and every permission save.
     */
    private String doctorViewFlag = "1";//是否可见，0：不可见  1：可见
    private String doctorUpdateFlag = "1"; //是否可修改 0：不可修改  1：可修改

    /**
     * Cached user read once in onCreate. Its userId feeds the family query and the permission
     * save.
     */
    private User user;

    /**
     * Runs each time another screen posts refreshed detail; registration happens in onCreate and
     * removal in onDestroy. basicInfoDone only ever flips from false to true, on the first detail
     * whose card is non-empty. In family mode the mode also becomes 2, so later clicks forward
     * edit mode instead of 1.
     */
    @Subscribe
    public void onEvent(RefreshHealthRecDetailBean bean) {
        healthRecDetail = bean.mHealthRecDetailBean;
        if (!basicInfoDone && !TextUtils.isEmpty(healthRecDetail.card)) {
            basicInfoDone = true;
        }

        if (familyMode) {
            operation = 2;
        }
    }

    /**
     * Registers for events before reading extras, so even the early-finish path is registered and
     * relies on onDestroy to unregister. Extras are read without a null check, so callers must
     * always supply a Bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        user = mCacheUtils.getModel(User.class);

        Bundle extras = getIntent().getExtras();
        familyMember = (MyFamilyMemberBean) extras.getSerializable("MyFamilyMemberBean");
        familyMode = familyMember != null;

        // Bundle.getInt gives 0 when the key is absent. 0 passes both "not 1" and "not 3" checks,
        // so it behaves like mode 2.
        operation = extras.getInt("operation");
        // In family mode a missing record is allowed, because the detail is fetched by family ids
        // rather than by record id.
        if (operation != 1) {
            healthRecord = (HealthRecordBean) extras.getSerializable("bean");
            //非家庭档案且无档案时关闭页面
            if (!familyMode && healthRecord == null) {
                // The return stops listener setup and loading for a screen that is already
                // closing.
                finishLayout();
                return;
            }
        }
        mBinding.titleBar.setTitle(operation == 3 ? "查看健康档案" : "编辑健康档案");
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.baseInfoZebra.setOnClickListener(this);
        mBinding.liveStyleZebra.setOnClickListener(this);
        mBinding.jwsZebra.setOnClickListener(this);
        mBinding.checkZebra.setOnClickListener(this);
        mBinding.yysZebra.setOnClickListener(this);

        // Mode 3 leaves the two permission rows without click listeners, so they cannot be
        // changed.
        if (operation != 3) {
            mBinding.settingEditZebra.setOnClickListener(this);
            mBinding.settingViewZebra.setOnClickListener(this);
        }

        //查看和编辑模式需要加载详情
        if (operation != 1) {
            loadDetail();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_record_category;
    }

    //加载档案
    private void loadDetail() {
        // One dialog serves the whole request: it is shown on subscribe and dismissed on data, on
        // error or, in family mode, on completion.
        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("加载中..");
        // The non-family branch uses this freshly cached user's id, while the family branch uses
        // the user field from onCreate.
        User model = mCacheUtils.getModel(User.class);
        //家庭健康档案
        if (familyMode) {
            mApi.queryUserHealthRecords(user.userId, familyMember.familyId
                    , familyMember.proxyId)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<HealthRecDetailBean>() {
                        @Override
                        public void subscribe(Disposable b_) {
                            // The subscription joins mCompositeDisposable, the container every
                            // request on this screen shares.
                            mCompositeDisposable.add(b_);
                            dialog.show();
                        }

                        @Override
                        public void next(HealthRecDetailBean healthRecDetailBean) {
                            onDetailLoaded(healthRecDetailBean);
                        }

                        @Override
                        public void error(String msg) {
                            dialog.dismiss();
                            toast(msg);
                            finishLayout();
                        }

                        @Override
                        public void complete() {
                            super.complete();
                            dialog.dismiss();
                            if (healthRecDetail == null) {
                                healthRecDetail = new HealthRecDetailBean();
                                healthRecDetail.name = familyMember.userName;
                                healthRecDetail.age = familyMember.userAge;
                                healthRecDetail.gender = familyMember.userSex;
                                healthRecDetail.relation = familyMember.relation;
                                healthRecDetail.tel = familyMember.mobile;
                                //家庭健康档案编辑无详情
                                operation = 1;
                            }
                        }

                        // Copies both permission flags from the detail and shows their labels:
                        // only "0" gives the negative label, and any other value shows the
                        // positive one. It then forces mode 2 whatever mode was passed in.
                        public void onDetailLoaded(HealthRecDetailBean bean) {
                            dialog.dismiss();

                            healthRecDetail = bean;
                            doctorViewFlag = healthRecDetail.isDoctorView;
                            doctorUpdateFlag = healthRecDetail.isDoctorUpdate;
                            if (doctorViewFlag.equals("0")) {
                                mBinding.settingViewZebra.setOptionInfo("不可见");
                            } else {
                                mBinding.settingViewZebra.setOptionInfo("可见");
                            }

                            if (doctorUpdateFlag.equals("0")) {
                                mBinding.settingEditZebra.setOptionInfo("不可修改");

                            } else {
                                mBinding.settingEditZebra.setOptionInfo("可修改");
                            }
                            operation = 2;

                        }

                    });
        } else {
            // Fetches one record's detail with the literal 4 and the record id. This branch has no
            // complete override, so the mode passed in is kept.
            mApi.getUserHealthRecordDetail(model.userId, 4
                    , healthRecord.userHealthRecordsId)
                    .compose(mRxHelper.apply())
                    .subscribe(new RxObserver<HealthRecDetailBean>() {
                        @Override
                        public void subscribe(Disposable b_) {
                            mCompositeDisposable.add(b_);
                            dialog.show();
                        }

                        @Override
                        public void next(HealthRecDetailBean healthRecDetailBean) {
                            onDetailLoaded(healthRecDetailBean);
                        }

                        @Override
                        public void error(String msg) {
                            dialog.dismiss();
                            toast(msg);
                            finishLayout();
                        }

                        // Same flag and label handling as the family branch, but operation is left
                        // unchanged.
                        public void onDetailLoaded(HealthRecDetailBean bean) {
                            dialog.dismiss();
                            healthRecDetail = bean;
                            doctorViewFlag = healthRecDetail.isDoctorView;
                            doctorUpdateFlag = healthRecDetail.isDoctorUpdate;
                            if (doctorViewFlag.equals("0")) {
                                mBinding.settingViewZebra.setOptionInfo("不可见");
                            } else {
                                mBinding.settingViewZebra.setOptionInfo("可见");
                            }

                            if (doctorUpdateFlag.equals("0")) {
                                mBinding.settingEditZebra.setOptionInfo("不可修改");

                            } else {
                                mBinding.settingEditZebra.setOptionInfo("可修改");
                            }

                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Every target activity receives both permission flags; each case adds its own mode, bean
        // and id.
        Bundle bundle = new Bundle();
        bundle.putString("isDoctorView", doctorViewFlag);
        bundle.putString("isDoctorUpdate", doctorUpdateFlag);
        switch (v.getId()) {
            case R.id.zr_base_info:
                // The family branch forwards the current mode and detail as-is and reads the id
                // from healthRecDetail, so that detail must already exist.
                if (familyMode) {
                    bundle.putInt("operation", operation);
                    bundle.putSerializable("bean", healthRecDetail);
                    bundle.putString("id", healthRecDetail.userHealthRecordsId);
                    bundle.putSerializable("MyFamilyMemberBean", familyMember);
                    go(HealthRecordBaseInfoActivity.class, bundle);
                } else {
                    // With no record, the first tap sends mode 1 and no bean. After a refresh
                    // event with a card, the second putInt overwrites the key with 2 and adds the
                    // refreshed detail and its id.
                    if (healthRecord == null) {
                        bundle.putInt("operation", 1);
                        if (basicInfoDone) {
                            bundle.putInt("operation", 2);
                            bundle.putSerializable("bean", healthRecDetail);
                            bundle.putString("id", healthRecDetail.userHealthRecordsId);
                        }
                    } else {
                        // For an existing record, the mode passed in is forwarded and the id comes
                        // from the list entry.
                        bundle.putInt("operation", operation);
                        bundle.putSerializable("bean", healthRecDetail);
                        bundle.putString("id", healthRecord.userHealthRecordsId);
                    }

                    go(HealthRecordBaseInfoActivity.class, bundle);
                }
                break;
            case R.id.zr_live_sytle:
                // While adding, every row except base info is blocked until a refresh event has
                // supplied a card.
                if (operation == 1 && !basicInfoDone) {
                    toast("请先完善基本信息");
                    return;
                }
                bundle.putSerializable("bean", healthRecDetail);
                // Maps mode 1 to 2 and keeps 2 or 3, so after base info exists the sub-screen
                // opens for editing. For example, an add-mode screen sends 2, while a view-mode
                // screen still sends 3.
                int last = operation == 1 ? 2 : operation;
                bundle.putInt("operation", last);
                // Prefers the list record's id; in add or family mode the id comes from the
                // detail.
                String id = healthRecord != null ? healthRecord.userHealthRecordsId : healthRecDetail.userHealthRecordsId;
                bundle.putString("id", id);
                go(HealthRecordLiveStyleActivity.class, bundle);
                break;
            case R.id.zr_jws:
                if (operation == 1 && !basicInfoDone) {
                    toast("请先完善基本信息");
                    return;
                }
                bundle.putSerializable("bean", healthRecDetail);
                // Same gate, mode mapping and id choice as the zr_live_sytle row.
                int last1 = operation == 1 ? 2 : operation;
                bundle.putInt("operation", last1);
                String id1 = healthRecord != null ? healthRecord.userHealthRecordsId : healthRecDetail.userHealthRecordsId;
                bundle.putString("id", id1);
                go(JwsActivity.class, bundle);
                break;
            case R.id.zr_check:
                if (operation == 1 && !basicInfoDone) {
                    toast("请先完善基本信息");
                    return;
                }

                bundle.putSerializable("bean", healthRecDetail);
                // Same gate, mode mapping and id choice as the zr_live_sytle row.
                int last2 = operation == 1 ? 2 : operation;
                bundle.putInt("operation", last2);
                String id2 = healthRecord != null ? healthRecord.userHealthRecordsId : healthRecDetail.userHealthRecordsId;
                bundle.putString("id", id2);
                go(HealthCheckActivity.class, bundle);
                break;
            case R.id.zr_yys:
                if (operation == 1 && !basicInfoDone) {
                    toast("请先完善基本信息");
                    return;
                }
                bundle.putSerializable("bean", healthRecDetail);
                // Same gate, mode mapping and id choice as the zr_live_sytle row.
                int last3 = operation == 1 ? 2 : operation;
                bundle.putInt("operation", last3);
                String id3 = healthRecord != null ? healthRecord.userHealthRecordsId : healthRecDetail.userHealthRecordsId;
                bundle.putString("id", id3);
                go(MedicalHistoryActivity.class, bundle);
                break;
            case R.id.zr_setting_view:   //是否可见
                if (operation == 1 && !basicInfoDone) {
                    toast("请先完善基本信息");
                    return;
                }
                // The list order encodes the flag: position 0 becomes "0" and position 1 becomes
                // "1". This matches the labels onDetailLoaded shows for those values.
                final List<String> options2 = Arrays.asList(new String[]{"不可见", "可见"});
                SimpleListDialog dialog1 = new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return options2;
                    }
                };
                dialog1.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // The label and flag change before the request is sent. Picking the second
                        // item, for example, sets doctorViewFlag to "1".
                        mBinding.settingViewZebra.setOptionInfo(item);
                        doctorViewFlag = position + "";
                        // The save sends both flags, so the other flag is resent with its current
                        // value.
                        updatePermission();
                    }
                });
                break;

            case R.id.zr_setting_edit:   //是否可修改
                if (operation == 1 && !basicInfoDone) {
                    toast("请先完善基本信息");
                    return;
                }
                // Same position-to-flag encoding as the view-permission list: 0 is "0" and 1 is
                // "1".
                final List<String> options3 = Arrays.asList(new String[]{"不可修改", "可修改"});
                SimpleListDialog dialog2 = new SimpleListDialog(this) {
                    @Override
                    public List<String> getContents() {
                        return options3;
                    }
                };
                dialog2.setOnSimpleListListener(new SimpleListDialog.OnSimpleListListener() {
                    @Override
                    public void onItemClick(String item, int position) {
                        // The label and flag change first, then both flags are saved together.
                        mBinding.settingEditZebra.setOptionInfo(item);
                        doctorUpdateFlag = position + "";
                        updatePermission();
                    }
                });
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers every path, including an onCreate that finished early after
        // registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //权限修改
    private void updatePermission() {

        // Builds the save request from userId, the literal parameter 2, both current flags, and
        // the record id chosen the same way as in the click handlers.
        final HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("更改权限..");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.userId);
        map.put("parameter", 2);
        map.put("isDoctorView", doctorViewFlag);
        map.put("isDoctorUpdate", doctorUpdateFlag);
        String id = healthRecord != null ? healthRecord.userHealthRecordsId : healthRecDetail.userHealthRecordsId;
        map.put("userHealthRecordsId", id);
        mApi.saveUserHealthRecord(map)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<UserHealthRecordsIdBean>() {
                    @Override
                    public void subscribe(Disposable b_) {
                        mCompositeDisposable.add(b_);
                        dialog.show();
                    }

                    @Override
                    public void next(UserHealthRecordsIdBean userHealthRecordsIdBean) {
                        onPermissionUpdated(userHealthRecordsIdBean);
                    }

                    // On failure the screen closes with a toast; the label already shown is not
                    // rolled back first.
                    @Override
                    public void error(String msg) {
                        toast(msg);
                        dialog.dismiss();
                        finishLayout();
                    }

                    // Success only dismisses the dialog, because the flags and labels were already
                    // updated before the call.
                    public void onPermissionUpdated(UserHealthRecordsIdBean bean) {
                        dialog.dismiss();
                    }
                });
    }
}
