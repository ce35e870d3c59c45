/*
 * Shows the members of the family-doctor team passed in the extras and offers two actions. Signing
 * forwards the team and orderParam to TcActivity. Consulting builds a group chat from the user and
 * the team members through initGroup, then opens it with IM. The screen finishes on a
 * QyFmDocSuccussEvent, and it also finishes right away when no team was passed.
 */
package com.obdavia.hospital.patient.ui.familyDoctor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.TeamAdapter;
import com.obdavia.hospital.patient.binding.ConsultListBinding;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;
import com.obdavia.hospital.patient.bean.FamilyTeamMemBean;
import com.obdavia.hospital.patient.bean.InitGroupBean;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamActivity extends BaseActivity<ConsultListBinding> implements View.OnClickListener {
    private FamilyDoctorTeamBean team;
    private List<FamilyTeamMemBean> memberList = new ArrayList<>();
    private TeamAdapter adapter;
    private FamilyDocOrderParamBean orderParam;
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Any exception while reading the extras, such as missing extras, is swallowed and leaves
        // the fields null. The null check below handles that case.
        try {
            team = (FamilyDoctorTeamBean) getIntent().getExtras().getSerializable("bean");
            orderParam = (FamilyDocOrderParamBean) getIntent().getExtras().getSerializable("param");
        } catch (Exception e) {

        }
        // Without a team there is nothing to load, so the screen closes before any views or
        // listeners are set up.
        if (team == null) {
            finishLayout();
            return;
        }

        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle(team.teamName);
        mBinding.qyLayout.setOnClickListener(this);
        mBinding.consultLayout.setOnClickListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TeamAdapter(this,memberList);
        mBinding.recyclerView.setAdapter(adapter);
        loadMembers();
    }

    private void loadMembers() {
        // The result replaces the whole member list.
        mApi.getTeamMembers(team.teamId).compose(mRxHelper.apply()).subscribe(new RxObserver<List<FamilyTeamMemBean>>() {
            @Override
            public void next(List<FamilyTeamMemBean> params) {
                showMembers(params);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);

            }

            public void showMembers(List<FamilyTeamMemBean> params) {
                memberList.clear();
                memberList.addAll(params);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String message) {
                toast(message);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_qy:
                Bundle bundle = new Bundle();
                // orderParam is forwarded unchanged, together with the team.
                bundle.putSerializable("param",orderParam);
                bundle.putSerializable("bean",team);
                go(TcActivity.class,bundle);
                break;
            case R.id.ll_consult:
                User currentUser = mCacheUtils.getModel(User.class);
                String groupId = (String) SpUtils.get(this,team.teamId+currentUser.userId);
                StringBuffer memberSb = new StringBuffer();
                StringBuffer iconSb = new StringBuffer();
                final String teamName = this.team.teamName;
                // The member string starts with the user's own IM id, and each id is followed by a
                // comma.
                memberSb.append(currentUser.imUserId);
                memberSb.append(",");
                iconSb.append(currentUser.thumbnailIcon);
                iconSb.append(",");
                // at most 9 member icons are added after the user's own icon
                int pos = 0;
                for (int i = 0;i<memberList.size();i++) {
                    FamilyTeamMemBean member = memberList.get(i);
                    // Members without an IM id are left out of the member string, but their icon
                    // can still be added below.
                    if (!TextUtils.isEmpty(member.imUserId)) {
                        memberSb.append(member.imUserId);
                        memberSb.append(",");
                    }
                    String icon = member.thumbnailIcon;
                    // For example, with 12 members that have icons, the icon string holds the
                    // user's icon plus the first 9 member icons, 10 in total.
                    if (!TextUtils.isEmpty(icon) && pos<9) {
                        iconSb.append(icon);
                        iconSb.append(",");
                        pos++;
                    }

                }
                String memberData = memberSb.toString();
                int memCount = memberData.length();
                // Removes the trailing comma. The user's own entry means the string is never empty
                // at this point.
                memberData = memberData.substring(0, memCount-1);
                final String icons = iconSb.toString().substring(0, iconSb.length() - 1);
                String userName = currentUser.trueName;
                // Uses the mobile number when trueName is empty. The team name is then appended,
                // and a fixed suffix is added after that.
                if (TextUtils.isEmpty(userName)) {
                    userName = currentUser.mobile+","+teamName;
                } else {
                    userName = userName +","+teamName;
                }

                final String groupName = userName+"(家庭医生)";
                // Sends the member id string, the user id and the group name, with null and "0" as
                // the last two arguments.
                mApi.initGroup("http://203.0.113.10:20080/chat/initGroup",memberData,currentUser.userId,groupName,null,"0").compose(mRxHelper.apply()).subscribe(new RxObserver<InitGroupBean>() {
                    @Override
                    public void next(InitGroupBean params) {
                        showGroup(params);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    public void showGroup(InitGroupBean params) {
                        String group_id = params.group_id;
                        // An empty group_id is treated as a failure and shows a toast. Otherwise
                        // the group chat opens with the joined icon string.
                        if (TextUtils.isEmpty(group_id)) {
                            toast("创建讨论组失败，请稍后再试");
                        } else {
                            IM.getInstance().startGroupChat(TeamActivity.this,group_id,groupName,null,icons);
                        }
                    }

                    @Override
                    public void error(String message) {

                    }
                });
                break;
        }
    }
}
