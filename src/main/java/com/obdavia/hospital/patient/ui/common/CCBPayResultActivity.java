/*
 * Handles the return from a CCB payment. It reads the "CCBPARAM" string from the launching intent.
 * When that string carries the success marker, it pulls each ORDERID value out of the &-separated
 * key=value pairs and asks the server for that order's pay state through checkPayState. An empty
 * string, or one without the marker, shows a failure toast and closes the screen. The server reply
 * goes to handlePayState, which acts only when the state is 2: it toasts success and opens
 * MainActivity.
 */
package com.obdavia.hospital.patient.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.PayStateBean;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.melvarex.base.RxObserver;
import com.melvarex.base.utils.LogUtils;

import io.reactivex.disposables.Disposable;

/**
 * @ClassName:CCBPayResultActivity
 * @Description:建行支付结果
 */
public class CCBPayResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String result = getIntent().getStringExtra("CCBPARAM");
        LogUtils.logInfo("result========>"+ result);
        if(!TextUtils.isEmpty(result)){
            // The marker is matched with & on both sides, so SUCCESS=Y must sit between two other
            // pairs. For example, "POSID=1&SUCCESS=Y&ORDERID=9" passes, but a string that ends
            // with "&SUCCESS=Y" fails.
            if (result.contains("&SUCCESS=Y&")){
                String[] strings = result.split("&");
                if (strings.length==0){
                    toast("建行支付失败或取消");
                    finishLayout();
                    return;
                }
                for (String temp : strings) {
                    // The match uses contains rather than equality, so any pair that mentions
                    // ORDERID qualifies. The length-2 check then skips pairs with no value or a
                    // second '='. For example, "ORDERID=9" gives ["ORDERID","9"] and queries "9",
                    // while "ORDERID=" splits to one element and is skipped.
                    if (temp.contains("ORDERID")){
                        String[] tempData = temp.split("=");
                        if (tempData.length==2){
                            // One pay-state request is sent for every matching pair.
                            checkPayState(tempData[1]);
                        }
                    }
                }
            }else{
                Toast.makeText(mApp,"建行支付失败或取消", Toast.LENGTH_LONG).show();
                finishLayout();
            }
        }else{
            Toast.makeText(mApp,"建行支付失败或取消", Toast.LENGTH_LONG).show();
            finishLayout();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ccbpay_result;
    }

    private void checkPayState(String orderid) {
        //校验是否支付成功
        mApi.getPayState(orderid)
                .compose(mRxHelper.<PayStateBean>apply())
                .subscribe(new RxObserver<PayStateBean>() {
                    @Override
                    public void next(PayStateBean object) {
                        handlePayState(object);
                    }

                    @Override
                    public void error(String message) {

                    }

                    @Override
                    public void subscribe(Disposable disposable) {
                        // The subscription is added to mCompositeDisposable, so it is kept
                        // together with the activity's other subscriptions.
                        mCompositeDisposable.add(disposable);
                    }
                });
    }

    private void handlePayState(PayStateBean payState) {
        try {
            String state = payState.state;
            // A null or non-numeric state throws here, and the catch below ignores it. For
            // example, "2" reports success, "1" does nothing and "abc" is swallowed.
            int s = Integer.parseInt(state);
            switch (s) {
                case 2:
                    toast("支付成功");
                    go(MainActivity.class);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }

    }
}
