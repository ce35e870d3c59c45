/*
 * Starts an order payment through the CcbMorePay SDK and queries payment status. startPay checks
 * its arguments, gets pay info from PatientApi.payWay, and hands it to CcbMorePay along with the
 * caller's listener, which receives the payment result; request errors appear as a toast.
 * queryPayState fetches an order's state and maps it onto PayStateCallback, calling onStart when
 * the request is subscribed.
 */
package com.obdavia.hospital.patient.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.ccb.ccbnetpay.CcbMorePay;
import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.PatientApi;
import com.obdavia.hospital.patient.bean.PayBean;
import com.obdavia.hospital.patient.bean.PayStateBean;
import com.melvarex.base.RxObserver;
import com.melvarex.base.net.RxHelper;
import com.melvarex.base.utils.LogUtils;

import io.reactivex.disposables.Disposable;

public class PayHelper {
    /**
     * The first empty value among userId, orderId and bid shows its own toast and ends the call
     * before any request is sent.
     */
    public static void startPay(Activity activity, PatientApi api, RxHelper rxHelper, String userId, String orderId, String bid, String type, String showUrl, CcbPayResultListener listener) {
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(activity, "用户id为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(orderId)) {
            Toast.makeText(activity, "订单异常", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(bid)) {
            Toast.makeText(activity, "订单金额异常", Toast.LENGTH_SHORT).show();
            return;
        }


        api.payWay(orderId, userId, "5", "2", type, "" + bid, showUrl, "0").compose(rxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void next(Object o) {
                // The response is cast to PayBean and its payInfo is passed to CcbMorePay
                // unchanged. The payment result goes to listener, not back to this method.
                launchPay((PayBean) o);
            }

            public void launchPay(PayBean payBean) {
                LogUtils.logInfo(payBean.payInfo);
                CcbMorePay.getInstance().pay(activity, payBean.payInfo, listener);
            }

            @Override
            public void error(String msg) {
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void subscribe(Disposable d) {

            }
        });

    }


    /**
     * callback.onStart runs on subscription. Each response then triggers exactly one of onSuccess,
     * onProcessing, onCancelled, onTimeout or onError, and request errors go to onError.
     */
    public static void queryPayState(PatientApi patientApi, RxHelper rxHelper, String orderId, PayStateCallback callback) {
        patientApi.getPayState(orderId).compose(rxHelper.apply()).subscribe(new RxObserver() {
            @Override
            public void next(Object o) {
                dispatchState((PayStateBean) o);
            }

            @Override
            public void subscribe(Disposable d) {
                callback.onStart();
            }

            public void dispatchState(PayStateBean payStateBean) {
                try {
                    // Maps state 1 to success, 2 to processing, 3 to cancelled and 4 to timeout.
                    // Any other number, such as "7", is also reported as success. A missing or
                    // non-numeric state goes to onError with the exception message.
                    int state = Integer.parseInt(payStateBean.state);

                    switch (state) {
                        case 1:
                            callback.onSuccess();
                            break;
                        case 2:
                            callback.onProcessing();
                            break;
                        case 3:
                            callback.onCancelled();
                            break;
                        case 4:
                            callback.onTimeout();
                            break;

                        default:
                            callback.onSuccess();
                            break;

                    }
                } catch (Exception e) {
                    callback.onError(e.getMessage());

                }

            }

            @Override
            public void error(String msg) {
                callback.onError(msg);

            }
        });
    }

}
