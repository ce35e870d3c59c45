/*
 * Shows one doctor's details and lets the patient follow or unfollow the doctor and start a
 * graphic or a video consultation. onCreate fetches the details behind a wait dialog. The result
 * sets up the follow label and both consultation panels, and stores the follow state, the video
 * flag and the two prices in fields. onClick later reads those fields: the follow click picks its
 * action code from isFocused, and the graphic buy click creates an order and then confirms
 * payment, but only when the stored price is above zero. The follow and graphic purchase clicks
 * check the saved login token before sending any request.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.DoctorDetailBinding;
import com.obdavia.hospital.patient.bean.CreateOrderBean;
import com.obdavia.hospital.patient.bean.DoctorDetail;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.net.ResponseModel;
import com.melvarex.base.net.ServerExcption;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

/**
 * 医生详情
 */

public class DoctorDetailActivity extends BaseActivity<DoctorDetailBinding> implements View.OnClickListener {

    /**
     * Id of the doctor shown, read from the launching intent's "doctorId" extra and sent with the
     * detail, follow and order requests.
     */
    private String doctorId;
    /**
     * Whether the current user follows this doctor; set from the detail response and flipped after
     * each completed follow toggle, so it decides the next action code.
     */
    private boolean isFocused;
    /**
     * True only when the doctor's video flag is "1" and the video price parses; decides which
     * message the video button shows.
     */
    private boolean videoEnabled;

    /**
     * Graphic consultation price, parsed from the detail response and clamped to at least 0. It
     * stays 0 when the service is off or the price can't be parsed, so the buy click then sends no
     * order.
     */
    private double graphicPrice;
    /**
     * Video consultation price, parsed and clamped the same way; used for the price label and in
     * the video button's message.
     */
    private double videoPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching screen must pass extras holding "doctorId"; they are read here directly.
        Bundle extras = getIntent().getExtras();
        doctorId = extras.getString("doctorId");
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.tvFocus.setOnClickListener(this);
        mBinding.btSpBuy.setOnClickListener(this);
        mBinding.btTwBuy.setOnClickListener(this);

