/*
 * Shows the members of the family-doctor team passed in the intent and offers three actions:
 * dialling the team phone, opening TcActivity, or starting an IM group chat. onCreate reads the
 * "bean" team and "param" extras, closes if there is no team, wires the click listeners and
 * adapter over teamMembers, then loadTeamMembers fills that list. The consult action builds
 * comma-joined IM ids and icons from the cached user plus the loaded members, asks the IM service
 * to create a group, and opens the chat with the returned group id. The EventBus registration made
 * in onCreate lets a QyFmDocSuccussEvent close the screen, and onDestroy removes it.
 */
package com.obdavia.hospital.patient.ui.frfd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.TeamAdapter;
import com.obdavia.hospital.patient.binding.ConsultTypeBinding;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;
import com.obdavia.hospital.patient.bean.FamilyTeamMemBean;
import com.obdavia.hospital.patient.bean.InitGroupBean;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.im.IM;
import com.melvarex.im.IMConstant;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamActivity extends BaseActivity<ConsultTypeBinding> implements View.OnClickListener {

    /**
     * Null only when the extras were missing or unreadable, and onCreate closes the screen in that
     * case.
     */
    private FamilyDoctorTeamBean teamBean;
    private TeamAdapter memberAdapter;

    /**
     * TeamAdapter is given this same list instance and showMembers changes it in place, so
     * reassigning the field would leave the adapter showing the old list.
     */
    private List<FamilyTeamMemBean> teamMembers = new ArrayList<>();
    /**
     * May be null; it is passed on unchanged to TcActivity.
     */
    private FamilyDocOrderParamBean orderParam;

    /**
     * Closes this screen whenever a QyFmDocSuccussEvent is posted while the activity is
     * registered.
     */
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps onDestroy from unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the extras are read, so the early-return path stays registered
        // until onDestroy.
        EventBus.getDefault().register(this);
        // Any failure here, such as null extras or a wrong type, is swallowed and leaves the
        // fields null; the team check below handles that.
        try {
            this.teamBean = (FamilyDoctorTeamBean) getIntent().getExtras().getSerializable("bean");
            this.orderParam = (FamilyDocOrderParamBean) getIntent().getExtras().getSerializable("param");
        } catch (Exception e) {
        }
        // Without a team there is no id to load and no title, so the screen closes at once.
        if (null == teamBean) {
            finishLayout();
            return;
        }
        mBinding.qyText.setText("选择服务");
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle(teamBean.teamName);
        mBinding.qyLayout.setOnClickListener(this);
        mBinding.consultLayout.setOnClickListener(this);
        mBinding.callLayout.setOnClickListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        memberAdapter = new TeamAdapter(this, teamMembers);
        mBinding.recyclerView.setAdapter(memberAdapter);
        loadTeamMembers();
    }

    private void loadTeamMembers() {
        // Loads the members for teamId; the subscription goes into mCompositeDisposable, and a
        // failure only shows the error message.
        mApi.listFurongFamilyDoctorMembers(teamBean.teamId)
                .compose(mRxHelper.<List<FamilyTeamMemBean>>apply())
                .subscribe(new RxObserver<List<FamilyTeamMemBean>>() {
                    @Override
                    public void next(List<FamilyTeamMemBean> data) {
                        showMembers(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    // Clears and refills the shared list, then redraws the whole adapter.
                    public void showMembers(List<FamilyTeamMemBean> data) {
                        teamMembers.clear();
                        teamMembers.addAll(data);
                        memberAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_call:
                if (teamBean == null) {
                    return;
                }
                String mobile = teamBean.teamMobile;
                // An empty or null number shows a toast and dials nothing.
                if (TextUtils.isEmpty(mobile)) {
                    toast("该医生团队暂未设置电话号码");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and leaves the call to
                // the user.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobile));
                startActivity(intent);
                break;
            case R.id.ll_qy:
                // Forwards the order param and the team under the same keys this screen read them
                // from.
                Bundle bundle = new Bundle();
                bundle.putSerializable("param", orderParam);
                bundle.putSerializable("bean", teamBean);
                go(TcActivity.class, bundle);
                break;
            case R.id.ll_consult:
                User user = mCacheUtils.getModel(User.class);
                String id = (String) SpUtils.get(TeamActivity.this, teamBean.teamId + user.userId);
                String name = teamBean.teamName;

                // Both buffers begin with the current user, so the user is always first, and every
                // append adds a trailing comma.
                StringBuffer imIdBuffer = new StringBuffer();//imids
                StringBuffer iconBuffer = new StringBuffer();//icons
                imIdBuffer.append(user.imUserId).append(",");
                iconBuffer.append(user.thumbnailIcon).append(",");
                // Member ids are not limited, but member icons stop after 9, so the list holds at
                // most 10 icons with the user's own; for example, 12 members with ids and icons
                // give 13 ids and 10 icons.
                int iconCount = 0;
                for (int i = 0; i < teamMembers.size(); i++) {
                    FamilyTeamMemBean bean = teamMembers.get(i);
                    String imId = bean.imUserId;
                    if (!TextUtils.isEmpty(imId)) {
                        imIdBuffer.append(imId).append(",");
                    }
                    String icon = bean.thumbnailIcon;
                    if (!TextUtils.isEmpty(icon) && iconCount < 9) {
                        iconBuffer.append(icon).append(",");
                        iconCount++;
                    }
                }
                // Dropping the last character removes the trailing comma; the user entries make
                // sure the buffers are never empty. Example: "u1,a,b," becomes "u1,a,b".
                final String imIds = imIdBuffer.toString().substring(0, imIdBuffer.length() - 1);
                final String imIcons = iconBuffer.toString().substring(0, iconBuffer.length() - 1);

                // The group name is the user's real name, or the mobile number if that is empty,
                // then a comma, the team name and a fixed suffix.
                String consultName;
                String userName = user.trueName;
                if (TextUtils.isEmpty(userName)) {
                    consultName = user.mobile + "," + name;
                } else {
                    consultName = userName + "," + name;
                }
                consultName += "(家庭医生)";
                // Final copy so the anonymous observer can use it.
                final String finalConsultName = consultName;
                // The base URL comes from the "im.api" system property, or IMConstant.API_ADDRESS
                // if it is not set, with "initGroup" appended.
                mApi.initGroupByUrl(System.getProperty("im.api", IMConstant.API_ADDRESS) + "initGroup", imIds, user.userId,
                        consultName, null, "0")
                        .compose(mRxHelper.<InitGroupBean>apply())
                        .subscribe(new RxObserver<InitGroupBean>() {
                            @Override
                            public void next(InitGroupBean data) {
                                startChat(data);
                            }

                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void error(String msg) {
                            }

                            public void startChat(InitGroupBean bean) {
                                String groupId = bean.group_id;
                                // An empty group id means no group was created, so the user sees a
                                // toast and no chat opens.
                                if (TextUtils.isEmpty(groupId)) {
                                    toast("创建讨论组失败，请稍后再试");
                                    return;
                                }
                                IM.getInstance().startGroupChat(TeamActivity.this, groupId, finalConsultName, null, imIcons);
                            }
                        });

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frfd_activity_team;
    }
}
