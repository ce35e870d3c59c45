/*
 * Shows the user's home-care orders as a paged list and lets an unpaid order be paid from it.
 * Pages of 20 come from loadOrders; reload resets to page 1, and load-more advances page while
 * hasMore is true. Page 1 replaces the list and later pages append to it, and a short page clears
 * hasMore. Tapping an order either shows a state hint or, for states not matched, starts payment
 * through PayHelper, whose state query decides whether the screen moves on to MainActivity.
 */
package com.obdavia.hospital.patient.ui.homecare;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HomeCareOrderAdapter;
import com.obdavia.hospital.patient.binding.RefreshRecyclerBinding3;
import com.obdavia.hospital.patient.bean.HomeCareOrderBean;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.helper.PayHelper;
import com.obdavia.hospital.patient.helper.PayStateCallback;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 居家养护,我的录单
 */
public class OrderListActivity extends BaseActivity<RefreshRecyclerBinding3> {

    /**
     * Renders orders; the adapter's click listener is set in onCreate.
     */
    private HomeCareOrderAdapter adapter;

    private User user;

    /**
     * Backing list of the adapter, changed in place by showOrders.
     */
    private List<HomeCareOrderBean> orders = new ArrayList<>();

    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;

    /**
     * Cleared when a page returns fewer than 20 items and set again only by reload.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once; its userId is used for both the order list and payment.
        user = mCacheUtils.getModel(User.class);

        mBinding.titleBar.setOnTitleBarListener(this);

        // Swipe-to-refresh and the recycler's pull-to-refresh both call reload, so either gesture
        // starts again from page 1.
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new HomeCareOrderAdapter(this, orders);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                reload();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // Example: after pages 1 and 2 each returned 20 items, the next scroll asks for
                // page 3; if it returns 7, hasMore becomes false and later scrolls only show the
                // hint.
                if (hasMore) {
                    page += 1;
                    loadOrders();
                } else {
                    toast("暂无更多预约订单");
                }
            }
        });

        adapter.setListener(new HomeCareOrderAdapter.OnHomeCareOrderClickListener() {
            @Override
            public void onOrderClick(HomeCareOrderBean bean) {
                // States 1, 3 and 6 only show a hint and states 2 and 4 do nothing; any other
                // value starts payment with the order's number, amount and service type.
                String orderState = bean.orderState;
                if (orderState.equals("1")) {
                    toast("请耐心等待医生审核");
                } else if (orderState.equals("2")) {
                } else if (orderState.equals("3")) {
                    toast("退款申请中..请耐心等待");
                } else if (orderState.equals("4")) {

                } else if (orderState.equals("6")) {
                    toast("订单被拒绝");
                } else { //继续支付
                    startPayment(bean.orderNumber, bean.payAmount, bean.serviceType);
                }
            }
        });

        reload();
    }

    /**
     * Starts payment through PayHelper and, once the payment listener reports success, queries the
     * order's pay state on the server. The waiting dialog shows when that query starts, and each
     * outcome dismisses it except onProcessing, which opens MainActivity and finishes.
     */
    private void startPayment(final String orderNumber, String price, String type) {
        final HoldOnDialog joinDialog = new HoldOnDialog(this);
        PayHelper.startPay(this, mApi, mRxHelper, user.userId, orderNumber, "" + price,
                type, "", new com.ccb.ccbnetpay.message.CcbPayResultListener() {
                    @Override
                    public void onSuccess(Map<String, String> result) {
                        PayHelper.queryPayState(mApi, mRxHelper, orderNumber, new PayStateCallback() {
                            @Override
                            public void onSuccess() {
                                toast("订单支付失败");
                                joinDialog.dismiss();
                            }

                            @Override
                            public void onProcessing() {
                                toast("支付成功");
                                go(MainActivity.class);
                                finish();
                            }

                            @Override
                            public void onCancelled() {
                                toast("该订单正在申请退款中..");
                                joinDialog.dismiss();
                            }

                            @Override
                            public void onTimeout() {
                                toast("该订单退款申请成功");
                                joinDialog.dismiss();
                            }

                            @Override
                            public void onStart() {
                                joinDialog.show();
                            }

                            @Override
                            public void onError(String data) {
                                joinDialog.dismiss();
                                toast(data);
                                finishLayout();
                            }
                        });
                    }

                    @Override
                    public void onFailed(String data) {
                        // A failure reported by the payment listener shows its message and closes
                        // this screen.
                        toast(data);
                        joinDialog.dismiss();
                        finishLayout();
                    }
                });
    }

    /**
     * Resets paging so the next response replaces the list instead of appending to it.
     */
    private void reload() {
        page = 1;
        hasMore = true;
        loadOrders();
    }

    private void loadOrders() {
        // Asks for a page size of 20, the same number showOrders compares against.
        mApi.listMyUserServices(user.userId, page, 20)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<HomeCareOrderBean>>() {
                    @Override
                    public void next(List<HomeCareOrderBean> data) {
                        showOrders(data);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mBinding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void error(String data) {
                        mBinding.refreshLayout.setRefreshing(false);
                        toast(data);
                    }

                    public void showOrders(List<HomeCareOrderBean> data) {
                        mBinding.refreshLayout.setRefreshing(false);

                        // A full page of exactly 20 keeps hasMore true, so the next scroll may
                        // fetch an empty page, which then clears it.
                        if (data.size() < 20) {
                            hasMore = false;
                        }

                        // Only a page-1 response clears the list, so a refresh replaces earlier
                        // pages while load-more appends.
                        if (page == 1) {
                            orders.clear();
                        }

                        orders.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }
}
