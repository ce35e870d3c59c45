/*
 * Builds the hospital introduction page: a banner of images sized from the screen width above a
 * WebView that shows a guide page. onViewCreated reads the cached Hospital and starts two
 * independent requests, one for the banner images and one for the guide, whose URL is loaded into
 * the WebView. Either request may finish first, and a failure in either only shows a toast.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.BannerWebBinding;
import com.obdavia.hospital.patient.bean.Banner;
import com.obdavia.hospital.patient.bean.GuideBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.Transformer;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HospitalIntroduceFragment extends BaseFragment<BannerWebBinding> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Hospital hospital = mCacheUtils.getModel(Hospital.class);
        // The cast requires the banner's direct parent to be a LinearLayout; a different parent
        // type would throw a ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        // The height is 45 percent of the screen width, truncated to int; a 1080 px wide screen
        // gives 486 px, and 720 px gives 324 px.
        layoutParams.height = (int) (getResources().getDisplayMetrics().widthPixels * 0.45F);
        binding.banner.setLayoutParams(layoutParams);
        loadBanners(hospital);
        api.getHospitalGuide(hospital.hospitalId, 1)
                .compose(mRxHelper.<GuideBean>apply())
                .subscribe(new RxObserver<GuideBean>() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(GuideBean data) {
                        onGuideLoaded(data);
                    }

                    public void onGuideLoaded(GuideBean data) {
                        // The page loads only after the guide request succeeds; until then the
                        // WebView stays empty.
                        loadIntroUrl(data.url);
                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                    }
                });
    }


    private void loadBanners(Hospital hospital) {
        api.listBanners(hospital.hospitalId, 2)
                .compose(mRxHelper.<List<Banner>>apply())
                .subscribe(new RxObserver<List<Banner>>() {

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(List<Banner> data) {
                        onBannersLoaded(data);
                    }

                    public void onBannersLoaded(List<Banner> data) {
                        // With no banners the view is set to GONE, so it takes no space in the
                        // layout and the banner is never started.
                        if (data.size() == 0) {
                            binding.banner.setVisibility(View.GONE);
                            return;
                        }
                        binding.banner.setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // The cast holds because setImages below receives the List<Banner>
                                // itself, so each path handed to the loader is one Banner; its
                                // image field is what Glide loads.
                                Banner banner = (Banner) path;
                                Glide.with(context).load(banner.image).into(imageView);
                            }
                        });
                        binding.banner.setImages(data);
                        binding.banner.setBannerAnimation(Transformer.Default);
                        // start is called only after the loader, the images and the animation are
                        // set, since the banner begins showing pages from here.
                        binding.banner.start();
                    }

                    @Override
                    public void error(String msg) {
                        showToast(msg);
                    }
                });
    }

    private void loadIntroUrl(String url) {
        binding.webView.loadUrl(url);
        binding.webView.setWebViewClient(new UrlLoadingWebViewClient());
        binding.webView.setWebChromeClient(new ProgressWebChromeClient());
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON); //支持插件
        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check;
        // compatibility mode lets a secure page load some insecure content, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    private class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Delegates to the default behaviour; the progress value is not used anywhere else.
            super.onProgressChanged(view, newProgress);
        }
    }

    private class UrlLoadingWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in the same view and returning true keeps pages the guide navigates
            // to inside this WebView instead of passing them to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hospital_introduce;
    }
}
