/*
 * Lists the members of a doctor's expert team. If the intent carries a team bean with at least one
 * member, its name and members are shown without any request. Otherwise, and on every
 * pull-to-refresh, loadTeam fetches the team by doctor id. The members list is shared with the
 * adapter and replaced in place after each successful load.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.DoctorWorkTeamAdapter;
import com.obdavia.hospital.patient.binding.PlainRecyclerBaseBinding;
import com.obdavia.hospital.patient.bean.DoctorWorkTeamBean;
import com.obdavia.hospital.patient.bean.DoctorWorkTeamInfoBean;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DoctorWorkTeamActivity extends BaseActivity<PlainRecyclerBaseBinding> {
    private String doctorId;
    private DoctorWorkTeamAdapter teamAdapter;
    private DoctorWorkTeamInfoBean teamInfo;
    /**
     * Same instance the adapter reads; only clear and refill it, never reassign.
     */
    private List<DoctorWorkTeamBean> members=new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras=getIntent().getExtras();
        if(extras!=null){
            doctorId=extras.getString("doctorId");
            teamInfo= (DoctorWorkTeamInfoBean) extras.getSerializable("bean");
        }
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTeam();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        teamAdapter=new DoctorWorkTeamAdapter(this,members);
        mBinding.recyclerView.setAdapter(teamAdapter);

        // A bean with a null or empty member list counts as missing, so the team is loaded from
        // the server instead.
        if(teamInfo!=null&&teamInfo.teamMemeber!=null&&teamInfo.teamMemeber.size()!=0){
            mBinding.titleBar.setTitle(teamInfo.teamName);
            members.clear();
            members.addAll(teamInfo.teamMemeber);
            teamAdapter.notifyDataSetChanged();
        }else{
            loadTeam();
        }

    }

    private void loadTeam(){
        // Without a doctor id no request is made.
        if(TextUtils.isEmpty(doctorId)) return;

        mApi.getDoctorExpertTeamInfo(doctorId).compose(mRxHelper.apply()).subscribe(new RxObserver(){
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The indicator is switched on when the request starts, so the first automatic
                // load shows it too, not only a user's pull.
                mBinding.swipeRefresh.setRefreshing(true);
            }

            @Override
            public void next(Object o) {
                DoctorWorkTeamInfoBean bean= (DoctorWorkTeamInfoBean) o;
                showTeam(bean);
            }

            public void showTeam(DoctorWorkTeamInfoBean bean){
                mBinding.swipeRefresh.setRefreshing(false);
                mBinding.titleBar.setTitle(bean.teamName);
                // Cleared even when the response has no members, so an empty team shows an empty
                // list rather than the previous one.
                members.clear();
                if(bean.teamMemeber!=null){
                    members.addAll(bean.teamMemeber);
                }
                teamAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String s) {
                // On error the members already shown are kept and only the indicator stops.
                mBinding.swipeRefresh.setRefreshing(false);
                toast(s);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_work_team;
    }
}
