/*
 * Shows nearby hospitals on two ViewPager pages, a list fragment and a map fragment, and the title
 * bar option switches between them. LocationHelper requests a location from onStart and stops in
 * onStop. The first valid fix goes to both fragments and sets locationReceived, after which later
 * onStart calls no longer request a location.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.ViewPagerTitleBinding;
import com.obdavia.hospital.patient.helper.LocationHelper;

import java.util.ArrayList;
import java.util.List;

public class NearbyHospitalActivity extends BaseActivity<ViewPagerTitleBinding> {


    private int currentPage = 0;
    private NearbyHospitalListFragment listFragment;
    private NearbyHospitalMapFragment mapFragment;
    private List<BaseFragment> fragments = new ArrayList<>();
    private LocationHelper locationHelper;
    /**
     * Set only by a valid fix; while it is false, every onStart creates a new LocationHelper and
     * starts a new request.
     */
    private boolean locationReceived;
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A fix counts as failed when it has no address or either coordinate equals
            // Double.MIN_VALUE; a failed fix only shows a toast and leaves locationReceived false.
            if (bdLocation.getAddress() == null
                    || bdLocation.getLatitude() == Double.MIN_VALUE
                    || bdLocation.getLongitude() == Double.MIN_VALUE) {
                toast("定位失败");
            } else {
                locationReceived = true;
                // Passes the fix, with true, to the list fragment for loading, and centers the map
                // fragment's marker on the same coordinates.
                listFragment.loadHospitals(bdLocation, true);
                mapFragment.showCenterMarker(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.titleBar.setOnTitleBarListener(this);

        listFragment = new NearbyHospitalListFragment();
        mapFragment = new NearbyHospitalMapFragment();
        // The order fixes the page indices: 0 is the list and 1 is the map, and both
        // onPageSelected and onOption rely on it.
        fragments.add(listFragment);
        fragments.add(mapFragment);
        mBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragment instances created above rather than new ones, so
                // listFragment and mapFragment stay the objects the location callback talks to.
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
                currentPage = position;
                switch (position) {
                    case 0: {
                        // The option text names the other mode: on the list page it offers the
                        // map, and on the map page it offers the list.
                        mBinding.titleBar.setOptionInfo("地图模式");
                        break;
                    }
                    case 1: {
                        mBinding.titleBar.setOptionInfo("列表模式");
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onOption() {
        super.onOption();
        // With two pages, 1 - currentPage turns 0 into 1 and 1 into 0.
        mBinding.viewPager.setCurrentItem(1 - currentPage);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!locationReceived) {
            locationHelper = new LocationHelper(this);
            locationHelper.addListener(locationListener);
            locationHelper.startLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null only when no request was ever started; otherwise the listener is removed and
        // location stopped each time the activity stops.
        if (locationHelper != null) {
            locationHelper.removeListener(locationListener);
            locationHelper.stopLocation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_hospital;
    }
}
