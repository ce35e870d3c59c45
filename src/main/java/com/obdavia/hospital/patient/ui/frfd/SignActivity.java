/*
 * Captures a handwritten signature and submits it, together with the order parameters from the
 * previous screen, to create a family doctor order. The pad's listener keeps the signed flag in
 * step with what is drawn. The save button only proceeds while that flag is true, turning the
 * bitmap into a Base64 JPEG for submitSignature. On success the screen returns to QyListActivity
 * and posts QyFmDocSuccussEvent, so the list reloads and the package screen closes, and then it
 * finishes itself.
 */
package com.obdavia.hospital.patient.ui.frfd;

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
    private FamilyDocOrderParamBean orderParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // If the extras are missing or "param" holds another type, the exception is swallowed and
        // orderParam stays null.
        try {
            orderParam = (FamilyDocOrderParamBean) bundle.getSerializable("param");
        } catch (Exception e) {
        }

        mBinding.titleBar.setOnTitleBarListener(this);

        mBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is skipped when nothing has been drawn.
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

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                    byte[] byteArray = bos.toByteArray();

                    // Base64.DEFAULT wraps its output with line breaks, so the string sent to the
                    // server contains newlines.
                    String base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                    LogUtils.logInfo("base64:  "+base64);
                    submitSignature(base64);
                } else {
                    toast("请先签名");
                }
            }
        });

        mBinding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onSigned() {
                // The pad sets signed and both buttons read it. It starts false, so pressing save
                // before any stroke only shows a toast.
                SignActivity.this.signed = true;
            }

            @Override
            public void onClear() {
                SignActivity.this.signed = false;
            }

            @Override
            public void onStartSigning() {

            }
        });
    }

    private void submitSignature(String base64) {
        // An empty string, such as one encoded from an empty byte array, gets the same prompt as
        // an unsigned pad.
        if (TextUtils.isEmpty(base64)) {
            toast("请先签名");
            return;
        }
        // Every order field comes from orderParam, and the signature goes under userSignImage. The
        // order id in the response is not used here.
        Map<String, Object> params = new HashMap<>();
        params.put("userSignImage", base64);
        params.put("teamId", orderParam.teamId);
        params.put("packageId", orderParam.packageId);
        params.put("userId", orderParam.userId);
        params.put("price", orderParam.price);
        params.put("period", orderParam.period);
        params.put("effectStartDate", orderParam.effectStartDate);
        params.put("effectEndDate", orderParam.effectEndDate);
        params.put("family", orderParam.family);
        params.put("hospitalId", orderParam.hospitalId);

        final HoldOnDialog holdOnDialog = new HoldOnDialog(this);
        holdOnDialog.setTipMessage("签约中..");

        mApi.createFurongFamilyDoctorOrder(params)
                .compose(mRxHelper.<OrderIdBean>apply())
                .subscribe(new RxObserver<OrderIdBean>() {
                    @Override
                    public void next(OrderIdBean orderIdBean) {
                        holdOnDialog.dismiss();

                        // The 10 ms timer delivers on the main thread after the dialog is
                        // dismissed. The list screen then starts with FLAG_ACTIVITY_CLEAR_TOP,
                        // which closes the screens above it when an instance is already in the
                        // task.
                        Observable.timer(10, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        toast("申请成功");

                                        Intent intent = new Intent(SignActivity.this, QyListActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                        // Posted after startActivity, so the registered
                                        // QyListActivity reloads page 1 and TcActivity finishes.
                                        EventBus.getDefault().post(new QyFmDocSuccussEvent());

                                        finish();
                                    }
                                });
                    }

                    @Override
                    public void subscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        // The waiting dialog stays up from subscription until next() or error()
                        // dismisses it.
                        holdOnDialog.show();
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                        finishLayout();
                        holdOnDialog.dismiss();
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

    /**
     * True between a stroke and a clear, as the pad listener reports them.
     */
    private boolean signed;

    @Override
    protected boolean needLandSpace() {
        return true;
    }
}
