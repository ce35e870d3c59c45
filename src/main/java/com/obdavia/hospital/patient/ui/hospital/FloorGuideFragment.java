/*
 * Shows floor guidance for the cached hospital. Two requests run side by side with the same
 * hospitalId: floor details of type 2 fill a vertical list, and banners of type 3 fill an image
 * carousel above it. The floor list is shown through an adapter built once on the hospitalFloors
 * list, which is then refilled in place. Any request error shows a toast, and the cached Hospital
 * must be present because its hospitalId is read without a null check.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.FloorGuideAdapter;
import com.obdavia.hospital.patient.binding.BannerListBaseBinding;
import com.obdavia.hospital.patient.bean.Banner;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.HospitalFloorDetail;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼层指引fragment
 */
public class FloorGuideFragment extends BaseFragment<BannerListBaseBinding> {
    /**
     * The adapter holds this same list instance, so it is cleared and refilled rather than
     * replaced.
     */
    private List<HospitalFloorDetail> hospitalFloors;
    private FloorGuideAdapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置banner比例
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        // The banner height is 45% of the screen width; a 1080-pixel-wide screen gives (int)(1080
        // × 0.45) = 486 pixels.
        params.height = (int) (getResources().getDisplayMetrics().widthPixels*0.45f);
        binding.banner.setLayoutParams(params);
        binding.buildingRecycler.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        hospitalFloors = new ArrayList<>();
        adapter = new FloorGuideAdapter(mActivity,hospitalFloors);
        binding.buildingRecycler.setAdapter(adapter);
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        api.listHospitalFloorDetails(hospital.hospitalId,2)
                .compose(mRxHelper.<List<HospitalFloorDetail>>apply())
                .subscribe(new RxObserver<List<HospitalFloorDetail>>() {
                    @Override
                    public void next(List<HospitalFloorDetail> bean) {
                        showFloors(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String error) {
                        showToast(error);
                    }

                    protected void showFloors(List<HospitalFloorDetail> bean) {
                        // An empty reply makes the list INVISIBLE, which keeps its space in the
                        // layout, while an empty banner reply below uses GONE and gives its space
                        // up.
                        if (bean.size()==0){
                            binding.buildingRecycler.setVisibility(View.INVISIBLE);
                        }else {
                            binding.buildingRecycler.setVisibility(View.VISIBLE);
                            hospitalFloors.clear();
                            hospitalFloors.addAll(bean);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        loadBanners(hospital);
    }
    private void loadBanners(Hospital hospital) {
        //hospitalFloor 2各楼层指引 3楼层指引轮播图
        api.listBanners(hospital.hospitalId,3)
                .compose(mRxHelper.<List<Banner>>apply())
                .subscribe(new RxObserver<List<Banner>>() {
                    @Override
                    public void next(List<Banner> bean) {
                        showBanners(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String error) {
                        showToast(error);
                    }

                    protected void showBanners(List<Banner> bannerList) {
                        if (bannerList.size()==0){
                            binding.banner.setVisibility(View.GONE);
                        }else {
                            //设置图片加载器
                            binding.banner.setImageLoader(new ImageLoader() {
                                @Override public void displayImage(Context context, Object path, ImageView imageView) {
                                    // The cast holds because the banner is handed the Banner list
                                    // itself in setImages, so each path is one Banner whose image
                                    // field is loaded by Glide.
                                    Banner banner = (Banner) path;
                                    Glide.with(context).load(banner.image).into(imageView);
                                }
                            });
                            //设置图片集合
                            binding.banner.setImages(bannerList);
                            //设置banner动画效果
                            binding.banner.setBannerAnimation(Transformer.Default);
                            //banner设置方法全部调用完毕时最后调用
                            binding.banner.start();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_floor_guide;
    }
}
