/*
 * Captures a handwritten signature, encodes it as a JPEG in Base64, and submits it together with
 * the order fields from the "param" extra to create a family-doctor order. The `signed` flag
 * follows the pad's own callbacks and decides whether clear and save do anything. On success, a
 * short main-thread timer reopens `QyListActivity` with the activities above it cleared, posts
 * `QyFmDocSuccussEvent` so open screens can reload or close, and finishes this screen.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.binding.SignatureBinding;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.OrderIdBean;
import com.obdavia.hospital.patient.bean.QyFmDocSuccussEvent;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;
import com.melvarex.base.widget.dialog.HoldOnDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SignActivity extends BaseActivity<SignatureBinding> {

    /**
     * Supplies every field of the create-order request besides the signature; it is read from the
     * "param" extra.
     */
    private FamilyDocOrderParamBean orderParam;
    /**
     * Set by the pad's `onSigned` callback and reset by its `onClear` callback, so it is true only
     * while strokes are present.
     */
    private boolean signed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Any failure while reading the extra is ignored, and `orderParam` then stays null.
        try {
            orderParam = (FamilyDocOrderParamBean) extras.getSerializable("param");
        } catch (Exception e) {

        }
        mBinding.titleBar.setOnTitleBarListener(this);
        mBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the pad fires its `onClear` callback, which sets `signed` back to
                // false.
                if (signed) {
                    mBinding.signaturePad.clear();
                }

            }
        });
        mBinding.saveLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signed) {
                    Bitmap signatureBitmap = mBinding.signaturePad.getSignatureBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The signature bitmap is written as a JPEG at quality 100.
                    signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    // `Base64.DEFAULT` inserts line breaks into the output, and the string is sent
                    // with those breaks included.
                    String encodeToString = Base64.encodeToString(bytes, Base64.DEFAULT);
                    LogUtils.logInfo("base64:  " + encodeToString);
                    submitSign(encodeToString);
                } else {
                    toast("请先签名");
                }
            }
        });
        mBinding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                signed = true;
            }

            @Override
            public void onClear() {
                signed = false;
            }
        });

    }

    private void submitSign(String signature) {

        // Rejects an empty encoding with the same toast that is shown when nothing has been drawn.
        if (TextUtils.isEmpty(signature)) {
            toast("请先签名");
            return;
        }
        // The request body keys are the order fields copied as they are from `orderParam`, plus
        // the image under "userSignImage".
        Map<String, Object> map = new HashMap<>();
        map.put("userSignImage", signature);
        map.put("teamId", orderParam.teamId);
        map.put("packageId", orderParam.packageId);
        map.put("userId", orderParam.userId);
        map.put("price", orderParam.price);
        map.put("period", orderParam.period);
        map.put("effectStartDate", orderParam.effectStartDate);
        map.put("effectEndDate", orderParam.effectEndDate);
        map.put("family", orderParam.family);
        map.put("hospitalId", orderParam.hospitalId);
        // The progress dialog is shown on subscribe and dismissed in `handleOrder` or `error`.
        HoldOnDialog dialog = new HoldOnDialog(this);
        dialog.setTipMessage("签约中..");
        mApi.createFamilyDoctorOrderV1(map)
                .compose(mRxHelper.<OrderIdBean>apply())
                .subscribe(new RxObserver<OrderIdBean>() {
                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void next(OrderIdBean orderIdBean) {
                        handleOrder(orderIdBean);
                    }

                    private void handleOrder(OrderIdBean orderIdBean) {
                        dialog.dismiss();
                        // A 10 ms timer, observed on the main thread, runs the navigation on a
                        // later main-thread pass after the dialog has been dismissed.
                        Observable.timer(10, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        onTimerFinished(aLong);
                                    }

                                    private void onTimerFinished(Long aLong) throws Exception {
                                        toast("申请成功");
                                        Intent intent = new Intent(SignActivity.this, QyListActivity.class);
                                        // With `FLAG_ACTIVITY_CLEAR_TOP`, any activities stacked
                                        // above an existing `QyListActivity` in the task are
                                        // closed.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        // `QyListActivity` reloads from page 1 on this event, and
                                        // `TcActivity` and `TeamActivity` finish themselves.
                                        EventBus.getDefault().post(new QyFmDocSuccussEvent());
                                        finish();
                                    }
                                });

                    }

                    @Override
                    public void error(String msg) {
                        // On failure this screen is closed through `finishLayout` after the
                        // message is shown.
                        toast(msg);
                        finishLayout();
                        dialog.dismiss();
                    }

                    @Override
                    public void complete() {
                        super.complete();

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected boolean needLandSpace() {
        return true;
    }
}
