/*
 * Shows the members of one family-doctor team and offers two actions: starting an IM group chat
 * with that team, or going on to the agreement screen to sign. Members come from
 * `listFamilyDoctorMembersV1` and are kept in `members`, which both the adapter and the chat setup
 * read. The activity closes itself on `QyFmDocSuccussEvent`, so it leaves the back stack after a
 * successful signing.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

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
import com.melvarex.im.IMConstant;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamActivity extends BaseActivity<ConsultListBinding> implements View.OnClickListener {

    /**
     * Filled by `loadMembers`; the chat action joins the members' IM ids and icons from this list,
     * so it only includes members loaded so far.
     */
    private List<FamilyTeamMemBean> members = new ArrayList<>();
    private TeamAdapter adapter;
    private FamilyDoctorTeamBean team;
    private FamilyDocOrderParamBean orderParam;

    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event) {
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
        // A missing extra is ignored here; a null `team` is then caught just below, which closes
        // the screen before any listener is attached.
        try {
            team = (FamilyDoctorTeamBean) getIntent().getExtras().getSerializable("bean");
            orderParam = (FamilyDocOrderParamBean) getIntent().getExtras().getSerializable("param");
        } catch (Exception e) {
        }
        if (team == null) {
            finishLayout();
            return;
        }
        mBinding.qyText.setText("选择服务");
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.titleBar.setTitle(team.teamName);
        mBinding.qyLayout.setOnClickListener(this);
        mBinding.consultLayout.setOnClickListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TeamAdapter(this, members);
        mBinding.recyclerView.setAdapter(adapter);
        loadMembers();
    }


    private void loadMembers() {
        // A failed load only shows a toast and keeps the current list.
        mApi.listFamilyDoctorMembersV1(team.teamId)
                .compose(mRxHelper.<List<FamilyTeamMemBean>>apply())
                .subscribe(new RxObserver<List<FamilyTeamMemBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<FamilyTeamMemBean> familyTeamMemBeans) {
                        handleMembers(familyTeamMemBeans);
                    }

                    private void handleMembers(List<FamilyTeamMemBean> familyTeamMemBeans) {
                        // Each result replaces the whole list.
                        members.clear();
                        members.addAll(familyTeamMemBeans);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_consult:

                User user = mCacheUtils.getModel(User.class);
                String s = team.teamId + user.userId;
                String s1 = (String) SpUtils.get(this, s);
                String teamName = team.teamName;

                StringBuffer names = new StringBuffer();
                StringBuffer ids = new StringBuffer();

                // The user's own IM id and icon are always written first, each followed by a
                // comma, so both buffers are non-empty when the trailing comma is cut below.
                names.append(user.imUserId);
                names.append(",");
                ids.append(user.thumbnailIcon);
                ids.append(",");
                int count = 0;

                for (int i = 0; i < members.size(); i++) {
                    FamilyTeamMemBean memBean = members.get(i);
                    if (!TextUtils.isEmpty(memBean.imUserId)) {
                        names.append(memBean.imUserId);
                        names.append(",");
                    }
                    String thumbnailIcon = memBean.thumbnailIcon;
                    // At most 9 member icons are added after the user's own icon, up to 10 in
                    // total. For example, with 12 members who have icons, only the first 9 are
                    // used.
                    if (!TextUtils.isEmpty(thumbnailIcon) && count < 9) {
                        ids.append(thumbnailIcon);
                        ids.append(",");
                        count++;
                    }

                }

                String namesStr = names.toString();
                // Removes the final comma from each joined list.
                namesStr = namesStr.substring(0, names.length() - 1);
                String idsStr = ids.toString().substring(0, ids.length() - 1);

                String trueName = user.trueName;
                // Uses the user's real name, or the mobile number if that is empty, then a comma
                // and the team name, plus a fixed suffix. For example, an empty `trueName` with
                // mobile "M" and team "T" gives "M,T" followed by the suffix.
                String groupName = (TextUtils.isEmpty(trueName) ? user.mobile + "," + teamName : trueName + "," + teamName)
                        + "(家庭医生)";
                // The base URL comes from the "im.api" system property, falling back to
                // `IMConstant.API_ADDRESS`, with "initGroup" appended. The member list sent is the
                // joined IM ids.
                mApi.initGroupByUrl(System.getProperty("im.api", IMConstant.API_ADDRESS) + "initGroup", namesStr, user.userId, groupName, null, "0")
                        .compose(mRxHelper.<InitGroupBean>apply())
                        .subscribe(new RxObserver<InitGroupBean>() {
                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void next(InitGroupBean initGroupBean) {
                                handleGroup(initGroupBean);
                            }

                            private void handleGroup(InitGroupBean initGroupBean) {
                                String group_id = initGroupBean.group_id;
                                // An empty `group_id` shows a toast and does not open a chat.
                                if (TextUtils.isEmpty(group_id)) {
                                    toast("创建讨论组失败，请稍后再试");
                                    return;
                                }
                                // Opens the group chat with the returned id, the group name and
                                // the joined icon list.
                                IM.getInstance().startGroupChat(TeamActivity.this, group_id, groupName, null, idsStr);
                            }

                            // A failed request gives no message to the user.
                            @Override
                            public void error(String msg) {

                            }
                        });
                break;
            case R.id.ll_qy:
                // Passes the order parameters and the team on unchanged.
                Bundle bundle = new Bundle();
                bundle.putSerializable("param", orderParam);
                bundle.putSerializable("bean", team);
                go(FamilyDocTreatyActivity.class, bundle);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team;
    }
}
