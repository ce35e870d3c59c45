/*
 * Shows a doctor's studio screen: which consultation services the doctor offers, the doctor's
 * team, and entry points to each service. onViewCreated makes this fragment the click listener of
 * every row and button, then starts three independent requests for the per-patient service config
 * (workRoom), the team info (teamInfo) and the free-diagnosis setting (freeDiagnosisSetting).
 * Their results are kept in fields and used to color the buttons and to show or hide the
 * free-diagnosis row. onClick routes each row and its button to one handler; a handler that needs
 * a field that is still null starts the matching load and returns, so the user must tap again
 * after it arrives. The free-consult path and the zero-cost online path end in startGroupChat,
 * which creates an IM group of the patient and the team members and opens it.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ServiceCategoryBinding;
import com.obdavia.hospital.patient.bean.DoctorWorkTeamBean;
import com.obdavia.hospital.patient.bean.DoctorWorkTeamInfoBean;
import com.obdavia.hospital.patient.bean.FreeDiagnosisSettingBean;
import com.obdavia.hospital.patient.bean.InitGroupBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WorkRoomBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * @Description: 医生工作室
 */
public class WorkRoomFragement extends BaseFragment<ServiceCategoryBinding> implements View.OnClickListener {

    private String doctorId;
    private String doctorName;
    /**
     * Service config from getDoctorAgainCureConfig; null until the first load succeeds, and the
     * service handlers reload instead of acting while it is null.
     */
    private WorkRoomBean workRoom;
    private User user;
    /**
     * Team info used for the team label, the team screen and group creation; startGroupChat
     * reloads it when it is null.
     */
    private DoctorWorkTeamInfoBean teamInfo;
    private String doctorImUserId;
    /**
     * One loading dialog shared by loadWorkRoom and loadFreeDiagnosisSetting and created lazily by
     * whichever runs first.
     */
    private HoldOnDialog holdOnDialog;
    /**
     * Stays null when the setting request delivers no item; complete() then grays the button and
     * hides the row.
     */
    private FreeDiagnosisSettingBean freeDiagnosisSetting;

    public WorkRoomFragement() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadWorkRoom and startGroupChat dereference user, so a cached User must exist when this
        // fragment is created.
        user = mCacheUtils.getModel(User.class);
        // All three values come from the arguments Bundle, which must be present.
        doctorId = getArguments().getString("doctorId");
        doctorName = getArguments().getString("doctorName");
        doctorImUserId = getArguments().getString("doctorImUserId");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //团队
        binding.teamLayout.setOnClickListener(this);
        // Each service has a row layout and a button, and both are routed to the same handler in
        // onClick.
        binding.freeLayout.setOnClickListener(this);
        binding.tvFree.setOnClickListener(this);
        binding.xxfzLayout.setOnClickListener(this);
        binding.tvA.setOnClickListener(this);
        binding.tvB.setOnClickListener(this);
        binding.zzLayout.setOnClickListener(this);
        binding.xsfzLayout.setOnClickListener(this);
        binding.tvC.setOnClickListener(this);
        binding.yyyzLayout.setOnClickListener(this);
        binding.tvYyyz.setOnClickListener(this);

