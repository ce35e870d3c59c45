/*
 * Shows the user's service orders in pages of 20 and sends each order's actions either to a
 * private chat with the doctor or to a detail screen chosen by orderType. Every resume calls
 * refresh(), which resets paging and runs loadServices(). loadMore() runs loadServices() for the
 * next page. The results are written into serviceList, the list the adapter holds. pageNo and
 * hasMore carry paging state between these calls.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.MyServiceAdapter;
import com.obdavia.hospital.patient.binding.BaseSwipeRecyclerBinding;
import com.obdavia.hospital.patient.bean.MyServiceBean;
import com.obdavia.hospital.patient.bean.User;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyServiceFragment extends BaseFragment<BaseSwipeRecyclerBinding> {
    private User user;
    /**
     * Shared with the adapter by reference and only changed in place.
     */
    private List<MyServiceBean> serviceList = new ArrayList<>();
    private MyServiceAdapter adapter;
    private int pageNo = 1;
    /**
     * Cleared when a page returns fewer than 20 orders; loadMore() then only shows a toast.
     */
    private boolean hasMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        adapter = new MyServiceAdapter(mActivity, serviceList);
        adapter.setOnServiceActionListener(new MyServiceAdapter.OnServiceActionListener() {
            @Override
            public void onPrimaryAction(MyServiceBean msb) {
                String doctorImUserId = msb.doctorImUserId;
                if (!TextUtils.isEmpty(doctorImUserId)) {
                    IM.getInstance().startPrivateChat(mActivity, doctorImUserId, msb.doctorName != null ? msb.doctorName : doctorImUserId, "");
                } else {
                    String doctorName = TextUtils.isEmpty(msb.doctorName) ? "对方" : msb.doctorName;
                    showToast(doctorName + "登陆过期");
                }
            }

            @Override
            public void onSecondaryAction(MyServiceBean msb) {
                String orderType = msb.orderType;
                // An order without an orderType does nothing when tapped.
                if (TextUtils.isEmpty(orderType)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole bean goes along as a Serializable under "bean";
                // OffLineConsultOrderActivity reads it back under that key.
                bundle.putSerializable("bean", msb);
                // orderType "1" opens the offline order, "2" depends on order_state, "3" and "4"
                // open their own screens, and any other value does nothing.
                if (orderType.equals("1")) {
                    navigateWithArgsIfLoggedIn(OffLineConsultOrderActivity.class, bundle);
                } else if (orderType.equals("2")) {
                    String order_state = msb.order_state;
                    if (!TextUtils.isEmpty(order_state)) {
                        // For type "2", state "2" opens the chat and state "1" opens the online
                        // order screen with the doctor's name as "tabName". Any other state does
                        // nothing.
                        if (order_state.equals("2")) {
                            String doctorImUserId = msb.doctorImUserId;
                            if (!TextUtils.isEmpty(doctorImUserId)) {
                                IM.getInstance().startPrivateChat(mActivity, doctorImUserId, msb.doctorName != null ? msb.doctorName : doctorImUserId, "");
                            } else {
                                String doctorName = TextUtils.isEmpty(msb.doctorName) ? "对方" : msb.doctorName;
                                showToast(doctorName + "登陆过期");
                            }
                        } else if (order_state.equals("1")) {
                            bundle.putString("tabName", msb.doctorName);
                            navigateWithArgsIfLoggedIn(OnLineConsultOrderActivity.class, bundle);
                        }
                    }
                } else if (orderType.equals("3")) {
                    navigateWithArgsIfLoggedIn(ShiftHospitalOrderActivity.class, bundle);
                } else if (orderType.equals("4")) {
                    navigateWithArgsIfLoggedIn(YzDetailActivity.class, bundle);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Item clicks only reach the base behaviour; actions come through the adapter's
                // listener instead.
                super.onItemClick(viewHolder);
            }

            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                refresh();
            }

            @Override
            public void loadMore() {
                super.loadMore();
                if (hasMore) {
                    // Advanced before the request; error() rolls it back if the page fails.
                    pageNo++;
                    loadServices();
                } else {
                    showToast("暂无更多数据");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // No load runs in onViewCreated; this is the first load, and it also reloads page 1 each
        // time the user returns from an order screen.
        refresh();
    }

    private void refresh() {
        pageNo = 1;
        hasMore = true;
        loadServices();
    }

    private void loadServices() {
        api.listMyServices(user.userId, pageNo, 20)
                .compose(mRxHelper.<List<MyServiceBean>>apply())
                .subscribe(new RxObserver<List<MyServiceBean>>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        binding.swipeRefresh.setRefreshing(true);
                    }

                    @Override
                    public void next(List<MyServiceBean> result) {
                        binding.swipeRefresh.setRefreshing(false);
                        // Example: 20 results keeps hasMore true, while 7 results marks the end.
                        if (result.size() < 20) {
                            hasMore = false;
                        }
                        if (pageNo == 1) {
                            // Cleared on page 1 only after results arrive, so the old list stays
                            // on screen during the reload.
                            serviceList.clear();
                        }
                        serviceList.addAll(result);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String error) {
                        binding.swipeRefresh.setRefreshing(false);
                        if (pageNo > 1) {
                            // Undoes loadMore()'s increment so the failed page is requested again
                            // next time.
                            pageNo--;
                        }
                        showToast(error);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_doctor_service;
    }
}
