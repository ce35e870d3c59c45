/*
 * Acts as the map view of a hospital chooser hosted by ChooseHospitalActivity. When the map stops
 * moving, it loads hospitals around the new center if this is the first stop or the center has
 * moved more than minRefreshDistance. Each load adds a labelled marker for each usable hospital
 * not already on the map and fills a bottom list of hospital manager contacts. Tapping a marker
 * confirms the choice, caches the hospital, and then the isFirst and isRegister arguments decide
 * whether to open MainActivity or post ChangeHospitalEvent. Those same two flags also decide how
 * the search box opens SearchHospitalActivity and whether its result is sent back through
 * onActivityResult.
 */
package com.obdavia.hospital.patient.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HospitalMgrAdapter;
import com.obdavia.hospital.patient.binding.MapSearchBaseBinding;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.ListHospitalLocation;
import com.obdavia.hospital.patient.bean.ListHospitalMgrInfo;
import com.obdavia.hospital.patient.bean.NearbyHospitalBean;
import com.obdavia.hospital.patient.bean.RegisterChangeHospital;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.hospital.ChooseHospitalActivity;
import com.obdavia.hospital.patient.ui.hospital.SearchHospitalActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.dialog.AlertDialog;
import com.melvarex.im.IM;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 将百度地图覆盖物展示出来
 */
public class NearbyHospitalMapFragment extends BaseFragment<MapSearchBaseBinding> {



    private BaiduMap baiduMap;
    /**
     * This is compared with DistanceUtil.getDistance between the new and the last queried center.
     * The map must move strictly more than 2000 to trigger a reload.
     */
    private double minRefreshDistance = 2000;
    private boolean isFirst;

    private boolean isRegister;

