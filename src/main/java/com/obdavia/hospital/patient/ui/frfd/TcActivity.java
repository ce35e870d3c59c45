/*
 * Lists the packages of the family doctor team passed in and lets the user pick exactly one before
 * going on to the agreement screen. Each time a package is checked, checkDoubleSign asks the
 * server whether this family may sign it. Any answer other than 200 unchecks that package, and a
 * network failure unchecks every package. The confirm button copies the single selection into
 * orderParam: its package id, the price, whether a signature is needed and its agreement text. It
 * then opens FamilyDocTreatyActivity with the team and orderParam. A QyFmDocSuccussEvent closes
 * this screen once signing succeeds.
 */
package com.obdavia.hospital.patient.ui.frfd;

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
import com.obdavia.hospital.patient.bean.TcisCFBean;
import com.obdavia.hospital.patient.bean.TeamPackageBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 套餐
 */

public class TcActivity extends BaseActivity<NextStepBinding> {

    private FamilyDoctorTeamBean team;
    private TeamPackageAdapter adapter;
    private FamilyDocOrderParamBean orderParam;
    private List<TeamPackageBean> packages = new ArrayList<>();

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
        Bundle bundle = getIntent().getExtras();
        // Without extras, both orderParam and team stay null.
        if (bundle != null) {
            orderParam = (FamilyDocOrderParamBean) bundle.getSerializable("param");
            team = (FamilyDoctorTeamBean) bundle.getSerializable("bean");
        }

        mBinding.nextStepText.setText("确定");
        mBinding.titleBar.setOnTitleBarListener(this);

        adapter = new TeamPackageAdapter(this, packages);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setListener(new TeamPackageAdapter.PackageCheckListener() {
            @Override
            public void onPackageChecked(boolean isCheck, final TeamPackageBean bean) {
                // Unchecking makes no call. Checking sends the family from orderParam and this
                // package's id.
                if (isCheck) { //只有当选择一个套餐时才调用检查接口
                    mApi.checkDoubleSign(orderParam.family, bean.packageId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResponseModel<TcisCFBean>>() {
                                @Override
                                public void accept(final ResponseModel<TcisCFBean> model) throws Exception {
                                    String code = model.code;

                                    // Code 200 keeps the package checked. Code 301 shows the
                                    // server message in a dialog that has only a confirm button
                                    // and ignores outside touches, and closing it unchecks the
                                    // package. Any other code shows the message as a toast and
                                    // unchecks the package.
                                    if (code.equals("200")) {
                                    } else if (code.equals("301")) {
                                        //弹出dialog
                                        final AlertDialog dialog = new AlertDialog(TcActivity.this) {
                                            @Override
                                            public String getContent() {
                                                // Prefixing an empty string turns a null message
                                                // into the text "null" instead of failing.
                                                return "" + model.message;
                                            }

                                            @Override
                                            public boolean isOnlySure() {
                                                return true;
                                            }
                                        };
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                                            @Override
                                            public void onSure() {
                                                dialog.dismiss();
                                                bean.isCheck = false;
                                                adapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onCancel() {
                                                dialog.dismiss();
                                                bean.isCheck = false;
                                                adapter.notifyDataSetChanged();
                                            }
                                        });

                                    } else {
                                        //toast提示
                                        toast(model.message);
                                        bean.isCheck = false;
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failed request clears every selection, not only the
                                    // package that was just checked.
                                    toast(throwable.getMessage() + "请检测网络设置");
                                    for (TeamPackageBean bean : packages) {
                                        bean.isCheck = false;
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                }

            }
        });

        mBinding.nextStepText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mList is rebuilt on each press. It is filled before the count check, so a
                // rejected press leaves it holding the checked packages.
                orderParam.mList.clear();
                StringBuffer sb = new StringBuffer();
                Double total = 0.0;
                int num = 0;

                boolean sign = false;

                for (int i = 0; i < packages.size(); i++) {
                    TeamPackageBean bean = packages.get(i);
                    if (bean.isCheck) {
                        //检测是否需要签名
                        if (!TextUtils.isEmpty(bean.isUserSign)) {
                            if (bean.isUserSign.equals("1")) {
                                sign = true;
                            }
                        }
                        num++;
                        String str_yj = bean.price;
                        // A null or unparsable price throws and is caught, so it adds nothing to
                        // total.
                        try {
                            double price = Double.parseDouble(str_yj);
                            total += price;
                        } catch (Exception e) {
                        }
                        sb.append(bean.packageId);
                        sb.append(",");
                        orderParam.mList.add(bean);
                    }
                }
                // Exactly one package must be checked. None or several stop here with a toast.
                if (num == 0) {
                    toast("请选择套餐");
                    return;
                } else if (num > 1) {
                    toast("只能选择一个套餐");
                    return;
                }

                String temp = sb.toString();

                // Drops the trailing comma: one package with id 17 builds "17," and yields "17".
                String packageId = temp.substring(0, temp.length() - 1);
                orderParam.packageId = packageId;

                orderParam.needSign = sign;

                // Only one package passed the count check, so this loop takes that package's
                // agreement.
                String agreement = "";
                for (TeamPackageBean bean : packages) {
                    if (bean.isCheck) {
                        agreement = bean.agreement;
                    }
                }

                orderParam.agreement = agreement;

                // Formats with two decimals and at least one integer digit: a total of 120.5 gives
                // "120.50", and 0.0 gives "0.00".
                DecimalFormat df = new DecimalFormat("######0.00");
                String yjStr = df.format(total);
                orderParam.price = yjStr;
                Bundle b = new Bundle();
                b.putSerializable("bean", team);
                b.putSerializable("param", orderParam);
                go(FamilyDocTreatyActivity.class, b);
            }
        });

        loadPackages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tc;
    }

    /**
     * Fetches the team's packages behind a waiting dialog that is shown on subscribe and dismissed
     * on error or complete.
     */
    private void loadPackages() {
        final HoldOnDialog dialog = new HoldOnDialog(this);
        mApi.listFurongTeamPackage(team.teamId)
                .compose(mRxHelper.<FamilyDocServiceContentBean>apply())
                .subscribe(new RxObserver<FamilyDocServiceContentBean>() {
                    @Override
                    public void next(FamilyDocServiceContentBean bean) {
                        List<TeamPackageBean> listTeamPackage = bean.listTeamPackage;
                        // A null or empty list keeps whatever packages were shown before.
                        if (listTeamPackage != null && listTeamPackage.size() > 0) {
                            packages.clear();
                            packages.addAll(listTeamPackage);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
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
}
