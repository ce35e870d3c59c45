/*
 * Shows the hospital's consultation guide in a WebView. The hospitalId of the cached Hospital is
 * sent to the guide endpoint with type 1, and the consultation field of the reply is loaded as a
 * URL. That cached Hospital must be present, because its hospitalId is read without a null check.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.WebViewBaseBinding2;
import com.obdavia.hospital.patient.bean.GuideBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

public class ConsultGuideFragment extends BaseFragment<WebViewBaseBinding2> {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Hospital hospital = mCacheUtils.getModel(Hospital.class);
        api.getHospitalGuide(hospital.hospitalId,1)
                .compose(mRxHelper.<GuideBean>apply())
                .subscribe(new RxObserver<GuideBean>() {
                    @Override
                    public void next(GuideBean bean) {
                        handleGuide(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String error) {
                        showToast(error);
                    }

                    protected void handleGuide(GuideBean bean) {
                        loadConsultation(bean.consultation);
                    }
                });
    }
    private void loadConsultation(String consultation) {
        // The URL is loaded first, and the clients and settings are applied to the same WebView
        // afterwards.
        binding.webView.loadUrl(consultation);
        binding.webView.setWebViewClient(new GuideWebViewClient());
        binding.webView.setWebChromeClient(new GuideWebChromeClient());
        //支持javascript
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // setMixedContentMode exists only from API 21 (Lollipop), so older devices skip it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
    /**
     * Loading every clicked URL in the same view and returning true keeps navigation inside this
     * WebView and does not pass links to another app.
     */
    private class GuideWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
    /**
     * Only passes progress on to the base class; it adds no behaviour of its own.
     */
    private class GuideWebChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consult_guide;
    }
}
