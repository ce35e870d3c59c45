/*
 * Shows one hospital, received as a serialized "bean" extra, on a map with its name, location and
 * raw coordinates. It parses the latitude and longitude strings, and it closes the screen through
 * finishLayout when the extra is missing or the coordinates do not give a usable non-zero point.
 * With a valid point it fills two labelled text rows, animates the map to the spot and drops a pin
 * there. The MapView is driven through onResume, onPause and onDestroy so the map follows the
 * activity lifecycle.
 */
package com.obdavia.hospital.patient.ui.index;

import android.os.Bundle;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.MapAddressBinding;
import com.obdavia.hospital.patient.bean.ListHospitalLocation;

public class NearbyHospitalDetailActivity extends BaseActivity<MapAddressBinding> {

    private LatLng location;
    private BaiduMap baiduMap;
    private ListHospitalLocation hospitalLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.titleBar.setOnTitleBarListener(this);

        baiduMap = mBinding.mapView.getMap();


        // Any failure while reading the extra, such as a missing extras bundle or an object of
        // another type, is ignored and leaves hospitalLocation null. The null check below then
        // finishes the screen.
        try {
            hospitalLocation = (ListHospitalLocation) getIntent().getExtras().getSerializable("bean");
        } catch (Exception e) {

        }

        if (hospitalLocation == null) {
            finishLayout();
            return;
        }

        String latStr = hospitalLocation.latitude;
        String lngStr = hospitalLocation.longitude;

        // Both values start at 0, so a null or non-numeric string falls into the rejection check
        // below. If the latitude parses but the longitude fails, lng stays 0 and the point is
        // still rejected.
        double lat = 0, lng = 0;
        try {
            lat = Double.parseDouble(latStr);
            lng = Double.parseDouble(lngStr);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A zero or Double.MIN_VALUE in either coordinate is treated as not set. For example, a
        // latitude string of "0" leaves location null, and the activity finishes without showing
        // the map.
        if (lat != 0d && lat != Double.MIN_VALUE && lng != 0d && lng != Double.MIN_VALUE) {
            location = new LatLng(lat, lng);
        }

        if (location == null) {
            finishLayout();
            return;
        }


        mBinding.addressText.setText(new SimplifySpanBuild("")
                .append(new SpecialTextUnit("位置:", getResources().getColor(R.color.colorAccent)))
                .append(new SpecialTextUnit(hospitalLocation.locationName)).build());

        // The second row shows the coordinate strings exactly as received, not the parsed doubles.
        mBinding.nameText.setText(new SimplifySpanBuild("")
                .append(new SpecialTextUnit("经度:", getResources().getColor(R.color.colorAccent)))
                .append(new SpecialTextUnit(hospitalLocation.longitude)).append("   ")
                .append(new SpecialTextUnit("纬度:", getResources().getColor(R.color.colorAccent)))
                .append(new SpecialTextUnit(latStr)).build());

        moveToLocation(location);
        addMarker(location);
    }


    /**
     * Each call adds one more overlay with the location icon, and nothing here removes earlier
     * markers.
     */
    private void addMarker(LatLng latLng) {
        BitmapDescriptor bd = BitmapDescriptorFactory
                .fromResource(R.mipmap.location);
        MarkerOptions overlayOptions = new MarkerOptions()
                .position(latLng)  //设置marker的位置
                .icon(bd);  //设置marker图标
        baiduMap.addOverlay(overlayOptions);  //在地图上添加marker，并显示
    }

    /**
     * Centers the map on the point with an animated move at zoom level 17.
     */
    private void moveToLocation(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(17);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_hospital_detail;

    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.mapView.onDestroy();
    }
}
