/*
 * Shows the signed-in user's family-doctor signing orders as a paged list of 10 per request, with
 * swipe and pull refresh, load-more, tap to open an order and long-press to delete one after a
 * confirm dialog. The fields page, hasMore and orderList are shared by the refresh listeners, the
 * event handler and loadOrders. Each refresh path sets hasMore to true and page to 1 before
 * calling loadOrders, so the result replaces the list instead of being appended. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and a QyFmDocSuccussEvent
 * reloads the first page.
 */
package com.obdavia.hospital.patient.ui.familyDoctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamilyDocQyAdapter;
import com.obdavia.hospital.patient.binding.RecyclerListBinding;
import com.obdavia.hospital.patient.bean.FamilyDocQyBean;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QyListActivity extends BaseActivity<RecyclerListBinding> {
    /**
     * One-based page index sent to the server. loadMore raises it before the request, and the
     * error handler lowers it again so a failed page is requested once more.
     */
    private int page = 1;
    /**
     * Cleared when a page comes back with fewer than 10 items. Every refresh path sets it back to
     * true.
     */
    private boolean hasMore = true;
    /**
     * The adapter receives this same list object, so the list is changed in place and then the
     * adapter is notified, rather than being replaced.
     */
    private List<FamilyDocQyBean> orderList = new ArrayList<>();
    private FamilyDocQyAdapter adapter;
    private User currentUser;

    /**
     * Reloads from page 1 when a signing-success event is posted, so a newly signed order shows up
     * in the list.
     */
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event){
        hasMore = true;
        page = 1;
        loadOrders();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mBinding.titleBar.setOnTitleBarListener(this);
        // Read once from the cache; loadOrders dereferences currentUser.userId, so it must be set
        // before the first load at the end of onCreate.
        currentUser = mCacheUtils.getModel(User.class);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hasMore = true;
                page = 1;
                loadOrders();
            }
        });
        //初始化列表
        adapter = new FamilyDocQyAdapter(this,orderList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter(){
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                Bundle bundle = new Bundle();
                // The layout position indexes orderList directly, because the adapter shows this
                // same list in the same order.
                bundle.putString("orderId",orderList.get(viewHolder.getLayoutPosition()).orderId);
                go(FamilyDocOrderActivity.class,bundle);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                hasMore = true;
                page = 1;
                loadOrders();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // For example, if page 3 returned 7 items, hasMore is false, and every later
                // load-more only shows a toast without sending a request.
                if (hasMore) {
                    page++;
                    loadOrders();
                } else {
                    toast("暂无更多数据");
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemLongClick(viewHolder);
                // Captured before the dialog opens. It selects the bean here and is passed to
                // notifyItemRemoved after the delete succeeds.
                final int index = viewHolder.getAdapterPosition();
                final FamilyDocQyBean qyBean = orderList.get(index);
                final AlertDialog dialog = new AlertDialog(QyListActivity.this) {

                    @Override
                    public String getContent() {
                        return "确认删除该订单?";
                    }
                };
                dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        // The server delete runs only when the user confirms. The dialog is closed
                        // in both error and complete, and the row is removed only in complete.
                        mApi.deleteFamilyDocOrder(qyBean.orderId).compose(mRxHelper.apply()).subscribe(new RxObserver<Void>() {
                            @Override
                            public void next(Void params) {
                                deleteDone(params);
                            }

                            @Override
                            public void subscribe(Disposable d) {
                                mCompositeDisposable.add(d);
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
                                toast("删除成功");
                                // The bean is removed by identity, while the adapter is told about
                                // the index that was captured when the long-press happened.
                                orderList.remove(qyBean);
                                adapter.notifyItemRemoved(index);
                            }

                            // nothing to do here, the list is updated in complete()
                            public void deleteDone(Void params) {
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });

            }
        });
        mBinding.goText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the go text and the qy text open the doctor team screen through
                // goNeedLogin.
                goNeedLogin(DoctorTeamActivity.class);
            }
        });

        mBinding.qyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNeedLogin(DoctorTeamActivity.class);
            }
        });
        // First load. At this point page is still 1, so the list is filled from scratch.
        loadOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void loadOrders() {
        // The page size of 10 requested here must match the threshold used in showOrders to decide
        // whether more pages exist.
        mApi.getFamilyDocOrderList(currentUser.userId,page,10).compose(mRxHelper.apply()).subscribe(new RxObserver<List<FamilyDocQyBean>>() {
            @Override
            public void next(List<FamilyDocQyBean> params) {
                showOrders(params);
            }

            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);
                // The refresh spinner is turned on when the request subscribes, and turned off in
                // showOrders or in error.
                mBinding.refreshLayout.setRefreshing(true);
            }

            public void showOrders(List<FamilyDocQyBean> params) {
                mBinding.refreshLayout.setRefreshing(false);
                // A short page is taken as the last one. For example, 4 items means no further
                // load-more requests are sent.
                if (params.size()<10) {
                    hasMore = false;
                }
                // Page 1 replaces the list content, and any later page is appended to it.
                if (page == 1) {
                    orderList.clear();
                }
                orderList.addAll(params);
                adapter.notifyDataSetChanged();
                // The empty view depends on the total number of items held, not on the size of
                // this page.
                if (orderList.size() == 0) {
                    mBinding.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String message) {
                toast(message);
                // For example, if page 2 fails, page goes back to 1 and the next load-more asks
                // for page 2 again. Page never drops below 1.
                if (page > 1) {
                    page--;
                }
                mBinding.refreshLayout.setRefreshing(false);
                if (orderList.size() == 0) {
                    mBinding.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.emptyLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qy_list;
    }

    @Override
    public void onOption() {
        super.onOption();
        Bundle bundle = new Bundle();
        // Opens the treaty screen with the justLook flag set to true.
        bundle.putBoolean("justLook",true);
        go(FamilyDocTreatyActivity.class,bundle);
    }
}
