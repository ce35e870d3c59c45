/*
 * Shows a rotating image banner and opens the tapped banner's page in WebActivity. getContentView
 * inflates the layout and wires the banner widget's image loader and click listener. setDatas
 * later fills mBannerList, hands that same list to the widget as its images, and starts it.
 * setModuleHeight and setDatas both use mBannerView, so they must only be called after
 * getContentView has run.
 */
package com.obdavia.hospital.patient.ui.module;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Module100 extends ModuleView {
    private Banner mBannerView;
    /**
     * Holds the beans the banner shows. The click listener reads it by position, so it must keep
     * the same order as the images given to the widget.
     */
    private List<com.obdavia.hospital.patient.bean.Banner> mBannerList = new ArrayList<>();

    public Module100(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        View view = mInflater.inflate(R.layout.module_100, null);
        mBannerView = view.findViewById(R.id.banner);
        mBannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The widget passes each element of the list given to setImages as path. Since
                // setDatas hands it mBannerList, every element is a banner bean and the cast
                // holds.
                com.obdavia.hospital.patient.bean.Banner banner = (com.obdavia.hospital.patient.bean.Banner) path;
                Glide.with(context).load(banner.image).into(imageView);
            }
        });
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is the index of the tapped image, and it maps straight back into
                // mBannerList.
                com.obdavia.hospital.patient.bean.Banner banner = mBannerList.get(position);
                WebParamBean paramBean = new WebParamBean();
                paramBean.url = banner.url;
                paramBean.title = banner.title;
                Bundle bundle = new Bundle();
                // Only url and title are copied into the bean, which travels under the key "bean".
                bundle.putSerializable("bean", paramBean);
                go(WebActivity.class,bundle);
            }
        });
        return view;
    }

    @Override
    protected boolean isCanGo() {
        return false;
    }

    @Override
    public void setModuleHeight(int height) {
        // The cast requires the banner's parent in module_100 to be a FrameLayout; any other
        // parent would throw here.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBannerView.getLayoutParams();
        params.height = height;
        mBannerView.setLayoutParams(params);
    }

    public void setDatas(List<com.obdavia.hospital.patient.bean.Banner> bannerList) {
        mBannerList.clear();
        // The list is cleared and refilled rather than replaced, so the click listener and the
        // widget keep reading the same instance.
        mBannerList.addAll(bannerList);
        mBannerView.setImages(mBannerList);
        mBannerView.setBannerAnimation(Transformer.Default);
        mBannerView.start();
    }
}
