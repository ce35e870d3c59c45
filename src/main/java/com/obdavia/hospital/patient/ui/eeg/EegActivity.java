/*
 * Shows the EEG service page for the cached user and hospital: a banner, two styled text blocks,
 * the price of a check fetched for that hospital, and the user's orders. onCreate wires the views
 * and requests the price, and onResume reloads the order list each time the screen comes to the
 * front. The loaded price is kept in eegPrice and decides what the trial button does: it either
 * opens EegPayActivity with that price or asks for the price again. Tapping an order opens
 * EegDetailActivity with that order.
 */
package com.obdavia.hospital.patient.ui.eeg;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.EegOrderAdapter;
import com.obdavia.hospital.patient.binding.BannerPageBinding;
import com.obdavia.hospital.patient.bean.Banner;
import com.obdavia.hospital.patient.bean.EegOrderBean;
import com.obdavia.hospital.patient.bean.EegPriceBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melvarex.base.RxObserver;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EegActivity extends BaseActivity<BannerPageBinding> {
    private final String introText = "瀚伟心电图是中国瀚伟医疗器械集团制造的便携式心电测试仪器，它小巧不失精准，测量方便，测量结果第一时间传送到集团合作的各大三家医疗机构的阅片室，快速给出测量结果！";
    private final String moreDetailText = "更多详情>>";
    private final String vipText = "开通龙支付，尊享";
    /**
     * The span offsets 8 and 17 used below are character counts: 8 for vipText, and 8 + 4 + 5 = 17
     * for vipText, priceText and priceSuffixText together. Editing any of these three strings
     * means changing those offsets too.
     */
    private final String priceText = "1.00";
    private final String priceSuffixText = "元体验价！";
    private final String detailText = "查看详情>>";
    /**
     * Set only by showPrice, once a cost parses to a value above zero. While it is null, the trial
     * button reloads the price instead of opening payment.
     */
    private EegPriceBean eegPrice;
    private List<Banner> banners = new ArrayList<>();
    private User user;
    private Hospital hospital;
    private EegOrderAdapter orderAdapter;
    /**
     * Page number sent with each order request. Nothing in this class changes it from 1.
     */
    private int pageIndex = 1;
    /**
     * The same list instance is handed to orderAdapter, so loadOrders refills it in place rather
     * than replacing it.
     */
    private List<EegOrderBean> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = mCacheUtils.getModel(User.class);
        hospital = mCacheUtils.getModel(Hospital.class);
        // Both models come from the cache. Without either one, the screen closes before any view
        // is wired, because the later requests need hospital.hospitalId and user.userId.
        if (user == null || hospital == null) {
            finishLayout();
            return;
        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner widget hands each item back as path, so every item given to it must
                // be a Banner.
                Banner banner = (Banner) path;
                Glide.with(context).load(banner.image).into(imageView);
            }
        });
        mBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is used as an index into banners, so that list must hold the items in
                // the same order the widget shows them.
                Banner banner = banners.get(position);
                WebParamBean bean = new WebParamBean();
                bean.url = banner.url;
                bean.title = banner.title;
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                go(WebActivity.class, bundle);
            }
        });

        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(introText).append(moreDetailText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(mApp, moreDetailText, Toast.LENGTH_SHORT).show();
            }
        };
        // The range runs from the end of introText to the end of the combined text, so it covers
        // only the appended link label. The LinkMovementMethod set below is what makes the span
        // react to taps.
        sb.setSpan(clickableSpan, introText.length(), introText.length() + moreDetailText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorOrange));
        sb.setSpan(span, introText.length(), introText.length() + moreDetailText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mBinding.introText.setText(sb);
        mBinding.introText.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilder sb1 = new SpannableStringBuilder();
        sb1.append(vipText).append(priceText).append(priceSuffixText).append(detailText);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(mApp, detailText, Toast.LENGTH_SHORT).show();
            }
        };
        // 17 is 8 + 4 + 5, the lengths of vipText, priceText and priceSuffixText. The clickable
        // range is therefore exactly detailText at the end of the text.
        sb1.setSpan(clickableSpan1, 17, 17 + detailText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Two separate span objects are needed because setting one span object again on the same
        // text moves it to the new range rather than adding a second one.
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.colorOrange));
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.colorOrange));
        // Characters 8 to 12 are priceText. The "1.00" shown is fixed text and does not follow the
        // loaded cost.
        sb1.setSpan(span1, 8, 8 + priceText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        sb1.setSpan(span2, 17, 17 + detailText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mBinding.jhPayIntroText.setText(sb1);
        mBinding.jhPayIntroText.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eegPrice != null) {
                    Bundle bundle = new Bundle();
                    // cost is parsed again here. showPrice only stores a bean whose cost parsed to
                    // a value above zero, so this yields a positive number.
                    bundle.putDouble("price", Double.parseDouble(eegPrice.cost));
                    go(EegPayActivity.class, bundle);
                } else {
                    // With no price yet, the tap only retries the request. The user must tap again
                    // after it succeeds to reach payment.
                    loadPrice();
                }
            }
        });

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderAdapter = new EegOrderAdapter(this, orders);
        mBinding.recyclerView.setAdapter(orderAdapter);
        orderAdapter.setListener(new EegOrderAdapter.OrderClickListener() {
            @Override
            public void onOrderClick(EegOrderBean bean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                go(EegDetailActivity.class, bundle);
            }
        });
        loadPrice();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Orders are reloaded on every resume, so the list picks up changes made while another
        // screen was in front.
        loadOrders();
    }

    private void loadPrice() {
        // The response is cast to EegPriceBean. The subscription joins mCompositeDisposable along
        // with the activity's other requests.
        mApi.getEhReportCost(hospital.hospitalId)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object ob) {
                        EegPriceBean bean = (EegPriceBean) ob;
                        showPrice(bean);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void error(String msg) {
                        toast(msg);
                    }

                    public void showPrice(EegPriceBean bean) {
                        String cost = bean.cost;
                        // An empty cost is ignored. A cost of zero or below shows a toast that the
                        // institution has not set an amount and leaves eegPrice as it was. For
                        // example, "0.5" is stored and shown as "0.5元".
                        if (!TextUtils.isEmpty(cost)) {
                            try {
                            Double parseDouble = Double.valueOf(Double.parseDouble(cost));
                            if (parseDouble > 0.00) {
                                eegPrice = bean;
                                mBinding.priceField.setHintInfo(cost + "元");
                            } else {
                                toast("该检查机构尚未设置检查金额");
                            }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    private void loadOrders() {
        // One dialog is created per request. It is shown when the subscription starts and
        // dismissed on error or on completion.
        HoldOnDialog dialog = new HoldOnDialog(this);
        mApi.listEhReportOrders(user.userId, pageIndex, 200)
                .compose(mRxHelper.apply())
                .subscribe(new RxObserver() {
                    @Override
                    public void next(Object ob) {
                        List<EegOrderBean> orderList = (List<EegOrderBean>) ob;
                        showOrders(orderList);
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void error(String msg) {
                        dialog.dismiss();
                        toast(msg);
                    }

                    @Override
                    public void complete() {
                        super.complete();
                        dialog.dismiss();
                    }

                    public void showOrders(List<EegOrderBean> orderList) {
                        dialog.show();
                        // Clearing and refilling the adapter's own list, then notifying, replaces
                        // the shown orders with the latest result. An empty result empties the
                        // list.
                        orders.clear();
                        orders.addAll(orderList);
                        orderAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eeg;
    }
}
