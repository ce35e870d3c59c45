/*
 * Shows a paged list of hospitals near the last location given to loadHospitals, fetched 10 at a
 * time. Swipe refresh and pull-to-refresh reset paging to page 1, and loadMore asks for the next
 * page while hasMore holds. Results go into the hospitals list, which is the same list the adapter
 * shows, so page, isRefresh, hasMore and currentLocation are state shared between the touch
 * callbacks and the network observer. Tapping a row opens NearbyHospitalDetailActivity for that
 * hospital. A long press asks whether to switch to that hospital; on confirm it posts
 * ChangeHospitalEvent and finishes the host activity.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.NearbyHospitalAdapter;
import com.obdavia.hospital.patient.binding.BaseSwipeRecyclerLinearBinding;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.ListHospitalLocation;
import com.obdavia.hospital.patient.bean.NearbyHospitalBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NearbyHospitalListFragment extends BaseFragment<BaseSwipeRecyclerLinearBinding> {


    private NearbyHospitalAdapter adapter;

    /**
     * The adapter holds this same list instance, so the list is changed in place with clear and
     * addAll. Assigning a new list would leave the adapter showing old data.
     */
    private List<ListHospitalLocation> hospitals = new ArrayList<>();
    /**
     * This is the 1-based page number sent to the server. loadMore increments it before the
     * request, and error rolls it back for append loads.
     */
    private int page = 1;
    /**
     * True when the pending request should replace the list and false when it should append to it.
     */
    private boolean isRefresh = true;
    public boolean hasMore = true;
    /**
     * Stores the last location passed to loadHospitals so that refresh and paging reuse it. It
     * stays null until a caller supplies a location, and in that state every reload stops at the
     * null check.
     */
    private BDLocation currentLocation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby_hospital_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Resets paging the same way as pullToRefresh, so both gestures reload page 1 and replace
        // the list.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                hasMore = true;
                loadHospitals(currentLocation, false);

            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        adapter = new NearbyHospitalAdapter(mActivity, hospitals);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);

                int layoutPosition = vh.getLayoutPosition();

                // Rows map one-to-one onto hospitals, so the layout position is used directly as
                // the list index.
                ListHospitalLocation bean = hospitals.get(layoutPosition);
                Bundle bundle =new Bundle();
                // The "bean" key matches the extra that NearbyHospitalDetailActivity reads.
                bundle.putSerializable("bean",bean);

                navigateWithArgs(NearbyHospitalDetailActivity.class,bundle);

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                super.onItemLongClick(vh);

                int layoutPosition = vh.getLayoutPosition();

                final ListHospitalLocation item = hospitals.get(layoutPosition);



                AlertDialog alertDialog = new AlertDialog(mActivity) {
                    @Override
                    public String getContent() {
                        return "切换到"+item.hospitalName+"?";
                    }
                };

                alertDialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                    @Override
                    public void onSure() {
                        String hospitalId=item.hospitalId;
                        String hospitalName=item.hospitalName;
                        // The switch happens only when both id and name are non-empty. Otherwise
                        // the dialog just closes with no message.
                        if (!TextUtils.isEmpty(hospitalId)&&!TextUtils.isEmpty(hospitalName)){

                            Hospital hospital =new Hospital(hospitalId,hospitalName);

                            // Subscribers receive the chosen hospital. The cast on the next line
                            // requires this fragment to be hosted by NearbyHospitalActivity.
                            EventBus.getDefault().post(new ChangeHospitalEvent(hospital));

                           ((NearbyHospitalActivity)getActivity()).finish();
                            showToast("切换成功");
                        }

                        alertDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        alertDialog.dismiss();

                    }
                });

            }

            @Override
            public void pullToRefresh(RecyclerView recycler) {
                super.pullToRefresh(recycler);

                page = 1;
                isRefresh = true;
                hasMore = true;
                loadHospitals(currentLocation, false);

            }

            @Override
            public void loadMore() {
                super.loadMore();

                // Once a short page has cleared hasMore, scrolling to the end sends no request and
                // only shows a toast until a refresh sets hasMore again.
                if (hasMore) {
                    page++;
                    isRefresh = false;
                    loadHospitals(currentLocation, false);
                } else {
                    showToast("暂无更多医院");
                }
            }
        });

    }

    /**
     * The isRefresh parameter hides the field of the same name, and passing true forces the result
     * to replace the list. A null location is still stored in currentLocation. The call then only
     * stops the refresh spinner, and any exception from doing so is ignored.
     */
    public void loadHospitals(BDLocation location, final boolean isRefresh) {
        LogUtils.logInfo("thread: "+Thread.currentThread().getName());
        currentLocation = location;
        if (location == null) {
            try {
                binding.swipeRefresh.setRefreshing(false);
            } catch (Exception e) {

            }
            return;
        }

        // Longitude is sent before latitude, both as decimal strings made by concatenating with
        // "". Each request asks for the current page with a page size of 10.
        api.listNearbyHospitals(true, location.getLongitude() + "", location.getLatitude() + "", page, 10).compose(mRxHelper.<NearbyHospitalBean>apply()).subscribe(new RxObserver<NearbyHospitalBean>() {
            @Override
            public void subscribe(Disposable d) {

                mCompositeDisposable.add(d);
                LogUtils.logInfo("thread1: "+Thread.currentThread().getName());

            }

            @Override
            public void next(NearbyHospitalBean bean) {
                handleHospitals(bean);
            }

            @Override
            public void error(String msg) {
                // The page number is rolled back only for append loads, so a later loadMore tries
                // the same page again. For example, a failed request for page 3 sets page back to
                // 2, and the next loadMore requests 3 again.
                if (!NearbyHospitalListFragment.this.isRefresh) {
                    page--;
                }
                binding.swipeRefresh.setRefreshing(false);
                showToast(msg);
            }

            public void handleHospitals(final NearbyHospitalBean bean) {
                LogUtils.logInfo("thread1: "+Thread.currentThread().getName());
                List<ListHospitalLocation> hospitalLocationList = bean.listHospitalLocation;
                binding.swipeRefresh.setRefreshing(false);
                // A page shorter than the page size of 10 is taken to be the last one.
                if (hospitalLocationList.size() < 10) {
                    hasMore = false;
                }

                // The list is replaced when either flag is set: the field for refresh gestures, or
                // the parameter from the caller. This branch sets hasMore back to true, which
                // replaces the short-page result from the check above for any replacing load.
                if (NearbyHospitalListFragment.this.isRefresh || isRefresh) {
                    NearbyHospitalListFragment.this.isRefresh = true;
                    page = 1;
                    hasMore = true;
                    hospitals.clear();
                }

                // New rows are appended after any existing ones, and the whole adapter is told to
                // redraw.
                hospitals.addAll(hospitalLocationList);
                //刷新数据
                adapter.notifyDataSetChanged();


            }
        });

    }
}
