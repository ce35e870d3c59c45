/*
 * Robolectric tests cover booking a doctor's number through the /wHIS endpoints, paying for it,
 * and finding the booking in the order list, all against canned backend answers. The @Before step
 * opens the doctor list, taps its only doctor and keeps the Intent that the tap produced in
 * chosen. book then answers the slot query and starts GhActivity with that Intent, so each booking
 * test begins with the same doctor and department. Payment goes through CcbMorePay, whose paid
 * flag the test sets, and through /pay/payWay. In the order list, order_state "1" gives a detail
 * with a working pay button and "2" hides it.
 */
package com.obdavia.hospital.patient.ui.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.ccb.ccbnetpay.CcbMorePay;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Book a doctor through the hospital's HIS, pay, and find the booking in the list. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest extends LoggedInTest {

    private Intent chosen;

    @Before
    public void chooseDoctor() {
        backend.answer("/wHIS/listMainDep", "[{\"dep_id\":\"p1\",\"dep_name\":\"眼科\"}]");
        backend.answer("/wHIS/listDoctor", "{\"total\":1,\"list_doctor\":[{\"doctor_id\":\"w1\",\"doctor_name\":\"孙医生\",\"pos_name\":\"主任医师\"}]}");
        // No department is tapped, so the single department p1 has to be selected by default; the
        // depId=p1 check on the next request proves it.
        OrderGhActivity order = start(OrderGhActivity.class, new Intent().putExtra("title", "我的预约"));
        assertTrue(shows(order, "共有1位医生"));
        // hospitalId=h1 is not set anywhere in this test, so it comes from the shared login state.
        assertTrue(sent("/wHIS/listDoctor", "hospitalId=h1", "depId=p1"));
        tapRow((android.support.v7.widget.RecyclerView) order.findViewById(R.id.rv_doc), 0);
        // Takes the Intent the tap started without running that activity; book runs it later once
        // the slot answer is in place.
        chosen = started(order);
    }

    private GhActivity book(String slots) {
        backend.answer("/wHIS/getDoctorListCourceNumber", slots);
        GhActivity booking = start(GhActivity.class, chosen);
        // These check that the department name and the first slot's cost of 20 reach the booking
        // screen.
        assertTrue(shows(booking, "眼科"));
        assertTrue(shows(booking, "20元"));
        return booking;
    }

    @Test
    public void bookingIsSignedAndPaid() {
        backend.answer("/wHIS/createDoctorTreatSign", "{\"orderNum\":\"G1\",\"treatCost\":20}");
        backend.answer("/pay/payWay", "{\"payInfo\":\"ORDERID=G1\"}");
        backend.answer("/pay/payState", "{\"state\":\"2\"}");
        GhActivity booking = book("[{\"treatTimeId\":\"t1\",\"treatTime\":\"08:00-09:00\",\"courceNumber\":\"3\",\"cost\":\"20\"}]");
        ((EditText) find(booking.findViewById(R.id.zi_age), EditText.class)).setText("36");
        // Set before the click so that the payment step reports success, after which the success
        // toast and the finished screen are expected.
        CcbMorePay.getInstance().setPaid(true);
        booking.findViewById(R.id.bt_pay).performClick();
        // Only the age is typed in; sex=1 and userName=张三 are not set by this test.
        assertTrue(sent("/wHIS/createDoctorTreatSign", "doctorId=w1", "depName=眼科", "treatTimeId=t1", "age=36", "sex=1", "userName=张三"));
        // orderSum=20.0 is the treatCost of 20 returned by createDoctorTreatSign, written out as a
        // decimal.
        assertTrue(sent("/pay/payWay", "orderNumber=G1", "orderSum=20.0"));
        assertTrue(toasted("订单支付成功"));
        assertTrue(booking.isFinishing());
    }

    @Test
    public void noBookingWithoutFreeNumbers() {
        // courceNumber "0" means the slot has no free numbers, so tapping pay must stop at a
        // toast, and no create answer is registered.
        GhActivity booking = book("[{\"treatTimeId\":\"t1\",\"courceNumber\":\"0\",\"cost\":\"20\"}]");
        booking.findViewById(R.id.bt_pay).performClick();
        assertTrue(toasted("暂无号源"));
    }

    @Test
    public void aSlotWithNumbersCanBeBookedAfterOneWithout() {
        backend.answer("/wHIS/createDoctorTreatSign", "{\"orderNum\":\"G1\",\"treatCost\":0}");
        // The first slot has no courceNumber and cannot be booked; picking the second (3 numbers,
        // cost 25) must update the price and enable the pay button.
        GhActivity booking = book("[{\"treatTimeId\":\"t0\",\"treatTime\":\"07:00-08:00\",\"cost\":\"20\"},"
                + "{\"treatTimeId\":\"t1\",\"treatTime\":\"08:00-09:00\",\"courceNumber\":\"3\",\"cost\":\"25\"}]");
        tapRow((RecyclerView) booking.findViewById(R.id.rv), 1);
        assertTrue(shows(booking, "25元"));
        assertTrue(booking.findViewById(R.id.bt_pay).isEnabled());
        ((EditText) find(booking.findViewById(R.id.zi_age), EditText.class)).setText("36");
        booking.findViewById(R.id.bt_pay).performClick();
        // The request has to name the slot that was picked, t1, and not the first slot in the
        // list.
        assertTrue(sent("/wHIS/createDoctorTreatSign", "treatTimeId=t1", "treatTime=08:00-09:00"));
    }

    @Test
    public void unpaidBookingIsPaidFromItsDetail() {
        // order_state "1" marks an unpaid order, whose detail offers payment.
        backend.answer("/wHIS/listMyTreatOrder", "[{\"treatId\":\"tr1\",\"order_state\":\"1\",\"doctorName\":\"孙医生\",\"order_num\":\"G2\"}]");
        backend.answer("/wHIS/myTreatOrderInfo", "{\"order_num\":\"G2\",\"treatDate\":\"2026-12-20\",\"treatCost\":20,\"doctorName\":\"孙医生\","
                + "\"depName\":\"眼科\",\"posName\":\"主任医师\",\"userName\":\"张三\",\"idNum\":\"\",\"userMobile\":\"13800000000\",\"diseaseDesc\":\"视物模糊\"}");
        backend.answer("/pay/payWay", "{\"payInfo\":\"ORDERID=G2\"}");
        GhListActivity orders = start(GhListActivity.class);
        assertTrue(shows(orders, "孙医生"));
        tapRow(list(orders), 0);
        GhDetailActivity detail = follow(orders, GhDetailActivity.class);
        // The detail is fetched by the treatId of the tapped list row.
        assertTrue(sent("/wHIS/myTreatOrderInfo", "treatId=tr1"));
        assertTrue(shows(detail, "视物模糊"));
        detail.findViewById(R.id.bt_pay).performClick();
        assertTrue(sent("/pay/payWay", "orderNumber=G2"));
        // Neither a paid flag nor a /pay/payState answer is set here, and the toast the test
        // expects is 未支付.
        assertTrue(toasted("未支付"));
    }

    @Test
    public void aPaidBookingsDetailOffersNoPayment() {
        // order_state "2" marks an order that is already paid.
        backend.answer("/wHIS/listMyTreatOrder", "[{\"treatId\":\"tr1\",\"order_state\":\"2\",\"doctorName\":\"孙医生\",\"order_num\":\"G2\"}]");
        backend.answer("/wHIS/myTreatOrderInfo", "{\"order_num\":\"G2\",\"treatDate\":\"2026-12-20\",\"treatCost\":20,\"doctorName\":\"孙医生\","
                + "\"depName\":\"眼科\",\"posName\":\"主任医师\",\"userName\":\"张三\",\"idNum\":\"\",\"userMobile\":\"13800000000\",\"diseaseDesc\":\"视物模糊\"}");
        GhListActivity orders = start(GhListActivity.class);
        tapRow(list(orders), 0);
        GhDetailActivity detail = follow(orders, GhDetailActivity.class);
        assertTrue(shows(detail, "视物模糊"));
        // isShown is false whether the button itself is hidden or one of its parents is.
        assertFalse(detail.findViewById(R.id.bt_pay).isShown());
    }

    @Test
    public void aDepartmentWithoutDoctorsListsNone() {
        // The listDoctor answer registered in @Before still holds, so the default first department
        // shows one doctor.
        backend.answer("/wHIS/listMainDep", "[{\"dep_id\":\"p1\",\"dep_name\":\"眼科\"},{\"dep_id\":\"p2\",\"dep_name\":\"骨科\"}]");
        OrderGhActivity order = start(OrderGhActivity.class);
        assertTrue(shows(order, "共有1位医生"));
        // The empty answer is registered before the second department is chosen, so the reload
        // that choice triggers gets it.
        backend.answer("/wHIS/listDoctor", "{\"total\":0,\"list_doctor\":[]}");
        // dc1 opens a popup list; performItemClick at position 1 picks the second department, p2.
        order.findViewById(R.id.dc1).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv)).performItemClick(null, 1, 1);
        assertTrue(sent("/wHIS/listDoctor", "depId=p2"));
        assertTrue(shows(order, "共有0位医生"));
        assertEquals(0, ((RecyclerView) order.findViewById(R.id.rv_doc)).getAdapter().getItemCount());
    }
}