        // The dialog is shown when the request subscribes and dismissed in showDetail or in error,
        // so it covers the whole load.
        HoldOnDialog dialog = new HoldOnDialog(this);
        User model = mCacheUtils.getModel(User.class);
        // A logged-out user has no cached User, so the detail request still goes out, with a null
        // user id.
        String userId = model != null ? model.userId : null;
        mApi.getDoctorDetails(doctorId,userId,null)
                .compose(mRxHelper.<DoctorDetail>apply())
                .subscribe(new RxObserver<DoctorDetail>() {
            @Override
            public void subscribe(Disposable disposable) {
                // Adding the subscription to the composite lets it be disposed together with the
                // screen's other requests.
                mCompositeDisposable.add(disposable);
                dialog.show();
            }

            @Override
            public void next(DoctorDetail doctorDetail) {
                showDetail(doctorDetail);
            }

            @Override
            public void error(String msg) {
                dialog.dismiss();
                toast(msg);
                // A failed load closes the screen after the message, since nothing can be shown
                // without the details.
                finishLayout();
            }

            // Applies the details in a fixed order: binding, follow label, title, skills line,
            // graphic panel, then video panel. Each panel falls back to its off look when its flag
            // isn't "1" or its price can't be parsed.
            private void showDetail(DoctorDetail doctorDetail) {
                dialog.dismiss();
                mBinding.setDoctor(doctorDetail);
                // Only the exact string "1" counts as followed; null or any other value gives the
                // unfollowed label.
                if(doctorDetail.isUserFocus != null && doctorDetail.isUserFocus.equals("1")){
                    isFocused = true;
                    mBinding.tvFocus.setText("已关注");
                }else {
                    isFocused = false;
                    mBinding.tvFocus.setText("关注");
                }
                mBinding.titleBar.setTitle(doctorDetail.trueName);

                // Builds a two-part span: an accent-coloured label, then the skills text in the
                // default style.
                mBinding.tvSkilled.setText(new SimplifySpanBuild("")
                        .append(new SpecialTextUnit("擅长:", getResources().getColor(R.color.colorAccent)))
                        .append(new SpecialTextUnit(doctorDetail.skilled))
                        .build());

                String graphic = doctorDetail.graphic;
                // A missing flag is treated as "0", so equals below is never called on null and
                // the panel shows as off.
                if(graphic == null){
                    graphic = "0";
                }
                boolean graphicEable = graphic.equals("1") ? true : false;

                // Off look: grey icon and text, hidden price views, and a grey, disabled buy
                // button, so no click on it reaches onClick.
                if(!graphicEable){
                    mBinding.ivGraphic.setImageResource(R.mipmap.graphic_consulting_off);
                    mBinding.tvGraphic.setTextColor(getResources().getColor(R.color.colorText));
                    mBinding.graphicPriceView.setVisibility(View.INVISIBLE);
                    mBinding.tvGraphicPrice.setVisibility(View.INVISIBLE);
                    mBinding.btTwBuy.setText("尚未开通");
                    mBinding.btTwBuy.setBackgroundResource(R.drawable.shap_bottom_gray);
                    mBinding.btTwBuy.setEnabled(false);
                }else {
                    try {
                        // Double.parseDouble throws on a null or non-numeric price; the catch
                        // below then shows the same off look as a flag other than "1".
                        graphicPrice = Double.parseDouble(doctorDetail.graphicPrice);
                        // Negative prices are clamped: "-5" becomes 0.0 and gets the free label,
                        // while "30" becomes 30.0 and keeps the layout's button text.
                        if(graphicPrice < 0){
                            graphicPrice = 0;
                        }

                        if(graphicPrice == 0){
                            //价格为0
                            mBinding.btTwBuy.setText("免费咨询");
                        }

                        // The price text joins a label and the number; double concatenation turns
                        // 30 into "30.0" before the per-visit suffix.
                        mBinding.tvGraphicPrice.setText(new SimplifySpanBuild("")
                                .append(new SpecialTextUnit("咨询价:", getResources().getColor(R.color.colorTitleText)))
                                .append(new SpecialTextUnit(graphicPrice + "元/次", getResources().getColor(R.color.colorOrange)))
                                .build());
                    }catch (Exception e){
                        mBinding.ivGraphic.setImageResource(R.mipmap.graphic_consulting_off);
                        mBinding.tvGraphic.setTextColor(getResources().getColor(R.color.colorText));
                        mBinding.graphicPriceView.setVisibility(View.INVISIBLE);
                        mBinding.tvGraphicPrice.setVisibility(View.INVISIBLE);
                        mBinding.btTwBuy.setText("尚未开通");
                        mBinding.btTwBuy.setBackgroundResource(R.drawable.shap_bottom_gray);
                        mBinding.btTwBuy.setEnabled(false);
                    }
                }

                String video = doctorDetail.video;
                if(video == null){
                    video = "0";
                }
                // Same "1" rule as the graphic flag; only this branch can set videoEnabled to
                // true.
                boolean videoEable = video.equals("1") ? true : false;
                if(videoEable){
                    videoEnabled = true;
                    mBinding.tvVideo.setTextColor(getResources().getColor(R.color.colorAccent));
                    mBinding.ivVideo.setImageResource(R.mipmap.video_on);
                    mBinding.btSpBuy.setBackgroundResource(R.drawable.shap_bottom_accent);

                    try {
                        // A parse failure here undoes the enabled look. videoEnabled goes back to
                        // false and the panel switches to its off state, but the button stays
                        // clickable and shows the remind text.
                        videoPrice = Double.parseDouble(doctorDetail.videoPrice);
                        if(videoPrice < 0) videoPrice = 0;
                        // Zero gives the free label, and any positive price gives the buy-now
                        // label.
                        if(videoPrice == 0){
                            mBinding.btSpBuy.setText("免费咨询");
                        }else {
                            mBinding.btSpBuy.setText("立即购买");
                        }
                        mBinding.tvVideoPrice.setText(new SimplifySpanBuild("")
                                .append(new SpecialTextUnit("咨询价:", getResources().getColor(R.color.colorTitleText)))
                                .append(new SpecialTextUnit(videoPrice + "元/次", getResources().getColor(R.color.colorOrange)))
                                .build());
                    }catch (Exception e){
                        videoEnabled = false;
                        mBinding.ivVideo.setImageResource(R.mipmap.video_off);
                        mBinding.tvVideo.setTextColor(getResources().getColor(R.color.colorText));
                        mBinding.videoPriceView.setVisibility(View.INVISIBLE);
                        mBinding.tvVideoPrice.setVisibility(View.INVISIBLE);
                        mBinding.btSpBuy.setText("提醒开通");
                        mBinding.btSpBuy.setBackgroundResource(R.drawable.shap_bottom_gray);
                    }

                }else {
                    // Unlike the graphic button, the video button is not disabled here, so a click
                    // still reaches onClick and shows the remind message.
                    videoEnabled = false;
                    mBinding.ivVideo.setImageResource(R.mipmap.video_off);
                    mBinding.tvVideo.setTextColor(getResources().getColor(R.color.colorText));
                    mBinding.videoPriceView.setVisibility(View.INVISIBLE);
                    mBinding.tvVideoPrice.setVisibility(View.INVISIBLE);
                    mBinding.btSpBuy.setText("提醒开通");
                    mBinding.btSpBuy.setBackgroundResource(R.drawable.shap_bottom_gray);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the three views registered in onCreate; the title bar uses its own
        // listener.
        switch (v.getId()){
            case R.id.tv_focus:
                // An empty saved token means no login, so the login screen opens instead of a
                // request being sent.
                if(TextUtils.isEmpty(SpUtils.getToken(this))){
                    go(LoginActivity.class);
                }else {
                    User model = mCacheUtils.getModel(User.class);
                    // Action code 2 is sent when the doctor is already followed and 1 otherwise,
                    // so the same view both follows and unfollows.
                    mApi.focusDoctor(doctorId,model.userId,isFocused ? 2 : 1)
                            .compose(mRxHelper.<Void>apply())
                            .subscribe(new RxObserver<Void>() {
                                @Override
                                public void subscribe(Disposable disposable) {
                                    mCompositeDisposable.add(disposable);
                                }

                                @Override
                                public void next(Void aVoid) {
                                    handleFocusResult(aVoid);
                                }

                                @Override
                                public void error(String msg) {
                                    DoctorDetailActivity.this.toast(msg);
                                }

                                // Label and state change on completion, not in next. isFocused is
                                // flipped last, so the message matches the action just sent: true
                                // sends 2, shows the unfollowed label and ends as false. An error
                                // skips this and leaves both unchanged.
                                @Override
                                public void complete() {
                                    super.complete();
                                    if(isFocused){
                                        mBinding.tvFocus.setText("关注");
                                        toast("取消关注成功");
                                    }else {
                                        mBinding.tvFocus.setText("已关注");
                                        toast("关注成功");
                                    }
                                    isFocused = !isFocused;
                                }

                                private void handleFocusResult(Void aVoid) {
                                }
                            });
                }

                break;

            case R.id.bt_sp_buy:
                // The video button only shows a message, chosen by the enabled state; no request
                // is sent.
                if(videoEnabled){
                    toast("购买成功！test" + videoPrice);
                }else {
                    toast("提醒开通！test");
                }
                break;

            case R.id.bt_tw_buy:
                if(TextUtils.isEmpty(SpUtils.getToken(this))){
                    go(LoginActivity.class);
                }else {

                    // Both cached models are read at once, so a logged-in user is expected to have
                    // a cached User and Hospital.
                    final User model = mCacheUtils.getModel(User.class);
                    final Hospital hospital = mCacheUtils.getModel(Hospital.class);

                    // Only a positive price starts the order flow; at 0 this click sends nothing.
                    if(graphicPrice > 0){
                        //1.先创建订单
                        mApi.createOrder(1,model.userId,hospital.hospitalId,doctorId)
                                .flatMap(new Function<ResponseModel<CreateOrderBean>,
                                        ObservableSource<ResponseModel<Void>>>() {
                                    @Override
                                    public ObservableSource<ResponseModel<Void>> apply(final ResponseModel<CreateOrderBean> response) throws Exception {
                                        // A "200" code passes the new order number and the price
                                        // as text to confirmPay, so 30.0 is sent as "30.0". Any
                                        // other code becomes an error.
                                        if(response.code.equals("200")){
                                            return mApi.confirmPay(
                                                    1,response.data.orderNumber,graphicPrice +"",1);
                                        }
                                        // The Callable builds the ServerExcption with the server's
                                        // message only when the error observable is subscribed,
                                        // and the chain ends without calling confirmPay.
                                        return Observable.error(new Callable<Throwable>() {
                                            @Override
                                            public Throwable call() throws Exception {
                                                return new ServerExcption(response.message);
                                            }
                                        });
                                    }
                                })
                                .compose(mRxHelper.<Void>apply())
                                .subscribe(new RxObserver<Void>() {
                                    @Override
                                    public void subscribe(Disposable disposable) {
                                        mCompositeDisposable.add(disposable);
                                    }

                                    @Override
                                    public void next(Void aVoid) {
                                        handleBuyResult(aVoid);
                                    }

                                    // Success is reported when the confirmation stream completes.
                                    @Override
                                    public void complete() {
                                        super.complete();
                                        DoctorDetailActivity.this.toast("购买成功");
                                    }

                                    @Override
                                    public void error(String msg) {
                                        DoctorDetailActivity.this.toast(msg);
                                    }

                                    private void handleBuyResult(Void aVoid) {

                                    }
                                });
                    }
                }
                break;
        }
    }
}
