/*
 * Covers the doctor's bookable services from start to finish: booking a free clinic, and
 * requesting a transfer to a chosen hospital and paying for it. Both then appear as orders on the
 * My Doctor and Service screen, where each orderType opens its own detail screen. Ids flow from
 * one screen's reply into the next screen's requests, and order states are shown as text, for
 * example state 0 of a clinic order as 未确认 and state 2 of a transfer as 已支付.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HospitalGroupAdapter;
import com.obdavia.hospital.patient.adapter.MyDocAdapter;
import com.obdavia.hospital.patient.adapter.MyServiceAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Free clinic, transfer advice and my doctors and service orders. */
@RunWith(RobolectricTestRunner.class)
public class DoctorServicesTest extends LoggedInTest {

    @Before
    public void setUp() {
        // The pay reply carries ORDERID=N3, matching the transfer order number created below. That
        // payment ends in the 未支付 toast.
        backend.answer("/pay/payWay", "{\"payInfo\":\"ORDERID=N3\"}");
    }

    /**
     * Stubs an empty doctor list and the given orders. The service extra true must open the pager
     * on page index 1, which is checked before returning.
     */
    private MyDoctorAndServiceActivity myServices(String services) {
        backend.answer("/againCure/listMyDoctor/v1", "[]");
        backend.answer("/againCure/listMyservice/v2", services);
        MyDoctorAndServiceActivity screen = start(MyDoctorAndServiceActivity.class,
                new Intent().putExtra("service", true));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp)).getCurrentItem());
        return screen;
    }

    @Test
    public void freeClinicIsBookedThenConfirmed() {
        backend.answer("/againCure/getDoctorAgainCureConfig/v1", "{}");
        // diagnosisSwitch 1 turns the free clinic entry on, and the setting id s1 is what the
        // booking later posts.
        backend.answer("/freeDiagnosis/getDoctorFreeDiagnosisSetting/v1", "{\"diagnosisSettingId\":\"s1\",\"diagnosisSwitch\":\"1\","
                + "\"diagnosisDate\":\"2026-12-20\",\"diagnosisAddress\":\"广场义诊点\"}");
        backend.answer("/freeDiagnosis/createFreeDiagnosisOrder/v1", "null");
        DoctorHomePageActivity home = start(DoctorHomePageActivity.class, ReconsultTest.doctorHome());
        assertTrue(ReconsultTest.opened(home, R.id.tv_yyyz));
        home.findViewById(R.id.tv_yyyz).performClick();
        OrderYzActivity book = follow(home, OrderYzActivity.class);
        assertTrue(shows(book, "广场义诊点"));
        assertTrue(shows(book, "李医生"));
        book.findViewById(R.id.bt_commit).performClick();
        assertTrue(sent("/freeDiagnosis/createFreeDiagnosisOrder/v1", "diagnosisSettingId=s1", "userId=u1"));
        assertTrue(toasted("预约成功"));
        // After booking, the next screen is started with service true, the same extra myServices
        // uses to open the services page.
        assertTrue(started(book).getBooleanExtra("service", false));

        // orderType 4 is a free clinic order. Its state 0 displays as 未确认, and the row opens
        // YzDetailActivity.
        MyDoctorAndServiceActivity services = myServices("[{\"orderId\":\"o4\",\"orderType\":\"4\",\"order_state\":\"0\",\"doctorName\":\"李医生\"}]");
        assertTrue(shows(services, "未确认"));
        row(list(services, MyServiceAdapter.class), 0).performClick();
        // These answers are stubbed before follow, so they are in place when the detail screen
        // makes its requests.
        backend.answer("/freeDiagnosis/getFreeDiagnosisOrderInfo/v1", "{\"doctorName\":\"李医生\",\"isConfirm\":\"0\"}");
        backend.answer("/freeDiagnosis/confirmFreeDiagnosisOrder/v1", "null");
        YzDetailActivity detail = follow(services, YzDetailActivity.class);
        assertTrue(sent("/freeDiagnosis/getFreeDiagnosisOrderInfo/v1", "orderId=o4"));
        click(detail, "确认义诊");
        assertTrue(sent("/freeDiagnosis/confirmFreeDiagnosisOrder/v1", "orderId=o4"));
        assertTrue(shows(detail, "已确认"));
    }

    @Test
    public void transferIsRequestedToAChosenHospitalThenFollowed() {
        // isDoctorAdvice 0 with a cost of 100 opens the transfer entry. Its screen shows 100元 and
        // later posts costValue=100.
        backend.answer("/againCure/getDoctorAgainCureConfig/v1", "{\"isDoctorAdvice\":\"0\",\"doctorAdviceCost\":\"100\"}");
        backend.answer("/againCure/listDoctorAdviceHospital/v1", "[{\"hospitalId\":\"h3\",\"hospitalName\":\"第三医院\",\"hospitalLevel\":\"3\",\"hospitalGrade\":\"1\"}]");
        backend.answer("/againCure/createDoctorAdvice/v1", "{\"orderNumber\":\"N3\"}");
        DoctorHomePageActivity home = start(DoctorHomePageActivity.class, ReconsultTest.doctorHome());
        assertTrue(ReconsultTest.opened(home, R.id.tv_b));
        home.findViewById(R.id.tv_b).performClick();
        ShiftConsultActivity request = follow(home, ShiftConsultActivity.class);
        assertTrue(shows(request, "100元"));

        request.findViewById(R.id.zr_choose_hospital).performClick();
        Intent choose = started(request);
        // The Intent that the request screen started is launched here by hand. The chooser's
        // result is later handed back to the request screen with receiveResult.
        ChooseShiftHospitalActivity hospitals = start(ChooseShiftHospitalActivity.class, choose);
        // hospitalLevel 3 and hospitalGrade 1 are displayed as 三级医院 and 三级甲等.
        assertTrue(shows(hospitals, "三级医院"));
        assertTrue(shows(hospitals, "三级甲等"));
        // Choosing the hospital on row 1 finishes the chooser, and its result Intent carries h3
        // back to the request screen.
        row(list(hospitals, HospitalGroupAdapter.class), 1).findViewById(R.id.ll_wrapper).performClick();
        assertTrue(hospitals.isFinishing());
        shadowOf(request).receiveResult(choose, Activity.RESULT_OK, shadowOf(hospitals).getResultIntent());
        assertTrue(shows(request, "第三医院"));

        request.findViewById(R.id.bt_commit).performClick();
        // Besides the chosen hospital and the doctor, the request must also post patientSex=1.
        assertTrue(sent("/againCure/createDoctorAdvice/v1", "acceptHospitalId=h3", "doctorId=d1", "costValue=100", "patientSex=1"));
        assertTrue(sent("/pay/payWay", "orderNumber=N3"));
        assertTrue(toasted("未支付"));

        // orderType 3 is a transfer order. Its state 2 displays as 已支付, and the row opens
        // ShiftHospitalOrderActivity, which requests getOrderInfo with serviceType 3.
        MyDoctorAndServiceActivity services = myServices("[{\"orderId\":\"o3\",\"orderType\":\"3\",\"order_state\":\"2\",\"order_num\":\"N3\",\"orderCost\":\"100\"}]");
        assertTrue(shows(services, "已支付"));
        row(list(services, MyServiceAdapter.class), 0).performClick();
        backend.answer("/againCure/getOrderInfo/v1", "{\"acceptHospitalId\":\"h3\",\"hospitalName\":\"第三医院\",\"adviceRemark1\":\"建议转三甲\"}");
        backend.answer("/againCure/confirmDoctorAdviceInfo/v1", "{}");
        ShiftHospitalOrderActivity order = follow(services, ShiftHospitalOrderActivity.class);
        assertTrue(sent("/againCure/getOrderInfo/v1", "serviceType=3", "orderId=o3"));
        assertTrue(shows(order, "建议转三甲"));
        order.findViewById(R.id.bt_commit).performClick();
        // Confirming posts the hospital from the order info, with the order id sent as
        // adviceOrderId.
        assertTrue(sent("/againCure/confirmDoctorAdviceInfo/v1", "adviceOrderId=o3", "acceptHospitalId=h3"));
        assertTrue(toasted("订单修改成功"));
    }

    @Test
    public void aTransferOrderOpensForAUserWithoutABirthday() {
        // The birthday is cleared and written back to the cache before the screen starts. The
        // order screen must still open without it and show the user's name.
        user.birthday = null;
        cache.putModel(user);
        MyDoctorAndServiceActivity services = myServices("[{\"orderId\":\"o3\",\"orderType\":\"3\",\"order_state\":\"2\",\"order_num\":\"N3\",\"orderCost\":\"100\"}]");
        row(list(services, MyServiceAdapter.class), 0).performClick();
        backend.answer("/againCure/getOrderInfo/v1", "{\"acceptHospitalId\":\"h3\",\"hospitalName\":\"第三医院\",\"adviceRemark1\":\"建议转三甲\"}");
        ShiftHospitalOrderActivity order = follow(services, ShiftHospitalOrderActivity.class);
        assertTrue(shows(order, "建议转三甲"));
        assertTrue(shows(order, "张三"));
    }

    @Test
    public void myDoctorsAreGroupedByHospitalAndOrdersOpenTheirScreens() {
        // Doctors are grouped by hospital. h1 matches the hospitalId=h1 that is sent and falls
        // under 当前所在医院, while h2 gets its own 第二医院 group.
        backend.answer("/againCure/listMyDoctor/v1", "[{\"doctorId\":\"d1\",\"trueName\":\"李医生\",\"hospitalId\":\"h1\",\"hospitalName\":\"示例医院\",\"isFocus\":1},"
                + "{\"doctorId\":\"d2\",\"trueName\":\"周医生\",\"hospitalId\":\"h2\",\"hospitalName\":\"第二医院\",\"isFocus\":1}]");
        backend.answer("/againCure/listMyservice/v2", "[{\"orderId\":\"o1\",\"orderType\":\"1\",\"order_state\":\"1\",\"doctorName\":\"李医生\"},"
                + "{\"orderId\":\"o2\",\"orderType\":\"2\",\"order_state\":\"1\",\"doctorName\":\"李医生\"}]");
        MyDoctorAndServiceActivity mine = start(MyDoctorAndServiceActivity.class);
        assertTrue(shows(mine, "当前所在医院"));
        assertTrue(shows(mine, "第二医院"));
        assertTrue(sent("/againCure/listMyDoctor/v1", "userId=u1", "hospitalId=h1"));
        backend.answer("/user/userFocus", "null");
        // Row 1's focus button belongs to d1. That doctor is already followed (isFocus 1), so the
        // click posts type 2 and unfollows.
        row(list(mine, MyDocAdapter.class), 1).findViewById(R.id.tv_focus).performClick();
        assertTrue(sent("/user/userFocus", "doctorId=d1", "type=2"));
        assertTrue(toasted("取消关注成功"));

        // orderType 1 opens the offline consult screen. orderType 2 opens the online one, which
        // receives the doctor's name as tabName.
        row(list(mine, MyServiceAdapter.class), 0).performClick();
        assertEquals(OffLineConsultOrderActivity.class.getName(), started(mine).getComponent().getClassName());
        row(list(mine, MyServiceAdapter.class), 1).performClick();
        Intent online = started(mine);
        assertEquals(OnLineConsultOrderActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("李医生", online.getStringExtra("tabName"));
    }
}
