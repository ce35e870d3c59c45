/*
 * Exercises the payment helper and the bank result screen. Before each test a PatientApi is built
 * from the app component's Retrofit and handed, with the same graph's Rx helper, to PayHelper.
 * Both the bank result listener and the pay-state callback append to one shared `outcome` list, so
 * tests can assert the order and the count of what was reported. Result-screen tests pass the
 * bank's key=value parameter string in the CCBPARAM extra, then check the state query, the next
 * screen and the toast.
 */
package com.obdavia.hospital.patient.helper;

import android.app.Activity;
import android.content.Intent;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.obdavia.hospital.patient.App;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.PatientApi;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.common.CCBPayResultActivity;
import com.melvarex.base.component.AppComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the pay helper checks, the pay states it polls, and the result screen the bank app returns to (screens pay in their own tests). */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends LoggedInTest {
    private final AppComponent graph = ((App) app).getAppComponent();
    private PatientApi api;
    /**
     * Shared by the listener and the pay-state callback, so one list records the order in which
     * results arrive.
     */
    private final List<String> outcome = new ArrayList<>();

    @Before
    public void api() {
        // Runs before every test, so each test gets an API built from the same Retrofit setup the
        // app's graph provides.
        api = graph.provideRetrofit().create(PatientApi.class);
    }

    /**
     * A success entry is recorded as "paid " plus the ORDERID value, and a failure records the raw
     * message, so a test could tell the two apart by their text.
     */
    private final CcbPayResultListener listener = new CcbPayResultListener() {
        @Override
        public void onSuccess(Map<String, String> result) {
            outcome.add("paid " + result.get("ORDERID"));
        }

        @Override
        public void onFailed(String message) {
            outcome.add(message);
        }
    };

    /**
     * A bare Activity is started only to host the helper; the subject and the "r" argument are
     * fixed for every call.
     */
    private void pay(String userId, String orderId, String sum) {
        Activity activity = start(Activity.class);
        PayHelper.startPay(activity, api, graph.provideRxHelper(), userId, orderId, sum, "挂号", "r", listener);
    }

    @Test
    public void bankAppReturnsToResultScreenThatChecksTheOrder() {
        // Scripted before the screen starts, because the order check is expected as soon as the
        // screen is created.
        backend.answer("/pay/payState", "{\"state\":\"2\"}");
        // ORDERID=N9 in the bank's parameter string must come back as orderNumber=N9 in the state
        // query.
        CCBPayResultActivity screen = start(CCBPayResultActivity.class, new Intent().putExtra("CCBPARAM", "POSID=1&SUCCESS=Y&ORDERID=N9&SIGN=s"));
        assertEquals("orderNumber=N9", form(backend.request("/pay/payState")));
        assertEquals(MainActivity.class.getName(), started(screen).getComponent().getClassName());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultScreenClosesOnFailedOrMissingResult() {
        // Covers both an explicit SUCCESS=N and a missing extra (null); each must finish the
        // screen with the same toast.
        for (String param : new String[]{"POSID=1&SUCCESS=N&ORDERID=N9&SIGN=s", null}) {
            assertTrue(start(CCBPayResultActivity.class, new Intent().putExtra("CCBPARAM", param)).isFinishing());
            assertEquals("建行支付失败或取消", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void payNeedsUserOrderAndSum() {
        // Each row holds userId, orderId, sum and the expected toast, and leaves exactly one of
        // the three inputs blank.
        String[][] cases = {{"", "N1", "1", "用户id为空"}, {"u1", "", "1", "订单异常"}, {"u1", "N1", "", "订单金额异常"}};
        for (String[] c : cases) {
            pay(c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No listener entry in any case, so validation stops each call before a payment starts.
        assertTrue(outcome.isEmpty());
    }

    @Test
    public void payStatesReachTheirCallbacks() {
        PayStateCallback callback = new PayStateCallback() {
            public void onSuccess() { outcome.add("success"); }
            public void onError(String msg) { outcome.add("error"); }
            public void onProcessing() { outcome.add("processing"); }
            public void onCancelled() { outcome.add("cancelled"); }
            public void onTimeout() { outcome.add("timeout"); }
            public void onStart() { }
        };
        // Expected mapping, traced against the assertion below: 1 gives success, 2 processing, 3
        // cancelled, 4 timeout, -1 success again, and the unknown "x" gives error.
        for (String state : new String[]{"1", "2", "3", "4", "-1", "x"}) {
            backend.answer("/pay/payState", "{\"state\":\"" + state + "\"}");
            // The query is asynchronous, so the size is captured first and the wait ends once
            // exactly one new entry appears.
            int before = outcome.size();
            PayHelper.queryPayState(api, graph.provideRxHelper(), "N1", callback);
            waitFor(() -> outcome.size() > before);
        }
        assertEquals("[success, processing, cancelled, timeout, success, error]", outcome.toString());
        // A server failure must also reach onError, which makes it the seventh entry at index 6.
        backend.fail("/pay/payState", "500", "无此订单");
        PayHelper.queryPayState(api, graph.provideRxHelper(), "N1", callback);
        waitFor(() -> outcome.size() == 7);
        assertEquals("error", outcome.get(6));
    }
}