        // The three requests run concurrently; the two that use the shared dialog each show it,
        // and the first to finish dismisses it.
        loadWorkRoom();
        loadTeamInfo();
        loadFreeDiagnosisSetting();
    }

    private void loadFreeDiagnosisSetting() {
        // Created lazily so that either load can run first.
        if (holdOnDialog == null) {
            holdOnDialog = new HoldOnDialog(mActivity);
        }
        api.getDoctorFreeDiagnosisSetting(doctorId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<FreeDiagnosisSettingBean>() {
                    @Override
                    public void next(FreeDiagnosisSettingBean bean) {
                        handleSetting(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        holdOnDialog.show();
                    }

                    @Override
                    public void error(String message) {
                        holdOnDialog.dismiss();
                        showToast(message);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        // The null check keeps a result stored by next() from being overridden;
                        // the button is grayed and the row hidden only when no setting was stored.
                        if (freeDiagnosisSetting == null) {
                            holdOnDialog.dismiss();
                            binding.tvYyyz.setBackgroundResource(R.drawable.shap_gray);
                            binding.yyyzLayout.setVisibility(View.GONE);
                        }
                    }

                    void handleSetting(FreeDiagnosisSettingBean bean) {
                        holdOnDialog.dismiss();
                        freeDiagnosisSetting = bean;
                        // doctorName is copied into the bean because openDiagnosis later passes
                        // this whole bean to OrderYzActivity.
                        freeDiagnosisSetting.doctorName = doctorName;
                        String diagnosisSwitch = freeDiagnosisSetting.diagnosisSwitch;
                        // Only the string "1" enables free diagnosis: the button turns
                        // accent-colored and the row is shown, while an empty, null or other value
                        // grays the button and hides the row.
                        if (!TextUtils.isEmpty(diagnosisSwitch) && diagnosisSwitch.equals("1")) {
                            //开通义诊功能
                            binding.tvYyyz.setBackgroundResource(R.drawable.shap_accent);
                            binding.yyyzLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvYyyz.setBackgroundResource(R.drawable.shap_gray);
                            binding.yyyzLayout.setVisibility(View.GONE);
                        }
                    }
                });

    }

    private void loadWorkRoom() {
        if (holdOnDialog == null) {
            holdOnDialog = new HoldOnDialog(mActivity);
        }
        // The config is requested for this doctor together with the cached user's id.
        api.getDoctorAgainCureConfig(doctorId, user.userId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<WorkRoomBean>() {
                    @Override
                    public void next(WorkRoomBean bean) {
                        handleWorkRoom(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        holdOnDialog.show();
                    }

                    @Override
                    public void error(String message) {
                        showToast(message);
                        holdOnDialog.dismiss();
                    }

                    void handleWorkRoom(WorkRoomBean bean) {
                        holdOnDialog.dismiss();
                        // Kept for the click handlers, which read the same flags again before
                        // navigating.
                        workRoom = bean;

                        //免费咨询
                        String isFreeConsult = bean.isFreeConsult;
                        // For each service flag, "0" means offered (accent background) and any
                        // other non-empty value means not offered (gray); an empty or null flag
                        // leaves the background as the layout defines it.
                        if (!TextUtils.isEmpty(isFreeConsult)) {
                            if (isFreeConsult.equals("0")) {
                                binding.tvFree.setBackgroundResource(R.drawable.shap_accent);
                            } else {
                                binding.tvFree.setBackgroundResource(R.drawable.shap_gray);
                            }
                        }

                        //线上复诊
                        String isOnlineCure = bean.isOnlineCure;
                        if (!TextUtils.isEmpty(isOnlineCure)) {
                            if (isOnlineCure.equals("0")) {
                                binding.tvC.setBackgroundResource(R.drawable.shap_accent);
                            } else {
                                binding.tvC.setBackgroundResource(R.drawable.shap_gray);
                            }
                        }

                        //线下复诊
                        String isOfflineCure = bean.isOfflineCure;
                        if (!TextUtils.isEmpty(isOfflineCure)) {
                            if (isOfflineCure.equals("0")) {
                                binding.tvA.setBackgroundResource(R.drawable.shap_accent);
                            } else {
                                binding.tvA.setBackgroundResource(R.drawable.shap_gray);
                            }
                        }

                        //转诊会诊
                        String isDoctorAdvice = bean.isDoctorAdvice;
                        if (!TextUtils.isEmpty(isDoctorAdvice)) {
                            if (isDoctorAdvice.equals("0")) {
                                binding.tvB.setBackgroundResource(R.drawable.shap_accent);
                            } else {
                                binding.tvB.setBackgroundResource(R.drawable.shap_gray);
                            }
                        }

                    }
                });
    }

    /**
     * 加载团队信息
     */
    private void loadTeamInfo() {
        // With no doctor id nothing is requested and teamInfo stays null.
        if (TextUtils.isEmpty(doctorId)) {
            return;
        }
        api.getDoctorExpertTeamInfo(doctorId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<DoctorWorkTeamInfoBean>() {
                    @Override
                    public void next(DoctorWorkTeamInfoBean bean) {
                        handleTeamInfo(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String message) {
                        showToast(message);
                    }

                    void handleTeamInfo(DoctorWorkTeamInfoBean bean) {
                        teamInfo = bean;
                        // The label is the team name followed by the member count in parentheses;
                        // for example, a team "A" with 5 members shows "A(5人)".
                        binding.tvTeam.setText(bean.teamName + "(" + bean.teamMemeberCount + "人)");
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_room;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yyyz:
            case R.id.ll_yyyz:
                //义诊
                openDiagnosis();
                break;
            case R.id.tv_free:
            case R.id.ll_free:
                //免费咨询
                consultFree();
                break;
            case R.id.tv_a:
            case R.id.ll_xxfz:
                //线下复诊
                openOfflineReconsult();
                break;
            case R.id.tv_c:
            case R.id.ll_xsfz:
                //线上复诊
                openOnlineReconsult();
                break;
            case R.id.tv_b:
            case R.id.ll_zz:
                //转诊会诊
                openShift();
                break;
            case R.id.ll_team:
                //团队
                Bundle bundle = new Bundle();
                // teamInfo is passed as it is, which may be null if the team request has not
                // returned.
                bundle.putSerializable("bean", teamInfo);
                bundle.putString("doctorId", doctorId);
                navigateWithArgs(DoctorWorkTeamActivity.class, bundle);
                break;
        }
    }

    private void openDiagnosis() {
        // A missing setting and a switch other than "1" lead to the same toast; only an enabled
        // setting opens the order screen.
        if (freeDiagnosisSetting == null) {
            showToast("该医生尚未开通义诊功能");
        } else {
            String diagnosisSwitch = freeDiagnosisSetting.diagnosisSwitch;
            if (!TextUtils.isEmpty(diagnosisSwitch) && diagnosisSwitch.equals("1")) {
                //开通义诊功能
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", freeDiagnosisSetting);
                navigateWithArgsIfLoggedIn(OrderYzActivity.class, bundle);
            } else {
                showToast("该医生尚未开通义诊功能");
            }
        }
    }

    private void consultFree() {
        // If the config has not loaded yet, the tap only triggers a reload.
        if (workRoom == null) {
            loadWorkRoom();
            return;
        }
        String isFreeConsult = workRoom.isFreeConsult;
        // Free consulting counts as offered when the flag is "0", the same rule that colors the
        // button in handleWorkRoom; any other value makes the tap do nothing.
        if (!TextUtils.isEmpty(isFreeConsult) && isFreeConsult.equals("0")) {
            startGroupChat();
        }

    }

    /**
     * 开启讨论组的方法
     */
    private void startGroupChat() {
        // Same reload-and-return pattern as the config handlers; the group can only be built once
        // the member list is known.
        if (teamInfo == null) {
            loadTeamInfo();
            return;
        }
        String teamName = teamInfo.teamName;
        String teamLeaderId = teamInfo.teamLeaderId;
        ArrayList<DoctorWorkTeamBean> teamMemeber = teamInfo.teamMemeber;
        // Both lists start with the patient's own IM id and icon, then add the members; every
        // entry is followed by a comma, which is trimmed at the end.
        StringBuffer imuserIds = new StringBuffer();
        StringBuffer icons = new StringBuffer();
        imuserIds.append(user.imUserId).append(",");
        icons.append(user.thumbnailIcon).append(",");
        int icon_size = 0;
        // The null check in the loop condition lets a team without a member list produce just the
        // patient's entries.
        for (int i = 0; teamMemeber != null && i < teamMemeber.size(); i++) {
            DoctorWorkTeamBean bean = teamMemeber.get(i);
            String imUserId = bean.imUserId;
            if (!TextUtils.isEmpty(imUserId)) {
                imuserIds.append(imUserId).append(",");
            }
            String icon = bean.thumbnailIcon;
            if (!TextUtils.isEmpty(icon)) {
                // At most 9 member icons are added, so together with the patient's icon the list
                // holds up to 10 URLs; members past that still join by IM id.
                if (icon_size < 9) {
                    icons.append(icon).append(",");
                    icon_size++;
                }

            }
        }
        // Drops the trailing comma; the string is never empty because the patient's entry is
        // appended first. Example: patient p1 and members d1, d2 give "p1,d1,d2".
        String memberImUserIds = imuserIds.toString().substring(0, imuserIds.length() - 1);
        String iconUrls = icons.toString().substring(0, icons.length() - 1);
        String trueName = user.trueName;
        String groupName;
        // The group name is the patient's real name, or the mobile number when no name is set,
        // followed by a comma and the team name.
        if (TextUtils.isEmpty(trueName)) {
            groupName = user.mobile + "," + teamName;
        } else {
            groupName = trueName + "," + teamName;
        }
        // The team leader id goes first, and the patient's IM id is sent on its own as well as
        // inside the member list.
        api.initGroup(teamLeaderId,
                memberImUserIds,
                user.imUserId,
                groupName,
                null,
                "0")
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<InitGroupBean>() {
                    @Override
                    public void next(InitGroupBean bean) {
                        handleGroup(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String message) {
                        showToast(message);
                    }

                    void handleGroup(InitGroupBean bean) {
                        String group_id = bean.group_id;
                        // An empty group_id counts as failure and shows a toast instead of opening
                        // the chat.
                        if (TextUtils.isEmpty(group_id)) {
                            showToast("创建讨论组失败，请稍后再试");
                            return;
                        }

                        // groupName and iconUrls are the effectively final locals built above,
                        // captured by this observer.
                        IM.getInstance().startGroupChat(mActivity, group_id, groupName, null, iconUrls);
                    }

                });
    }


    private void openShift() {
        if (workRoom == null) {
            loadWorkRoom();
            return;
        }
        String isDoctorAdvice = workRoom.isDoctorAdvice;
        // Here "1" means not offered and stops with a toast; "0", empty or null all go on to the
        // referral screen.
        if (!TextUtils.isEmpty(isDoctorAdvice) && isDoctorAdvice.equals("1")) {
            showToast("该医生尚未开通转诊");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("doctorId", doctorId);
        // The cost is handed to ShiftConsultActivity as a string.
        bundle.putString("cost", workRoom.doctorAdviceCost + "");
        navigateWithArgsIfLoggedIn(ShiftConsultActivity.class, bundle);
    }

    private void openOnlineReconsult() {
        if (workRoom == null) {
            loadWorkRoom();
            return;
        }
        String isOnlineCure = workRoom.isOnlineCure;
        // As with referral, only "1" blocks; every other value continues to the cost check.
        if (!TextUtils.isEmpty(isOnlineCure) && isOnlineCure.equals("1")) {
            showToast("该医生尚未开通线上复诊");
            return;
        }
        String onlineCureCost = workRoom.onlineCureCost;
        // Double.parseDouble throws on null or non-numeric text, so the config must carry a
        // numeric cost. A cost of 0 (for example "0" or "0.00") skips the paid screen and opens
        // the group chat; any other amount opens OnLineReconsultActivity.
        double d = Double.parseDouble(onlineCureCost);
        if (d == 0) {
            startGroupChat();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("doctorId", doctorId);
            bundle.putString("doctorName", doctorName);
            bundle.putString("cost", onlineCureCost + "");
            navigateWithArgsIfLoggedIn(OnLineReconsultActivity.class, bundle);
        }
    }

    private void openOfflineReconsult() {
        if (workRoom == null) {
            loadWorkRoom();
            return;
        }
        String isOfflineCure = workRoom.isOfflineCure;
        // "1" blocks with a toast; any other value opens the offline screen.
        if (!TextUtils.isEmpty(isOfflineCure) && isOfflineCure.equals("1")) {
            showToast("该医生尚未开通线下复诊");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("doctorId", doctorId);
        bundle.putString("doctorName", doctorName);
        // Unlike the online and referral screens, no cost is passed here.
        navigateWithArgsIfLoggedIn(OffLineReConsultActivity.class, bundle);
    }


}
