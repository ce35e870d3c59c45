/*
 * Covers the EH report flow from start to finish. The home screen loads the price and the order
 * list for the logged-in hospital, and the test button passes the price on to the pay screen. The
 * pay screen creates an order, gets a pay way and checks the pay state. Tapping an order row then
 * opens its detail. The pay requests are compared as whole form bodies, so the field order and
 * every value count.
 */
package com.obdavia.hospital.patient.ui.eeg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ccb.ccbnetpay.CcbMorePay;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.Zebra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The EH report test's price and orders, the order form paid through CCB, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class EegTest extends LoggedInTest {

    @Test
    public void orderTestPayAndSeeDetail() {
        backend.answer("/ehReport/getEhReportCost/v1", "{\"cost\":\"1.00\"}")
                .answer("/ehReport/listEhReportOrder/v1", "[{\"ehReportOrderId\":\"e1\",\"orderNum\":\"N1\",\"orderState\":\"2\"}]");
        EegActivity home = start(EegActivity.class);
        assertEquals("h1", backend.request("/ehReport/getEhReportCost/v1").getRequestUrl().queryParameter("hospitalId"));
        // The cost 1.00 is shown with the 元 suffix once the answer arrives.
        waitFor(() -> ((Zebra) home.findViewById(R.id.zr_price)).getHintInfo().equals("1.00元"));
        RecyclerView orders = home.findViewById(R.id.rv);
        // orderState 2 is shown as 已支付.
        assertEquals("已支付", ((TextView) row(orders, 0).findViewById(R.id.tv_pay_state)).getText().toString());

        home.findViewById(R.id.bt_ty).performClick();
        Intent toPay = started(home);
        // The string cost 1.00 reaches the pay screen as the double 1.0.
        assertEquals(1.0, toPay.getDoubleExtra("price", 0), 0);

        CcbMorePay.getInstance().setPaid(true);
        backend.answer("/ehReport/createEhReportOrder/v1", "{\"orderNum\":\"N2\",\"costValue\":\"1.00\"}")
                .answer("/pay/payWay", "{\"payInfo\":\"MERCHANTID=m&ORDERID=N2&PAYMENT=1.00\"}")
                .answer("/pay/payState", "{\"state\":\"2\"}");
        EegPayActivity pay = start(EegPayActivity.class, toPay);
        pay.findViewById(R.id.bt_ty).performClick();
        assertEquals("hospitalId=h1&userId=u1&userName=张三&sex=1&birthDate=1990-01-01",
                form(backend.request("/ehReport/createEhReportOrder/v1")));
        // orderNumber and orderSum come from the create-order answer, N2 and 1.00.
        assertEquals("orderNumber=N2&payUserId=u1&payType=5&bankPay=2&payProject=瀚伟心电查询&orderSum=1.00&remark=ehReport&hospitalId=0",
                form(backend.request("/pay/payWay")));
        assertEquals("orderNumber=N2", form(backend.request("/pay/payState")));
        waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        backend.answer("/ehReport/ehReportOrderInfo/v1", "{\"userName\":\"张三\",\"sex\":\"2\",\"mobile\":\"13800000000\",\"reportDownUrl\":\"\"}");
        row(orders, 0).performClick();
        EegDetailActivity detail = follow(home, EegDetailActivity.class);
        assertEquals("e1", backend.request("/ehReport/ehReportOrderInfo/v1").getRequestUrl().queryParameter("ehReportOrderId"));
        // An empty reportDownUrl turns the PDF button into the not-finished notice, and sex 2 is
        // shown as 女.
        waitFor(() -> ((TextView) detail.findViewById(R.id.bt_pdf)).getText().toString().equals("尚未检测完成！"));
        assertEquals("女", ((Zebra) detail.findViewById(R.id.zi_sex)).getHintInfo());
    }
}
