/*
 * Shows a paged list of hospitals that accept transfers, sending the device's coordinates when a
 * location fix succeeds. Location updates start in onStart and stop in onStop; each fix reloads
 * from page 1, either with coordinates or with empty ones on failure. Pull-to-refresh reuses the
 * last good location, and load-more advances page until a short page clears hasMore. Tapping an
 * item dials its phone number or opens its profile marked as transferable.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HospitalProfileAdapter;
import com.obdavia.hospital.patient.binding.ConstraintRefreshBaseBinding;
import com.obdavia.hospital.patient.bean.HospitalProfileBean;
import com.obdavia.hospital.patient.helper.LocationHelper;
import com.obdavia.hospital.patient.ui.index.HospitalProfileActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.rv.ZRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShiftHospitalListActivity extends BaseActivity<ConstraintRefreshBaseBinding> {
    private List<HospitalProfileBean> hospitals = new ArrayList<>();
    private HospitalProfileAdapter adapter;
    /**
     * One-based page number; it is incremented before a load-more request and rolled back if that
     * request fails.
     */
    private int page = 1;
    /**
     * Cleared when a page returns fewer than 20 items, and reset to true by reload.
     */
    private boolean hasMore = true;
    private LocationHelper locationHelper;
    /**
     * The last successful fix; it stays null until one arrives, and refreshes reuse it.
     */
    private BDLocation location;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shift_hospital_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);
        Bundle bundle = getIntent().getExtras();
        // An optional non-empty "title" extra replaces the title bar text.
        if (bundle != null) {
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
                mBinding.titleBar.setTitle(title);
            }
        }

        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload(location);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.diver_space));
        mBinding.recyclerView.addItemDecoration(divider);
        adapter = new HospitalProfileAdapter(this, hospitals);
        adapter.setListener(new HospitalProfileAdapter.OnProfileClickListener() {
            @Override
            public void onProfileClick(HospitalProfileBean bean) {
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; a null
                // bean or an empty phone shows a toast instead.
                if (bean != null && !TextUtils.isEmpty(bean.phone)) {
                    String tel = bean.phone;
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tel);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    toast("该诊所尚未设置联系电话");
                }
            }

            @Override
            public void onProfileDetailClick(HospitalProfileBean bean) {
                Bundle extras = new Bundle();
                // Marks the bean as transferable before passing it to the profile screen.
                bean.canShiftHospital = true;
                extras.putSerializable("bean", bean);
                go(HospitalProfileActivity.class, extras);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setZTouchListener(new ZRecyclerView.ZTouchAdapter() {
            @Override
            public void pullToRefresh(RecyclerView recyclerView) {
                super.pullToRefresh(recyclerView);
                reload(location);
            }

            @Override
            public void loadMore() {
                super.loadMore();
                // For example, after page 2 returns a full 20 items, the next scroll requests page
                // 3.
                if (hasMore) {
                    page++;
                    loadHospitals(location);
                } else {
                    toast("暂无更多数据");
                }
            }
        });
        // Shows the spinner at once, because the first load starts only when the location callback
        // arrives.
        mBinding.swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Restarts paging from page 1; onHospitalsLoaded then replaces the list rather than appending.
     */
    private void reload(BDLocation location) {
        page = 1;
        hasMore = true;
        loadHospitals(location);
    }

    @Override
    public void onOption() {
        super.onOption();
        goNeedLogin(ShiftConsultHistoryActivity.class);
    }

    private void loadHospitals(BDLocation location) {
        // Empty strings are sent when there is no location.
        String longitude = "";
        String latitude = "";
        if (location != null) {
            double showLongitude = location.getLongitude();
            double showLatitude = location.getLatitude();
            longitude = "" + showLongitude;
            latitude = "" + showLatitude;
        }
        // The page size of 20 must match the threshold in onHospitalsLoaded.
        mApi.listHospitalForTransfer(longitude, latitude, page, 20)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver<List<HospitalProfileBean>>() {
                    @Override
                    public void next(List<HospitalProfileBean> response) {
                        onHospitalsLoaded(response);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        mBinding.swipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void error(String e) {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        // Rolls the page back so the next load-more retries the failed page; page
                        // 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        toast(e);
                    }

                    public void onHospitalsLoaded(List<HospitalProfileBean> response) {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        // For example, 13 items mark the end of the list. A final page of exactly
                        // 20 leaves hasMore true, so the next request returns an empty page and
                        // clears it then.
                        if (response.size() < 20) {
                            hasMore = false;
                        }
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            hospitals.clear();
                        }
                        hospitals.addAll(response);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A 1 ms timer observed on the main thread moves the handling onto the main thread
            // before it touches fields and views.
            Observable.timer(1, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            // Only these four location types count as a usable fix.
                            int locType = location.getLocType();
                            //定位失败时不带经纬度加载
                            if (locType == BDLocation.TypeGpsLocation
                                    || locType == BDLocation.TypeNetWorkLocation
                                    || locType == BDLocation.TypeOffLineLocation
                                    || locType == BDLocation.TypeCacheLocation) {
                                ShiftHospitalListActivity.this.location = location;
                                reload(ShiftHospitalListActivity.this.location);
                            } else {
                                // After a failed fix the list loads without coordinates, and the
                                // previously stored location is kept.
                                reload(null);
                            }
                        }
                    });
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart creates a new helper and requests a new fix, which reloads the list; onStop
        // removes the listener and stops location updates.
        locationHelper = new LocationHelper(this);
        locationHelper.addListener(locationListener);
        locationHelper.startLocation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationHelper != null) {
            locationHelper.removeListener(locationListener);
            locationHelper.stopLocation();
        }
    }
}
