/*
 * Shows the cached hospital's health-check packages in a list and lets a logged-in user buy one
 * after a confirmation dialog. onCreate needs a cached Hospital, wires the RecyclerView with its
 * retry and click callbacks, then calls loadHealthChecks, which merges each fresh reply into
 * healthCheckList through DiffUtil. Item clicks read that same list by position, so it is both the
 * displayed data and the source of the package being bought. The title-bar option opens a web page
 * of instructions whose URL is fetched on first use and then kept in urlBean.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HealthCheckAdapter;
import com.obdavia.hospital.patient.binding.ListBinding;
import com.obdavia.hospital.patient.bean.HealthCheckBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.UrlBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.rv.ARecyclerView;
import com.melvarex.base.widget.rv.DiffCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HealthCheckActivity extends BaseActivity<ListBinding> {

    private HealthCheckAdapter adapter;
    /**
     * Backing list handed to the adapter; loadHealthChecks refills it in place and item clicks
     * read it by position.
     */
    private List<HealthCheckBean> healthCheckList;
    private Hospital hospital;
    /**
     * Holds the instructions URL after the first successful fetch; it stays null after a failed
     * fetch, so the next option tap requests it again.
     */
    private UrlBean urlBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later request uses hospital.hospitalId, so the screen closes here when no Hospital
        // is cached; returning before the list and listeners are wired means loadHealthChecks
        // never runs with a null hospital.
        hospital = mCacheUtils.getModel(Hospital.class);
        if (hospital == null) {
            toast("请重新绑定医院");
            finishLayout();
            return;
        }
        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        healthCheckList = new ArrayList<>();
        adapter = new HealthCheckAdapter(this, healthCheckList);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setOnListener(new ARecyclerView.OnAdapter() {

            @Override
            public void onAgainLoad() {
                super.onAgainLoad();
                // Retry reruns the same request; the current list stays in place until a new reply
                // arrives.
                loadHealthChecks();
            }

            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                // The user is read at click time, so after logging in through LoginActivity and
                // coming back, the next click goes on to the purchase.
                final User user = mCacheUtils.getModel(User.class);
                if (user == null) {
                    go(LoginActivity.class);
                    return;
                }
                final HoldOnDialog holdOnDialog = new HoldOnDialog(HealthCheckActivity.this);
                holdOnDialog.setTipMessage("购买中..");
                // The package object is captured here, so the confirmation text and the request
                // both refer to this item even if the list is refilled while the dialog is open.
                final HealthCheckBean checkBean = healthCheckList.get(position);
                final AlertDialog alertDialog = new AlertDialog(HealthCheckActivity.this) {

                    @Override
                    public String getContent() {
                        return "确认购买" + checkBean.comboName + "?";
                    }
                };
                alertDialog.setOnAlertListener(new AlertDialog.OnAlertListener() {

                    @Override
                    public void onSure() {
                        alertDialog.dismiss();
                        // The purchase request is sent only from onSure; onCancel just dismisses
                        // the alert.
                        mApi.addHealthyCheckup(checkBean.checkupId, user.userId)
                                .compose(mRxHelper.<Void>apply())
                                .subscribe(new RxObserver<Void>() {

                                    @Override
                                    public void subscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                        // The progress dialog appears once the request is
                                        // subscribed and is dismissed from error as well as from
                                        // complete.
                                        holdOnDialog.show();
                                    }

                                    @Override
                                    public void next(Void data) {
                                        onBought(data);
                                    }

                                    // The purchase carries no result; success is reported in complete()
                                    public void onBought(Void data) {

                                    }

                                    @Override
                                    public void error(String msg) {
                                        toast(msg);
                                        holdOnDialog.dismiss();
                                    }

                                    @Override
                                    public void complete() {
                                        super.complete();
                                        toast("购买成功！");
                                        holdOnDialog.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        loadHealthChecks();
    }

    private void loadHealthChecks() {
        // On subscribe the list shows its progress state; a successful reply moves healthCheckList
        // to the server's contents, and a failure leaves it as it was.
        mApi.listHealthyCheckups(hospital.hospitalId)
                .compose(mRxHelper.<List<HealthCheckBean>>apply())
                .subscribe(new RxObserver<List<HealthCheckBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mBinding.recyclerView.showProgress();
                    }

                    @Override
                    public void next(List<HealthCheckBean> data) {
                        onLoaded(data);
                    }

                    public void onLoaded(List<HealthCheckBean> data) {
                        // An empty reply skips DiffUtil and resets the list directly; for example,
                        // old items [A, B] with an empty reply leave an empty list and one full
                        // refresh.
                        if (data.size() == 0) {
                            healthCheckList.clear();
                            healthCheckList.addAll(data);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // The diff is computed while healthCheckList still holds the old items;
                        // rows are matched by checkupId, and name, both prices and content are
                        // compared only for matched rows. Example: old [id 1, id 2] and new [id 2
                        // with a new actualPrice, id 3] give a removal for id 1, a change for id 2
                        // and an insertion for id 3.
                        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback<HealthCheckBean>(healthCheckList, data) {
                            @Override
                            public boolean isSameItem(HealthCheckBean oldItem, HealthCheckBean newItem) throws Exception {
                                return oldItem.checkupId.equals(newItem.checkupId);
                            }

                            @Override
                            public boolean isSameContent(HealthCheckBean oldItem, HealthCheckBean newItem) throws Exception {
                                return oldItem.comboName.equals(newItem.comboName)
                                        && oldItem.actualPrice.equals(newItem.actualPrice)
                                        && oldItem.preferentialPrice.equals(newItem.preferentialPrice)
                                        && oldItem.content.equals(newItem.content);
                            }
                        });
                        // Change notifications go out first, and the list is refilled with the
                        // reply immediately afterwards within this same callback.
                        result.dispatchUpdatesTo(adapter);
                        healthCheckList.clear();
                        healthCheckList.addAll(data);
                    }

                    @Override
                    public void error(String msg) {
                        // The list passed is the one from before this request, since only a
                        // successful reply changes it.
                        mBinding.recyclerView.showError(msg, healthCheckList);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_check;
    }

    @Override
    public void onOption() {
        super.onOption();
        // A cached URL opens the page at once, with no request and no dialog.
        if (urlBean != null) {
            openCheckWeb(urlBean);
        } else {
            // This dialog covers only the URL fetch and is dismissed on both the success and the
            // error path.
            final HoldOnDialog holdOnDialog = new HoldOnDialog(this);
            mApi.getServiceGuidelines("1")
                    .compose(mRxHelper.<UrlBean>apply())
                    .subscribe(new RxObserver<UrlBean>() {

                        @Override
                        public void subscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                            holdOnDialog.show();
                        }

                        @Override
                        public void next(UrlBean data) {
                            onUrlLoaded(data);
                        }

                        public void onUrlLoaded(UrlBean data) {
                            // Stored before the page opens, so later taps take the cached branch
                            // above.
                            urlBean = data;
                            openCheckWeb(data);
                            holdOnDialog.dismiss();
                        }

                        @Override
                        public void error(String msg) {
                            toast(msg);
                            holdOnDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Wraps the URL in a WebParamBean with a fixed title and passes it under the key "bean", the
     * same key NoticeListActivity uses when it opens WebActivity.
     */
    private void openCheckWeb(UrlBean urlBean) {
        Bundle extras = new Bundle();
        WebParamBean paramBean = new WebParamBean();
        paramBean.title = "体检须知";
        paramBean.url = urlBean.url;
        extras.putSerializable("bean", paramBean);
        go(WebActivity.class, extras);
    }
}