    /**
     * This is the center of the last request sent. It is set before the network call, so a failed
     * request still counts as the reference point.
     */
    private LatLng lastCenter;
    private HospitalMgrAdapter adapter;
    /**
     * Tracks whether the manager list is at six title-bar heights (expanded) or at three
     * (collapsed).
     */
    private boolean expanded; //是否展开
    private List<ListHospitalMgrInfo> mgrInfos = new ArrayList<>();
    /**
     * Holds the ids of hospitals that already have a marker, so reloads do not draw duplicates. It
     * is cleared only when the map is cleared after an OutOfMemoryError.
     */
    private Set<String> shownHospitalIds = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When there are no arguments, isFirst and isRegister both stay false.
        Bundle args = getArguments();
        if (args != null) {
            isFirst = args.getBoolean("isFirst");
            isRegister = args.getBoolean("isRegister");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the navigateForResult call from the search box. The returned
        // intent is passed on as the host activity's result, and the cast requires the host to be
        // ChooseHospitalActivity.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    Hospital hospital = mCacheUtils.getModel(Hospital.class);

                    ChooseHospitalActivity activity= (ChooseHospitalActivity) getActivity();
                    activity.setResult(Activity.RESULT_OK,data);
                    activity.finish();


                    break;


            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new HospitalMgrAdapter(mActivity, mgrInfos);
        adapter.setListener(new HospitalMgrAdapter.OnHospitalMgrClickListener() {
            @Override
            public void onDetailClick(ListHospitalMgrInfo mgrInfo) {
                // ACTION_DIAL opens the dialer with the manager's number filled in and does not
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:"+mgrInfo.doctorMobile);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void onSelectClick(ListHospitalMgrInfo mgrInfo) {

                // Opens a private chat using the manager's IM user id, name and avatar icon.
                IM.getInstance().startPrivateChat(mActivity,mgrInfo.imUserId,mgrInfo.doctorName,mgrInfo.thumbnailIcon);

            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        binding.llExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Height is a multiple of the title bar size. For example, if title_bar_size were
                // 48 px, the list would collapse to 144 px and expand to 288 px.
                if (expanded) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                    int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.title_bar_size) * 3;
                    params.height = height;

                    binding.recyclerView.setLayoutParams(params);

                    binding.tvExpand.setText("展开");
                    binding.ivArrow.setImageResource(R.mipmap.an);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                    int height = mActivity.getResources().getDimensionPixelOffset(R.dimen.title_bar_size) * 6;
                    params.height = height;

                    binding.recyclerView.setLayoutParams(params);

                    binding.tvExpand.setText("收起");
                    binding.ivArrow.setImageResource(R.mipmap.pake_up);

                }
                // The flag is flipped after the new height is applied, so the next click reverses
                // it.
                expanded = !expanded;

            }
        });


        binding.etInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In the first-launch flow, search opens as a plain navigation. Otherwise it opens
                // for a result with request code 1 and passes on isRegister.
                if (isFirst) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFirst", true);
                    navigateWithArgs(SearchHospitalActivity.class, bundle);
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFirst", false);
                    bundle.putBoolean("isRegister", isRegister);


                    navigateForResult(SearchHospitalActivity.class,1, bundle);
                }
            }
        });

        baiduMap = binding.mapView.getMap();

        // Only the finish callback acts, so a reload happens once per finished pan or zoom and not
        // on every frame.
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                LatLng center = mapStatus.target;
                // The first finished move always loads. After that, a pan of 1500 from lastCenter
                // does nothing, while a pan of 2500 reloads around the new center.
                if (lastCenter != null) {
                    double distance = DistanceUtil.getDistance(center, lastCenter);
                    LogUtils.logInfo("distance: " + distance);
                    if (distance > minRefreshDistance) {
                        loadHospitals(center);

                    }
                } else {
                    loadHospitals(center);
                }
            }
        });

        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                ChooseHospitalActivity activity = (ChooseHospitalActivity) getActivity();

                // the own-position marker carries no extra info
                Bundle extraInfo = marker.getExtraInfo();
                // A null bean skips the confirm dialog, so tapping the own-position pin has no
                // effect.
                final ListHospitalLocation bean = extraInfo == null ? null : (ListHospitalLocation) extraInfo.getSerializable("bean");

                if (bean != null) {
                    final AlertDialog alertDialog = new AlertDialog(mActivity) {
                        @Override
                        public String getContent() {
                            return "切换到" + bean.hospitalName + "?";
                        }
                    };
                    alertDialog.setOnAlertListener(new AlertDialog.OnAlertListener() {
                        @Override
                        public void onSure() {
                            // The dialog is dismissed first, so it closes even when the empty-id
                            // check below returns early.
                            alertDialog.dismiss();
                            String hospitalId = bean.hospitalId;

                            if (TextUtils.isEmpty(hospitalId)) {

                                showToast("该医院配置出现异常,请联系客服");
                                return;
                            }

                            Hospital hospital = new Hospital(hospitalId, bean.hospitalName);

                            // The chosen hospital is cached before any navigation, whichever
                            // branch follows.
                            mCacheUtils.putModel(hospital);

                            // First launch stores false under IS_FIRST in preferences, opens
                            // MainActivity and closes the chooser.
                            if (isFirst) {
                                SpUtils.set(mActivity, SpUtils.ValueType.BOOLEAN, "IS_FIRST", false);
                                navigateTo(MainActivity.class);
                                activity.finish();
                            } else {
                                // The registration flow caches a RegisterChangeHospital with flag
                                // "register" and passes the hospital to MainActivity under
                                // "hospitalByRegister".
                                if (isRegister) {
                                    RegisterChangeHospital event=new RegisterChangeHospital();
                                    event.flag="register";
                                    mCacheUtils.putModel(event);

                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("hospitalByRegister", hospital);
                                    navigateWithArgs(MainActivity.class, bundle);
                                    activity.finish();
                                } else {
                                    // In any other case, subscribers receive the new hospital and
                                    // the chooser closes through finishLayout.
                                    EventBus.getDefault().post(new ChangeHospitalEvent(hospital));
                                    activity.finishLayout();
                                }
                            }


                        }

                        @Override
                        public void onCancel() {
                            alertDialog.dismiss();
                        }
                    });
                }
                return false;
            }
        });

    }


    /**
     * The "loading" toast appears before the validity check, so even a rejected center shows it. A
     * null center or a Double.MIN_VALUE coordinate returns without sending a request and leaves
     * lastCenter unchanged.
     */
    public void loadHospitals(final LatLng center) {
        Toast.makeText(mActivity, "加载中..", Toast.LENGTH_SHORT).show();
        if (center == null || center.latitude == Double.MIN_VALUE || center.longitude == Double.MIN_VALUE) {

            return;
        }
        lastCenter = center;
        // Asks for page 1 with a size of 1000, so one request is meant to cover the whole area and
        // no paging is done.
        api.listNearbyHospitals(true, center.longitude + "", center.latitude + "", 1, 1000).compose(mRxHelper.<NearbyHospitalBean>apply()).subscribe(new RxObserver<NearbyHospitalBean>() {
            @Override
            public void subscribe(Disposable d) {
                mCompositeDisposable.add(d);


            }

            @Override
            public void next(final NearbyHospitalBean bean) {
                showHospitalMarkers(bean);
            }

            @Override
            public void error(String msg) {
                showToast(msg);
            }

            public void showHospitalMarkers(final NearbyHospitalBean bean) {
                List<ListHospitalLocation> hospitalLocationList = bean.listHospitalLocation;
                final int markerNum = hospitalLocationList.size();

                List<OverlayOptions> options = new ArrayList<>();

                // A hospital is skipped when it is null, when a coordinate is empty, unparsable,
                // zero or Double.MIN_VALUE, or when its id already has a marker.
                for (int i = 0; i < markerNum; i++) {
                    final ListHospitalLocation hospitalLocation = hospitalLocationList.get(i);
                    if (hospitalLocation == null || TextUtils.isEmpty(hospitalLocation.latitude) || TextUtils.isEmpty(hospitalLocation.longitude)) {
                        continue;
                    }
                    // Both values start at 0, so a parse failure leaves 0 and the zero check below
                    // skips the entry.
                    double lat = 0, lng = 0;

                    try {
                        lat = Double.parseDouble(hospitalLocation.latitude);
                        lng = Double.parseDouble(hospitalLocation.longitude);
                    } catch (Exception e) {

                    }

                    if (lat == 0d || lng == 0d || lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) {
                        continue;
                    }

                    // Set.add returns false for an id already present, which skips the entry. A
                    // hospital with an empty id is never recorded, so it gets a new marker on
                    // every reload.
                    if (!TextUtils.isEmpty(hospitalLocation.hospitalId) && !shownHospitalIds.add(hospitalLocation.hospitalId)) {
                        continue;
                    }

                    LatLng latLng = new LatLng(lat, lng);

                    // The marker icon is drawn from an inflated layout that shows the hospital
                    // name.
                    View markerView = View.inflate(mActivity, R.layout.view_window_info, null);

                    TextView textView = (TextView) markerView.findViewById(R.id.tv);
                    textView.setText(hospitalLocation.hospitalName);

                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(markerView);
                    MarkerOptions overlayOptions = new MarkerOptions()
                            .position(latLng)
                            .icon(descriptor)
                            .zIndex(9)

                            .draggable(true);

                    // The hospital is stored in the marker's extra info under "bean", which the
                    // marker click listener reads back.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", hospitalLocation);

                    overlayOptions.extraInfo(bundle);
                    options.add(overlayOptions);

                }

                // All markers for this load are added in one call. On OutOfMemoryError the whole
                // map is cleared, including the own-position pin, and shownHospitalIds is emptied
                // so the next load draws the hospitals again.
                try {
                    baiduMap.addOverlays(options);
                } catch (OutOfMemoryError e) {
                    baiduMap.clear();
                    shownHospitalIds.clear();
                    LogUtils.logInfo(e.getMessage());
                }
                options.clear();

                final List<ListHospitalMgrInfo> listHospitalMgrInfo = bean.listHospitalMgrInfo;
                // A null manager list leaves the previous list and the bottom bar as they were. An
                // empty list clears the rows and hides the bar.
                if (listHospitalMgrInfo == null) {
                    return;
                }
                mgrInfos.clear();
                mgrInfos.addAll(listHospitalMgrInfo);
                adapter.notifyDataSetChanged();
                if (mgrInfos.size() == 0) {
                    binding.llBottom.setVisibility(View.GONE);
                } else {
                    binding.llBottom.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * Animates to the point at zoom 17 and adds a location pin with no extra info, so the marker
     * click listener ignores it. Any exception from the animation is ignored, and the pin is still
     * added. Each call adds one more pin.
     */
    public void showCenterMarker(LatLng latLng) {

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(17);

        if (baiduMap != null && binding.mapView != null) {
            try {
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            } catch (Exception e) {

            }
        }


        BitmapDescriptor bd = BitmapDescriptorFactory
                .fromResource(R.mipmap.location);
        OverlayOptions overlayOptions = new MarkerOptions()
                .position(latLng)  //设置marker的位置
                .icon(bd);  //设置marker图标
        if (baiduMap != null) {
            baiduMap.addOverlay(overlayOptions);  //在地图上添加marker，并显示
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby_hospital_map;
    }

    /**
     * Each lifecycle callback passes the event to the MapView when it exists, before calling
     * super.
     */
    @Override
    public void onResume() {
        if (binding.mapView != null) {
            binding.mapView.onResume();
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if (binding.mapView != null) {
            binding.mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (binding.mapView != null) {
            binding.mapView.onDestroy();
        }
        super.onDestroy();
    }

}
