/*
 * Drives the re-visit order screen through a CCB payment and checks the outcome for each state
 * that the pay-state request returns. The setup answers the order details and the pay way, and it
 * marks the bank payment as paid. payWithState sets the state answer, opens the screen with an
 * unpaid order and taps commit. States 2 and 1 each finish the screen with their own toast, while
 * state 3 leaves it open.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.content.Intent;

import com.ccb.ccbnetpay.CcbMorePay;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyServiceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** How an unpaid re-visit order from My services ends for each pay state the server reports (1 failed, 2 paid, 3 refunding). */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest extends LoggedInTest {

    @Before
    public void setUp() {
        backend.answer("/againCure/getOrderInfo/v1", "{\"cureDate\":1700000000000,\"weekDay\":\"2\",\"cureType\":\"1\",\"cureCost\":\"30\",\"order_state\":\"1\"}");
        backend.answer("/pay/payWay", "{\"payInfo\":\"ORDERID=N5\"}");
        CcbMorePay.getInstance().setPaid(true);
    }

    private OffLineConsultOrderActivity payWithState(String state) {
        // This answer is set before the screen starts and before commit, because the pay-state
        // request only follows the tap.
        backend.answer("/pay/payState", "{\"state\":\"" + state + "\"}");
        MyServiceBean order = new MyServiceBean();
        order.orderId = "o5";
        order.orderType = "1";
        order.order_state = "1";
        order.order_num = "N5";
        order.orderCost = "30";
        OffLineConsultOrderActivity screen = start(OffLineConsultOrderActivity.class,
                new Intent().putExtra("bean", order));
        assertTrue(shows(screen, "30元"));
        screen.findViewById(R.id.bt_commit).performClick();
        // The pay-state query carries the order number N5 from the bean, not the orderId o5.
        assertTrue(sent("/pay/payState", "orderNumber=N5"));
        return screen;
    }

    @Test
    public void paidAndFailedPaymentsCloseTheOrder() {
        OffLineConsultOrderActivity paid = payWithState("2");
        assertTrue(toasted("订单支付成功"));
        assertTrue(paid.isFinishing());
        OffLineConsultOrderActivity failed = payWithState("1");
        assertTrue(toasted("订单支付失败"));
        assertTrue(failed.isFinishing());
    }

    @Test
    public void aRefundingOrderStaysOpen() {
        OffLineConsultOrderActivity screen = payWithState("3");
        assertTrue(toasted("该订单正在申请退款中.."));
        assertFalse(screen.isFinishing());
    }
}
