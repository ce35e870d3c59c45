package com.obdavia.hospital.patient.ui.doctor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HospitalGroupAdapter;
import com.obdavia.hospital.patient.adapter.MyDocAdapter;
import com.obdavia.hospital.patient.adapter.MyServiceAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.obdavia.hospital.patient.ui.doctor.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J23 free clinic, J24 transfer advice and J25 my doctors and service orders. */
@RunWith(RobolectricTestRunner.class)
public class DoctorServicesTest {
    @Rule public Backend backend = new Backend();

    @Before
    public void setUp() {
        login();
        backend.answer("/pay/payWay", "{\"payInfo\":\"ORDERID=N3\"}");
    }

    private MyDoctorAndServiceActivity myServices(String services) {
        backend.answer("/againCure/listMyDoctor/v1", "[]");
        backend.answer("/againCure/listMyservice/v2", services);
        MyDoctorAndServiceActivity screen = Robolectric.buildActivity(MyDoctorAndServiceActivity.class,
                new Intent().putExtra("service", true)).setup().get();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp)).getCurrentItem());
        return screen;
    }

    @Test
    public void freeClinicIsBookedThenConfirmed() {
        backend.answer("/againCure/getDoctorAgainCureConfig/v1", "{}");
        backend.answer("/freeDiagnosis/getDoctorFreeDiagnosisSetting/v1", "{\"diagnosisSettingId\":\"s1\",\"diagnosisSwitch\":\"1\","
                + "\"diagnosisDate\":\"2026-12-20\",\"diagnosisAddress\":\"广场义诊点\"}");
        backend.answer("/freeDiagnosis/createFreeDiagnosisOrder/v1", "null");
        DoctorHomePageActivity home = Robolectric.buildActivity(DoctorHomePageActivity.class, ReconsultTest.doctorHome()).setup().get();
        assertTrue(ReconsultTest.opened(home, R.id.tv_yyyz));
        home.findViewById(R.id.tv_yyyz).performClick();
        OrderYzActivity book = Robolectric.buildActivity(OrderYzActivity.class, started(home)).setup().get();
        assertTrue(shows(book, "广场义诊点"));
        assertTrue(shows(book, "李医生"));
        book.findViewById(R.id.bt_commit).performClick();
        assertTrue(sent(backend, "/freeDiagnosis/createFreeDiagnosisOrder/v1", "diagnosisSettingId=s1", "userId=u1"));
        assertTrue(toasted("预约成功"));
        assertTrue(started(book).getBooleanExtra("service", false));

        MyDoctorAndServiceActivity services = myServices("[{\"orderId\":\"o4\",\"orderType\":\"4\",\"order_state\":\"0\",\"doctorName\":\"李医生\"}]");
        assertTrue(shows(services, "未确认"));
        clickRow(list(services, MyServiceAdapter.class), 0, 0);
        backend.answer("/freeDiagnosis/getFreeDiagnosisOrderInfo/v1", "{\"doctorName\":\"李医生\",\"isConfirm\":\"0\"}");
        backend.answer("/freeDiagnosis/confirmFreeDiagnosisOrder/v1", "null");
        YzDetailActivity detail = Robolectric.buildActivity(YzDetailActivity.class, started(services)).setup().get();
        assertTrue(sent(backend, "/freeDiagnosis/getFreeDiagnosisOrderInfo/v1", "orderId=o4"));
        click(detail, "确认义诊");
        assertTrue(sent(backend, "/freeDiagnosis/confirmFreeDiagnosisOrder/v1", "orderId=o4"));
        assertTrue(shows(detail, "已确认"));
    }

    @Test
    public void transferIsRequestedToAChosenHospitalThenFollowed() {
        backend.answer("/againCure/getDoctorAgainCureConfig/v1", "{\"isDoctorAdvice\":\"0\",\"doctorAdviceCost\":\"100\"}");
        backend.answer("/againCure/listDoctorAdviceHospital/v1", "[{\"hospitalId\":\"h3\",\"hospitalName\":\"第三医院\",\"hospitalLevel\":\"3\",\"hospitalGrade\":\"1\"}]");
        backend.answer("/againCure/createDoctorAdvice/v1", "{\"orderNumber\":\"N3\"}");
        DoctorHomePageActivity home = Robolectric.buildActivity(DoctorHomePageActivity.class, ReconsultTest.doctorHome()).setup().get();
        assertTrue(ReconsultTest.opened(home, R.id.tv_b));
        home.findViewById(R.id.tv_b).performClick();
        ShiftConsultActivity request = Robolectric.buildActivity(ShiftConsultActivity.class, started(home)).setup().get();
        assertTrue(shows(request, "100元"));

        request.findViewById(R.id.zr_choose_hospital).performClick();
        Intent choose = started(request);
        ChooseShiftHospitalActivity hospitals = Robolectric.buildActivity(ChooseShiftHospitalActivity.class, choose).setup().get();
        assertTrue(shows(hospitals, "三级医院"));
        assertTrue(shows(hospitals, "三级甲等"));
        clickRow(list(hospitals, HospitalGroupAdapter.class), 1, R.id.ll_wrapper);
        assertTrue(hospitals.isFinishing());
        shadowOf(request).receiveResult(choose, Activity.RESULT_OK, shadowOf(hospitals).getResultIntent());
        assertTrue(shows(request, "第三医院"));

        request.findViewById(R.id.bt_commit).performClick();
        assertTrue(sent(backend, "/againCure/createDoctorAdvice/v1", "acceptHospitalId=h3", "doctorId=d1", "costValue=100", "patientSex=1"));
        assertTrue(sent(backend, "/pay/payWay", "orderNumber=N3"));
        assertTrue(toasted("未支付"));

        MyDoctorAndServiceActivity services = myServices("[{\"orderId\":\"o3\",\"orderType\":\"3\",\"order_state\":\"2\",\"order_num\":\"N3\",\"orderCost\":\"100\"}]");
        assertTrue(shows(services, "已支付"));
        clickRow(list(services, MyServiceAdapter.class), 0, 0);
        backend.answer("/againCure/getOrderInfo/v1", "{\"acceptHospitalId\":\"h3\",\"hospitalName\":\"第三医院\",\"adviceRemark1\":\"建议转三甲\"}");
        backend.answer("/againCure/confirmDoctorAdviceInfo/v1", "{}");
        ShiftHospitalOrderActivity order = Robolectric.buildActivity(ShiftHospitalOrderActivity.class, started(services)).setup().get();
        assertTrue(sent(backend, "/againCure/getOrderInfo/v1", "serviceType=3", "orderId=o3"));
        assertTrue(shows(order, "建议转三甲"));
        order.findViewById(R.id.bt_commit).performClick();
        assertTrue(sent(backend, "/againCure/confirmDoctorAdviceInfo/v1", "adviceOrderId=o3", "acceptHospitalId=h3"));
        assertTrue(toasted("订单修改成功"));
    }

    @Test
    public void myDoctorsAreGroupedByHospitalAndOrdersOpenTheirScreens() {
        backend.answer("/againCure/listMyDoctor/v1", "[{\"doctorId\":\"d1\",\"trueName\":\"李医生\",\"hospitalId\":\"h1\",\"hospitalName\":\"第一医院\",\"isFocus\":1},"
                + "{\"doctorId\":\"d2\",\"trueName\":\"周医生\",\"hospitalId\":\"h2\",\"hospitalName\":\"第二医院\",\"isFocus\":1}]");
        backend.answer("/againCure/listMyservice/v2", "[{\"orderId\":\"o1\",\"orderType\":\"1\",\"order_state\":\"1\",\"doctorName\":\"李医生\"},"
                + "{\"orderId\":\"o2\",\"orderType\":\"2\",\"order_state\":\"1\",\"doctorName\":\"李医生\"}]");
        MyDoctorAndServiceActivity mine = Robolectric.buildActivity(MyDoctorAndServiceActivity.class).setup().get();
        assertTrue(shows(mine, "当前所在医院"));
        assertTrue(shows(mine, "第二医院"));
        assertTrue(sent(backend, "/againCure/listMyDoctor/v1", "userId=u1", "hospitalId=h1"));
        backend.answer("/user/userFocus", "null");
        clickRow(list(mine, MyDocAdapter.class), 1, R.id.tv_focus);
        assertTrue(sent(backend, "/user/userFocus", "doctorId=d1", "type=2"));
        assertTrue(toasted("取消关注成功"));

        clickRow(list(mine, MyServiceAdapter.class), 0, 0);
        assertEquals(OffLineConsultOrderActivity.class.getName(), started(mine).getComponent().getClassName());
        clickRow(list(mine, MyServiceAdapter.class), 1, 0);
        Intent online = started(mine);
        assertEquals(OnLineConsultOrderActivity.class.getName(), online.getComponent().getClassName());
        assertEquals("李医生", online.getStringExtra("tabName"));
    }
}
