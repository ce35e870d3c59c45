/*
 * Shows the instructions of the drug passed in the arguments as HTML in a WebView. onViewCreated
 * reads the drug and calls loadInstructions, which fetches the drug info by id and, when
 * contenHtml is non-empty, sets up the WebView and loads that HTML as a string.
 */
package com.obdavia.hospital.patient.ui.drugsManager;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.WebViewBinding4;
import com.obdavia.hospital.patient.bean.Drug;
import com.obdavia.hospital.patient.bean.DrugInfo;
import com.melvarex.base.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DrugInstructionsFragment extends BaseFragment<WebViewBinding4> {

    private Drug drug;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a drug nothing loads.
        drug=(Drug) getArguments().getSerializable("BUNDLE_DRUG");
        if (drug!=null)loadInstructions(drug.drugId);
    }

    /**
     * Sends only the drug id; an empty contenHtml leaves the WebView untouched with no message,
     * and a failure shows a toast.
     */
    public void loadInstructions(String drugId){
        Map<String,Object> params=new HashMap<>();
        params.put("drugId",drugId);
        api.getDrugsInfo(params).compose(mRxHelper.<DrugInfo>apply())
                .subscribe(new RxObserver<DrugInfo>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void next(DrugInfo drugInfo) {
                        showInstructions(drugInfo);
                    }

                    public void showInstructions(DrugInfo drugInfo) {
                        if (!android.text.TextUtils.isEmpty(drugInfo.contenHtml)){
                            // With a WebViewClient set, links tapped in the page open inside this
                            // WebView instead of being handed to another app.
                            binding.webView.setWebViewClient(new WebViewClient());
                            binding.webView.setWebChromeClient(new WebChromeClient());

                            WebSettings webSettings = binding.webView.getSettings();
                            // JavaScript and plugins are off, so the HTML is shown as static
                            // content.
                            webSettings.setJavaScriptEnabled(false);
                            webSettings.setPluginState(WebSettings.PluginState.OFF);
                            // setMixedContentMode exists only from API 21; compatibility mode lets
                            // some insecure subresources such as images load inside a secure page.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                            }
                            // With a null base URL, relative references in the HTML have no base
                            // to resolve against, so only absolute URLs load resources.
                            binding.webView.loadDataWithBaseURL(null,drugInfo.contenHtml,"text/html","utf-8",null);
                        }
                    }

                    @Override
                    public void error(String error) {
                        showToast(error);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.drug_instructions_fragment;
    }
}
