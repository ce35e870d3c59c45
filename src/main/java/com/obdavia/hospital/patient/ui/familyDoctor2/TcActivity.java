/*
 * Lists the packages offered by the family-doctor team passed under "bean" and lets the user pick
 * any number of them. On confirm, the checked packages are folded into `orderParam`: a
 * comma-joined `packageId`, a summed `price` with two decimals, `needSign` set when any pick has
 * `isUserSign` equal to "1", and `mList` holding the picked beans. Both `team` and `orderParam`
 * are then sent on to `FamilyDocServiceActivity`. The activity finishes on `QyFmDocSuccussEvent`,
 * so it leaves the back stack once an order has been signed.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
    /**
     * List shared with the adapter; each bean's `isCheck` is read when the user confirms.
     */
    private List<TeamPackageBean> packages = new ArrayList<>();
    private FamilyDoctorTeamBean team;
    private FamilyDocOrderParamBean orderParam;

    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistration is guarded by `isRegistered`, so it runs only if this instance is still
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        // The "bean" extra is required, since `loadPackages` reads `team.teamId` straight away.
        if (extras != null) {
            orderParam = (FamilyDocOrderParamBean) extras.getSerializable("param");
            team = (FamilyDoctorTeamBean) extras.getSerializable("bean");
        }
        mBinding.nextStepText.setText("确定");
        mBinding.titleBar.setOnTitleBarListener(this);
        adapter = new TeamPackageAdapter(this, packages);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.nextStepText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptied first so that pressing confirm again, after coming back, does not add
                // the same packages twice.
                orderParam.mList.clear();
                StringBuffer buffer = new StringBuffer();
                Double aDouble = 0.0;
                int count = 0;
                boolean signed = false;
                for (int i = 0; i < packages.size(); i++) {
                    TeamPackageBean bean = packages.get(i);
                    if (bean.isCheck) {
                        // `needSign` becomes true if any checked package has `isUserSign` equal to
                        // "1"; unchecked packages are ignored.
                        if (!TextUtils.isEmpty(bean.isUserSign) && bean.isUserSign.equals("1")) {
                            signed = true;
                        }
                        count++;
                        String price = bean.price;
                        // A price that cannot be parsed adds nothing to the total. For example,
                        // prices "50" and "abc" sum to 50.0.
                        try {
                            double parsed = Double.parseDouble(price);
                            aDouble += parsed;
                        } catch (Exception e) {

                        }
                        buffer.append(bean.packageId);
                        buffer.append(",");
                        orderParam.mList.add(bean);
                    }
                }

                // Returning here when nothing is checked also means the buffer always holds at
                // least one "id," entry before its last character is cut.
                if (count == 0) {
                    toast("请选择套餐");
                    return;
                }
                String s = buffer.toString();
                // Drops the trailing comma, so "12,34," becomes "12,34".
                String id = s.substring(0, s.length() - 1);
                orderParam.packageId = id;
                orderParam.needSign = signed;
                // Always keeps two decimals. For example, 99.5 + 100 gives "199.50", and a total
                // of 0 gives "0.00".
                String format = new DecimalFormat("######0.00").format(aDouble);
                orderParam.price = format;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", team);
                bundle.putSerializable("param", orderParam);
                go(FamilyDocServiceActivity.class, bundle);
            }
        });
        loadPackages();
    }

    private void loadPackages() {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        // The dialog is shown on subscribe and dismissed in both `complete` and `error`.
        mApi.listTeamPackageV1(team.teamId)
                .compose(mRxHelper.<FamilyDocServiceContentBean>apply())
                .subscribe(new RxObserver<FamilyDocServiceContentBean>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void next(FamilyDocServiceContentBean familyDocServiceContentBean) {
                        handleContent(familyDocServiceContentBean);
                    }

                    private void handleContent(FamilyDocServiceContentBean familyDocServiceContentBean) {
                        List<TeamPackageBean> beans = familyDocServiceContentBean.listTeamPackage;
                        // A null or empty package list leaves whatever is already shown in place.
                        if (beans != null && beans.size() > 0) {
                            packages.clear();
                            packages.addAll(beans);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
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
