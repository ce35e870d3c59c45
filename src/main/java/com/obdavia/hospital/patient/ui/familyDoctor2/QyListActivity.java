/*
 * Shows the current user's family-doctor orders as a paged list of 20 rows per request, with
 * delete on long-press and two entry buttons that start a new signing flow. Every refresh path
 * (swipe, pull, and both EventBus events) resets `page` to 1 and `hasMore` to true before calling
 * `loadList`, while `loadMore` only advances `page` if `hasMore` is still set. `items` is shared
 * with the adapter: `loadList` replaces or appends rows and the delete path removes them. The
 * activity registers with EventBus in `onCreate` and unregisters in `onDestroy`, so reloads
 * triggered from other screens only reach it while it exists.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FamilyDocQyAdapter;
import com.obdavia.hospital.patient.binding.RecyclerListBinding;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.FamilyDocQyBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.obdavia.hospital.patient.bean.ReleaseOrderEvent;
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

    private FamilyDocQyAdapter adapter;
    /**
     * One-based page index sent to the server; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;
    /**
     * Cleared once a page comes back with fewer than 20 rows; only the refresh paths set it back
     * to true.
     */
    private boolean hasMore = true;
    private User user;
    /**
     * Backing list handed to the adapter, so adapter positions index straight into it; a page-1
     * result replaces it and later pages append to it.
     */
    private List<FamilyDocQyBean> items = new ArrayList<>();
    /**
     * Built once in `onCreate` from the cached hospital and user ids and passed under "param" by
     * both entry buttons.
     */
    private FamilyDocOrderParamBean orderParam;

    /**
     * `SignActivity` posts this after an order is created, so the list reloads from page 1 and
     * shows the new order.
     */
    @Subscribe
    public void onEvent(QyFmDocSuccussEvent event) {
        hasMore = true;
        page = 1;
        loadList();
    }

    /**
     * Handled the same way as the signing event: the list restarts from page 1.
     */
    @Subscribe
    public void onEvent(ReleaseOrderEvent event) {
        hasMore = true;
        page = 1;
        loadList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both models must already be in the cache, because their fields are read directly below
        // and a missing model would throw.
        User mUser = mCacheUtils.getModel(User.class);
        Hospital mHospital = mCacheUtils.getModel(Hospital.class);
        orderParam = new FamilyDocOrderParamBean();
        orderParam.hospitalId = mHospital.hospitalId;
        orderParam.userId = mUser.userId;
        // Registration happens before the first load, so an event that arrives while this screen
        // is open always triggers a reload.
        EventBus.getDefault().register(this);
        mBinding.titleBar.setOnTitleBarListener(this);
        // This user is the one whose id `loadList` requests orders for.
        user = mCacheUtils.getModel(User.class);
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                hasMore = true;
                page = 1;
                loadList();
            }
        });
        adapter = new FamilyDocQyAdapter(this, items);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);

                Bundle bundle = new Bundle();
                // The clicked row's `orderId` is passed to `FamilyDocOrderActivity` under
                // "orderId"; the layout position is used as an index into `items`.
                bundle.putString("orderId", items.get(vh.getLayoutPosition()).orderId);
                go(FamilyDocOrderActivity.class, bundle);

            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                hasMore = true;
                page = 1;
                loadList();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // After a short page `hasMore` is false, so this shows a toast instead of
                // requesting. For example, if page 3 returns 12 rows, every later load-more only
                // shows the toast until a refresh runs.
                if (hasMore) {
                    // The increment happens before the request; the error handler undoes it, so a
                    // retry asks for the same page again.
                    page++;
                    loadList();
                } else {
                    toast("暂无更多数据");
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                super.onItemLongClick(vh);
                // The position is captured at press time and reused after the asynchronous delete
                // to notify the adapter.
                int position = vh.getAdapterPosition();
                FamilyDocQyBean item = items.get(position);
                AlertDialog dialog = new AlertDialog(QyListActivity.this) {
                    @Override
                    public String getContent() {

                        return "确认删除该订单?";
                    }
                };
                dialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        // The order is deleted on the server first; the local row is removed only
                        // in `complete`, so a failure leaves the list unchanged.
                        mApi.deleteFamilyDoctorOrder(item.orderId)
                                .compose(mRxHelper.<Void>apply())
                                .subscribe(new RxObserver<Void>() {
                                    @Override
                                    public void subscribe(Disposable d) {
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void next(Void aVoid) {
                                    }

                                    @Override
                                    public void complete() {
                                        super.complete();
                                        dialog.dismiss();
                                        toast("删除成功");
                                        // The row is removed by object rather than by index, and
                                        // the adapter is then told about the position captured at
                                        // press time.
                                        items.remove(item);
                                        adapter.notifyItemRemoved(position);
                                    }

                                    @Override
                                    public void error(String msg) {
                                        toast(msg);
                                        dialog.dismiss();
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
        // Both buttons open `IdentifyActivity` with the same prepared `orderParam`.
        mBinding.goText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("param", orderParam);
                goNeedLogin(IdentifyActivity.class, bundle);
            }
        });
        mBinding.qyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("param", orderParam);
                goNeedLogin(IdentifyActivity.class, bundle);
            }
        });
        // Initial load with `page` 1 and `hasMore` true.
        loadList();
    }

    /**
     * Requests page `page` of 20 orders for `user.userId`. The refresh spinner is shown on
     * subscribe and is hidden by either `handleList` or `error`.
     */
    private void loadList() {

        mApi.listFamilyUserOrder(user.userId, page, 20)
                .compose(mRxHelper.<List<FamilyDocQyBean>>apply())
                .subscribe(new RxObserver<List<FamilyDocQyBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mBinding.refreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void next(List<FamilyDocQyBean> beans) {
                        handleList(beans);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                        // Undoes the load-more increment so paging stays in step. For example, if
                        // page 2 fails, `page` returns to 1 and the next load-more asks for page 2
                        // again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        mBinding.refreshLayout.setRefreshing(false);
                        // The empty view still reflects whatever `items` holds after a failed
                        // load.
                        if (items.size() == 0) {
                            mBinding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.emptyLayout.setVisibility(View.GONE);
                        }
                    }

                    private void handleList(List<FamilyDocQyBean> beans) {
                        mBinding.refreshLayout.setRefreshing(false);
                        // The size 20 must match the page size in the request. A last page of
                        // exactly 20 rows leaves `hasMore` true; the next load-more then gets an
                        // empty page, which clears it without changing `items`.
                        if (beans.size() < 20) {
                            hasMore = false;
                        }
                        // A page-1 result replaces the list, which covers both the initial load
                        // and every refresh; later pages are appended.
                        if (page == 1) {
                            items.clear();
                        }
                        items.addAll(beans);
                        adapter.notifyDataSetChanged();
                        if (items.size() == 0) {
                            mBinding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.emptyLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }
    /**
     * The title-bar option opens `FamilyDocTreatyActivity` with "justLook" set to true.
     */
    @Override
    public void onOption() {
        super.onOption();
        Bundle bundle = new Bundle();
        bundle.putBoolean("justLook",true);
        go(FamilyDocTreatyActivity.class,bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in `onCreate`.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qy_list;
    }
}
