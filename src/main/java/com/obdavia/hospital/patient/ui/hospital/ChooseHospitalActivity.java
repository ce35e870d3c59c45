/*
 * Lets the user pick a hospital from three pages (map, list and category) in a ViewPager kept in
 * step with a tab bar. The isFirst and isRegister extras decide whether the back or skip control
 * shows and whether back and skip act. They are also passed on to the map and list fragments. A
 * location listener, started in onStart and stopped in onStop, feeds a fix to the map fragment or
 * switches to the list page on failure. Skip fetches a default hospital, caches it and moves to
 * MainActivity, or caches a fixed hospital and moves to LoginActivity on error.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.TabPagerBaseBinding;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.RegisterChangeHospital;
import com.obdavia.hospital.patient.helper.LocationHelper;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.obdavia.hospital.patient.ui.index.NearbyHospitalMapFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.NetUtils;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 类描述：选择医院
 */
public class ChooseHospitalActivity extends BaseActivity<TabPagerBaseBinding> {

    private NearbyHospitalMapFragment mapFragment;
    private ChooseHospitalListFragment listFragment;
    private CategoryFragment categoryFragment;
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * True in first-run mode: back is hidden, skip is shown, and onBack is blocked.
     */
    private boolean isFirst;
    private boolean isRegister;
    /**
     * Order must match the fragments list: index 0 map, 1 list, 2 category; the location failure
     * path relies on index 1 being the list.
     */
    private static final String[] tabTitles = {"地图", "列表", "分类"};
    private boolean locationStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isFirst = getIntent().getExtras().getBoolean("isFirst");
        isRegister = getIntent().getExtras().getBoolean("isRegister");
        // First run shows skip and hides back; any other entry shows back and hides skip.
        if (!isFirst) {
            mBinding.skipText.setVisibility(View.GONE);
        } else {
            mBinding.backLayout.setVisibility(View.GONE);
        }
        mBinding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseHospitalActivity.this.finishLayout();
            }
        });
        mBinding.skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSelectedHospital();
            }
        });
        mBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab selection drives the pager and onPageSelected drives the tab, so taps and
                // swipes keep both on the same index.
                mBinding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mBinding.tabLayout.setTabData(tabTitles);
        initPages();
    }

    private void initPages() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirst", isFirst);
        bundle.putBoolean("isRegister", isRegister);
        mapFragment = new NearbyHospitalMapFragment();
        mapFragment.setArguments(bundle);
        listFragment = new ChooseHospitalListFragment();
        listFragment.setArguments(bundle);
        // The category fragment gets no arguments; the flags reach only the map and list
        // fragments.
        categoryFragment = new CategoryFragment();

        fragments.add(mapFragment);
        fragments.add(listFragment);
        fragments.add(categoryFragment);
        // A limit of 3 keeps every page within three positions of the current one, which here is
        // all three pages.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances created above rather than new ones, so mapFragment is the
                // object the location callback calls into.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private LocationHelper locationHelper;
    /**
     * Set on the first valid fix; after that, onStart no longer starts location.
     */
    private boolean locationReceived;
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null address, or Double.MIN_VALUE as latitude or longitude, counts as a failed
            // fix.
            if (location.getAddress() != null && location.getLatitude() != Double.MIN_VALUE &&
                    location.getLongitude() != Double.MIN_VALUE) {
                locationReceived = true;
                final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                if (mapFragment != null) {
                    // delay is 1 ms; the timer moves the work to the main thread before it touches
                    // the map fragment, and mapFragment is checked again there.
                    Observable.timer(delay, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    if (mapFragment != null) {
                                        mapFragment.loadHospitals(latLng);
                                        mapFragment.showCenterMarker(latLng);
                                    }
                                }
                            });
                }
            } else {
                toast("定位失败");
                // Observable.just with observeOn runs the page switch on the main thread; index 1
                // is the list page.
                Observable.just("").observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                mBinding.viewPager.setCurrentItem(1);
                                mBinding.tabLayout.setCurrentTab(1);
                            }
                        });
                // The permission hint is added to the failure toast only when a network is
                // available.
                if (NetUtils.isNetAvaliable(ChooseHospitalActivity.this)) {
                    ChooseHospitalActivity.this.toast("请至设置中打开应用定位权限");
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };
    /**
     * In milliseconds, used by the map timer in onReceiveLocation.
     */
    private static final int delay = 1;

    @Override
    protected void onStart() {
        super.onStart();
        // Location starts at most once per visible period. onStop clears locationStarted, so a
        // later onStart restarts it until a fix has been received.
        if (locationStarted) {
            return;
        }
        if (!locationReceived) {
            locationHelper = new LocationHelper(this);
            locationHelper.addListener(locationListener);
            locationHelper.startLocation();
        }
        locationStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // locationHelper is only created by an onStart that runs before a fix arrives, so it can
        // still be null here.
        if (locationHelper != null) {
            locationHelper.removeListener(locationListener);
            locationHelper.stopLocation();
        }
        locationStarted = false;
    }


    @Override
    public void onBack() {
        // In first-run mode back does nothing, so the user must pick a hospital or skip.
        if (!isFirst) {
            super.onBack();
        }
    }

    @Override
    public void onOption() {
        super.onOption();
    }

    private void saveSelectedHospital() {
        // Only first-run or register mode fetches the default hospital; otherwise the call returns
        // with no effect.
        if (isFirst || isRegister) {
            // The dialog is shown on subscribe and dismissed on both success and error.
            final HoldOnDialog dialog = new HoldOnDialog(this);
            mApi.getDefaultHospital()
                    .compose(mRxHelper.<Hospital>apply())
                    .subscribe(new RxObserver<Hospital>() {
                        @Override
                        public void next(Hospital hospital) {
                            saveHospital(hospital);
                        }

                        @Override
                        public void subscribe(Disposable disposable) {
                            mCompositeDisposable.add(disposable);
                            dialog.show();
                        }

                        public void saveHospital(Hospital hospital) {
                            dialog.dismiss();
                            mCacheUtils.putModel(hospital);
                            // IS_FIRST is set false on both the success and the error path.
                            SpUtils.set(ChooseHospitalActivity.this, SpUtils.ValueType.BOOLEAN, "IS_FIRST", false);
                            // In register mode a RegisterChangeHospital with flag "register" is
                            // cached, and the hospital is passed to MainActivity under
                            // "hospitalByRegister".
                            if (isRegister) {
                                RegisterChangeHospital registerChangeHospital = new RegisterChangeHospital();
                                registerChangeHospital.flag = "register";
                                mCacheUtils.putModel(registerChangeHospital);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("hospitalByRegister", hospital);
                                go(MainActivity.class, bundle);
                            } else {
                                go(MainActivity.class);
                            }
                            // Finishing removes the chooser, so back from the next screen does not
                            // return to it.
                            finish();
                        }

                        @Override
                        public void error(String message) {
                            dialog.dismiss();
                            SpUtils.set(ChooseHospitalActivity.this, SpUtils.ValueType.BOOLEAN, "IS_FIRST", false);
                            // On failure a Hospital with a hard-coded id and name is cached, and
                            // the flow goes to LoginActivity instead of MainActivity.
                            Hospital hospital = new Hospital();
                            hospital.hospitalName = "示例医院";
                            hospital.hospitalId = "8905cdf5b8794812839287cc9a9dff55";
                            mCacheUtils.putModel(hospital);
                            go(LoginActivity.class);
                            finish();
                        }
                    });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_hospital;
    }
}
