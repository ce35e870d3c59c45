/*
 * Opens a family-doctor order from the order list and checks paying, releasing and deleting it.
 * openOrder lists one order in the given state and taps it. It then follows to the order screen,
 * whose detail request must carry the row's orderId. ORDER is the detail answer with that state
 * filled in. State 5 labels the pay button 去支付 and state 2 labels it 已支付, and each test waits for
 * its label before going on.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ccb.ccbnetpay.CcbMorePay;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My family-doctor orders, opened from the list: pay, release, delete. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends LoggedInTest {

    /**
     * The %s is the order state, which String.format fills in within openOrder.
     */
    private static final String ORDER = "{\"order_num\":\"N1\",\"price\":\"120\",\"originalPrice\":\"150\",\"teamName\":\"Team A\","
            + "\"state\":\"%s\",\"listPackageInfo\":[{\"packageId\":\"p1\",\"packageName\":\"Basic\",\"price\":\"120\"}]}";

    private FamilyDocOrderActivity openOrder(String state) {
        backend.answer("/familyDoctor/listFamilyUserOrder/v1", "[{\"orderId\":\"o1\",\"teamName\":\"Team A\",\"order_state\":\"" + state + "\"}]");
        QyListActivity list = start(QyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() == 1);
        backend.answer("/familyDoctor/getFamilyUserOrderInfo/v1", String.format(ORDER, state));
        tapRow(rows, 0);
        FamilyDocOrderActivity order = follow(list, FamilyDocOrderActivity.class);
        assertEquals("o1", backend.request("/familyDoctor/getFamilyUserOrderInfo/v1").getRequestUrl().queryParameter("orderId"));
        return order;
    }

    @Test
    public void payAnOrderThroughTheBank() {
        FamilyDocOrderActivity order = openOrder("5");
        TextView pay = order.findViewById(R.id.tv_pay);
        waitFor(() -> "去支付".equals(pay.getText().toString()));
        // The price 120 is shown with two decimals, and the same 120.00 is sent as orderSum.
        assertEquals("120.00", ((TextView) order.findViewById(R.id.tv_price)).getText().toString());

        CcbMorePay.getInstance().setPaid(true);
        backend.answer("/pay/payWay", "{\"payInfo\":\"ORDERID=N1&PAYMENT=120.00\"}");
        backend.answer("/pay/payState", "{\"state\":\"2\"}");
        pay.performClick();
        String payWay = form(backend.request("/pay/payWay"));
        assertTrue(payWay, payWay.contains("orderNumber=N1") && payWay.contains("orderSum=120.00"));
        assertTrue(toasted("支付成功"));
        // A paid order opens the main screen and closes itself.
        assertEquals(MainActivity.class.getName(), started(order).getComponent().getClassName());
        assertTrue(order.isFinishing());
    }

    @Test
    public void anUnpaidPaymentClosesTheOrder() {
        FamilyDocOrderActivity order = openOrder("5");
        TextView pay = order.findViewById(R.id.tv_pay);
        waitFor(() -> "去支付".equals(pay.getText().toString()));
        // There is no pay-state answer and no setPaid call here, so the payment ends as 未支付 and
        // the screen still closes.
        backend.answer("/pay/payWay", "{\"payInfo\":\"ORDERID=N1\"}");
        pay.performClick();
        assertTrue(toasted("未支付"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void releaseASignedContract() {
        FamilyDocOrderActivity order = openOrder("2");
        waitFor(() -> "已支付".equals(((TextView) order.findViewById(R.id.tv_pay)).getText().toString()));
        order.findViewById(R.id.tv_cancel_qy).performClick();
        Dialog dialog = dialog();
        ((CheckBox) dialog.findViewById(R.id.cb3)).setChecked(true);
        backend.answer("/familyDoctor/releaseOrder/v1", "null");
        dialog.findViewById(R.id.tv_commit).performClick();
        String body = form(backend.request("/familyDoctor/releaseOrder/v1"));
        // This test only checks that releaseReason is present.
        assertTrue(body, body.contains("orderId=o1") && body.contains("releaseReason="));
        assertTrue(toasted("提交成功"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void aReleaseSentAgainAfterAFailureGivesEachReasonOnce() {
        FamilyDocOrderActivity order = openOrder("2");
        waitFor(() -> "已支付".equals(((TextView) order.findViewById(R.id.tv_pay)).getText().toString()));
        order.findViewById(R.id.tv_cancel_qy).performClick();
        Dialog dialog = dialog();
        ((CheckBox) dialog.findViewById(R.id.cb3)).setChecked(true);
        // The first submit fails with a server error, then the same dialog submits again.
        backend.fail("/familyDoctor/releaseOrder/v1", "500", "稍后再试");
        dialog.findViewById(R.id.tv_commit).performClick();
        assertTrue(toasted("稍后再试"));
        backend.answer("/familyDoctor/releaseOrder/v1", "null");
        dialog.findViewById(R.id.tv_commit).performClick();
        assertTrue(toasted("提交成功"));
        // Each checked reason is followed by a comma; this exact body shows that the failed
        // attempt left no duplicate reason behind.
        assertEquals("orderId=o1&releaseReason=就是不想签了,", form(backend.request("/familyDoctor/releaseOrder/v1")));
    }

    @Test
    public void deleteAnOrderByHoldingIt() {
        // Two orders, in states 6 and 2; a long press on the first asks to delete it.
        backend.answer("/familyDoctor/listFamilyUserOrder/v1", "[{\"orderId\":\"o1\",\"order_state\":\"6\"},{\"orderId\":\"o2\",\"order_state\":\"2\"}]");
        QyListActivity list = start(QyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() == 2);
        pressRow(rows, 0);
        backend.answer("/familyDoctor/delFamilyOrder/v1", "null");
        confirm();
        assertEquals("orderId=o1", form(backend.request("/familyDoctor/delFamilyOrder/v1")));
        assertTrue(toasted("删除成功"));
        // The list answer still holds two orders, so a count of one shows that the row was removed
        // from the adapter and not by a reload.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }
}
