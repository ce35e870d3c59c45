/*
 * Is one step of the signing flow. It loads the service packages of the team passed in, lets the
 * user check some of them, then writes the chosen packages, their comma-joined ids and their
 * summed price into orderParam and forwards both team and orderParam to IdentifyActivity. Both
 * objects arrive as serializable extras under the keys "param" and "bean". A QyFmDocSuccussEvent
 * finishes this screen, so the flow closes once signing succeeds.
 */
package com.obdavia.hospital.patient.ui.familyDoctor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.TeamPackageAdapter;
import com.obdavia.hospital.patient.binding.NextStepBinding;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.FamilyDocServiceContentBean;
import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.bean.TeamPackageBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TcActivity extends BaseActivity<NextStepBinding> {

    private TeamPackageAdapter adapter;
    private List<TeamPackageBean> packageList = new ArrayList<>();
    /**
     * Read from the extras. loadPackages dereferences teamId, so it has to be present when
     * onCreate ends.
     */
    private FamilyDoctorTeamBean team;
    /**
     * Filled in place when next step is clicked, then passed on in the bundle.
     */
    private FamilyDocOrderParamBean orderParam;
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event){
       // Closes this step when a signing-success event is posted.
       finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unregisters if registration actually happened, so the unregister call is not made
        // on an activity that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderParam = (FamilyDocOrderParamBean) bundle.getSerializable("param");
            team = (FamilyDoctorTeamBean) bundle.getSerializable("bean");
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        //初始化列表
        adapter = new TeamPackageAdapter(this,packageList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.nextStepText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer sb = new StringBuffer();
                int index = 0;
                Double sumPrice = 0.0;
                // The selection is rebuilt from scratch on each click, so returning to this screen
                // and pressing again does not duplicate packages.
                orderParam.mList.clear();
                for (int i = 0; i < packageList.size(); i++) {
                    TeamPackageBean bean = packageList.get(i);
                    if (bean.isCheck) {
                        index++;
                        String price = bean.price;
                        try {
                            // A price that fails to parse adds nothing to the total, but its
                            // package is still included in the selection.
                            sumPrice += Double.parseDouble(price);
                        } catch (Exception ignored) {

                        }
                        sb.append(bean.packageId);
                        sb.append(",");
                        orderParam.mList.add(bean);
                    }
                }
                // index counts the checked packages. When none are checked, a toast is shown and
                // nothing is forwarded.
                if (index == 0) {
                    toast("请选择套餐");
                    return;
                }
                String packageIds = sb.toString();
                int length = packageIds.length();
                // Drops the trailing comma. At least one "id," was appended, so the string is
                // never empty here. For example, "3,7," becomes "3,7".
                packageIds = packageIds.substring(0,length-1);
                orderParam.packageId = packageIds;
                // The format gives two decimal places. For example, 30 plus 19.5 is formatted as
                // "49.50".
                DecimalFormat format = new DecimalFormat("######0.00");
                String result = format.format(sumPrice);
                orderParam.price = result;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",team);
                bundle.putSerializable("param",orderParam);
                go(IdentifyActivity.class,bundle);
            }
        });
        loadPackages();
    }

    private void loadPackages() {
        // Shown when the request subscribes, and dismissed in error or in complete.
        final HoldOnDialog dialog = new HoldOnDialog(this);
        mApi.getTeamServiceContent(team.teamId).compose(mRxHelper.apply()).subscribe(new RxObserver<FamilyDocServiceContentBean>() {
            @Override
            public void next(FamilyDocServiceContentBean params) {
                showPackages(params);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                dialog.show();
            }

            public void showPackages(FamilyDocServiceContentBean params) {
                List<TeamPackageBean> packages = params.listTeamPackage;
                // A null or empty package list leaves whatever packages are already shown in
                // place.
                if (packages != null && packages.size() > 0) {
                    packageList.clear();
                    packageList.addAll(packages);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String message) {
                toast(message);
                dialog.dismiss();
            }

            @Override
            public void complete() {
                super.complete();
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tc;
    }
}
