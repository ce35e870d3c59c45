/*
 * Walks both re-consultation routes from the doctor's work room, and taps a service only after
 * opened sees it marked open. The online route creates and pays the order in one tap, then opens
 * My services with its service flag set. The offline route picks a day and a slot and returns the
 * slot to the still-open form through onNewIntent. It then creates the order and asks for a pay
 * way, and here the payment ends unpaid.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.CompoundButton;

import com.ccb.ccbnetpay.CcbMorePay;
import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Online and offline re-consultation, from the doctor's work room to payment. */
@RunWith(RobolectricTestRunner.class)
public class ReconsultTest extends LoggedInTest {

    @Before
    public void setUp() {
        // Both routes call the pay-way request, so its answer is set once for every test.
        backend.answer("/pay/payWay", "{\"payInfo\":\"ORDERID=N1&PAYMENT=50\"}");
    }

    /**
     * These are the extras the work room is started with; doctorId d1 is checked later in the
     * create-order requests.
     */
    static Intent doctorHome() {
        return new Intent().putExtra("doctorId", "d1").putExtra("trueName", "李医生")
                .putExtra("departmentsName", "心内科").putExtra("hospital", "第一医院");
    }

    /** Waits until the work room shows the service as open (its accent background). */
    static boolean opened(DoctorHomePageActivity home, int service) {
        // The background is null-checked first because shadowOf needs a drawable; shap_accent is
        // the resource that marks a service as open.
        return Backend.await(() -> home.findViewById(service).getBackground() != null
                && shadowOf(home.findViewById(service).getBackground()).getCreatedFromResId() == R.drawable.shap_accent);
    }

    @Test
    public void onlineReconsultIsOrderedPaidAndListedInMyServices() {
        // isOnlineCure 0 is the config under which the online service tv_c is expected to become
        // open.
        backend.answer("/againCure/getDoctorAgainCureConfig/v1", "{\"isOnlineCure\":\"0\",\"onlineCureCost\":\"50\"}");
        backend.answer("/againCure/createOnlineCureOrder/v1", "{\"order_num\":\"N1\"}");
        backend.answer("/pay/payState", "{\"state\":\"2\"}");
        DoctorHomePageActivity home = start(DoctorHomePageActivity.class, doctorHome());
        assertTrue(opened(home, R.id.tv_c));
        home.findViewById(R.id.tv_c).performClick();
        Intent next = started(home);
        assertEquals(OnLineReconsultActivity.class.getName(), next.getComponent().getClassName());

        OnLineReconsultActivity order = start(OnLineReconsultActivity.class, next);
        assertTrue(shows(order, "50元"));
        // The payment is marked paid before commit, so the bank step succeeds and the flow goes on
        // to the pay-state check.
        CcbMorePay.getInstance().setPaid(true);
        order.findViewById(R.id.bt_commit).performClick();
        assertTrue(form(backend.request("/againCure/createOnlineCureOrder/v1")).contains("doctorId=d1"));
        // The pay-state request carries the order number N1 from the create-order answer.
        assertEquals("orderNumber=N1", form(backend.request("/pay/payState")));
        assertTrue(toasted("订单支付成功"));
        Intent services = started(order);
        assertEquals(MyDoctorAndServiceActivity.class.getName(), services.getComponent().getClassName());
        assertTrue(services.getBooleanExtra("service", false));
    }

    @Test
    public void offlineReconsultTakesTheChosenSlotBackToTheForm() {
        backend.answer("/againCure/getDoctorAgainCureConfig/v1", "{\"isOfflineCure\":\"0\"}");
        // The overview lists one day, shown as 星期二 for weekDay 2; its cureDate is later sent as
        // dayTime.
        backend.answer("/againCure/overLookDoctorOfflineCureSchedule/v1", "[{\"cureDate\":1700000000000,\"cureType\":\"1\",\"weekDay\":\"2\"}]");
        backend.answer("/againCure/listDoctorOfflineCureSchedule/v1", "[{\"cureDate\":1700000000000,\"cureType\":\"1\",\"weekDay\":\"2\","
                + "\"startCureTime\":\"08:00\",\"endCureTime\":\"09:00\",\"cureCost\":\"30\",\"cureLength\":\"20\",\"cureAddress\":\"门诊三楼\"}]");
        backend.answer("/againCure/createOfflineCureOrder/v1", "{\"order_num\":\"N2\"}");
        DoctorHomePageActivity home = start(DoctorHomePageActivity.class, doctorHome());
        assertTrue(opened(home, R.id.tv_a));
        home.findViewById(R.id.tv_a).performClick();

        OffLineReConsultActivity form = follow(home, OffLineReConsultActivity.class);
        form.findViewById(R.id.zr_time).performClick();
        OffLineReconsultTimeListActivity days = follow(form, OffLineReconsultTimeListActivity.class);
        assertTrue(shows(days, "星期二"));
        tapRow(list(days), 0);
        OfflineReconsultChooseTimeActivity slots = follow(days, OfflineReconsultChooseTimeActivity.class);
        // The chosen day's cureDate reaches the slot request unchanged.
        assertEquals("1700000000000", backend.request("/againCure/listDoctorOfflineCureSchedule/v1").getRequestUrl().queryParameter("dayTime"));
        assertTrue(shows(slots, "30元"));
        find(list(slots), CompoundButton.class).performClick();
        slots.findViewById(R.id.bt_commit).performClick();

        // The slot goes back to the open form: CLEAR_TOP onto a singleTop activity delivers it to onNewIntent.
        Intent back = started(slots);
        // Resolving the activity checks that the form is declared singleTop, which with CLEAR_TOP
        // sends the slot to the existing form instead of a new one.
        ActivityInfo info = app.getPackageManager().resolveActivity(back, 0).activityInfo;
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        deliver(back, form);
        assertTrue(shows(form, "门诊三楼"));

        form.findViewById(R.id.bt_pay).performClick();
        String sent = form(backend.request("/againCure/createOfflineCureOrder/v1"));
        // The order must carry the doctor, the day picked in the slot flow and the user's sex.
        assertTrue(sent, sent.contains("doctorId=d1") && sent.contains("cureDate=1700000000000") && sent.contains("userSex=1"));
        RecordedRequest pay = backend.request("/pay/payWay");
        assertTrue(pay.getBody().readUtf8().contains("orderNumber=N2"));
        // This test never marks the bank payment as paid, and the 未支付 toast is the expected
        // outcome.
        assertTrue(toasted("未支付"));
    }
}
