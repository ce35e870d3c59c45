/*
 * Robolectric tests for the current hospital's own service screens: guide and profile,
 * queue-number form, outpatient doctor list, check-up purchase, and referral with its history.
 * Each test answers the endpoints a screen calls with canned JSON, drives the views, and then
 * asserts on the form bodies or query parameters sent. After that it checks the toast, the started
 * intent or the finishing state. Requests carry hospitalId h1 and userId u1 from the logged-in
 * state unless an event changes the hospital.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.DepartmentBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.HospitalProfileBean;
import com.obdavia.hospital.patient.ui.index.HospitalProfileActivity;
import com.melvarex.base.widget.ZebraInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hospital's own services: guide and profile, queue number, outpatient doctors, check-up packages, referral. */
@RunWith(RobolectricTestRunner.class)
public class HospitalServicesTest extends LoggedInTest {

    @Test
    public void theGuideShowsTheIntroductionConsultationGuideAndTheAppPage() {
        // The response holds two page URLs: one for the introduction and one for the consultation
        // guide.
        backend.answer("/user/hospitalDetails", "{\"url\":\"http://h.example/intro\",\"consultation\":\"http://h.example/consult\"}");
        Activity guide = start(GuideActivity.class);
        WebView intro = guide.findViewById(R.id.wb);
        // The introduction page loads after the asynchronous details response, so the test polls
        // the WebView's last loaded URL.
        waitFor(() -> "http://h.example/intro".equals(shadowOf(intro).getLastLoadedUrl()));
        // The hospital id comes from the cached current hospital, h1, and not from anything in
        // this test.
        assertEquals("h1", backend.request("/user/hospitalDetails").getRequestUrl().queryParameter("hospitalId"));
        ((ViewPager) guide.findViewById(R.id.vp)).setCurrentItem(3);
        waitFor(() -> guide.findViewById(R.id.tv_name) != null);
        // This is the name expected for the starting hospital h1.
        assertEquals("示例医院", ((TextView) guide.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void afterAHospitalChangeTheProfileDialsTheNewHospital() {
        // This answer belongs to the new hospital, h2. The bean passed in below still holds the
        // old name and phone.
        backend.answer("/doctorUser/getHospitalBasicInfo/v1", "{\"hospitalName\":\"第二医院\",\"phone\":\"0731-2222\"}");
        HospitalProfileBean first = new HospitalProfileBean();
        first.hospitalName = "示例医院";
        first.phone = "0731-1111";
        Activity profile = start(HospitalProfileActivity.class, new Intent().putExtra("bean", first));
        // After the change event the profile has to fetch its data again; the old bean's values
        // are not reused.
        EventBus.getDefault().post(new ChangeHospitalEvent(new Hospital("h2", "第二医院")));
        assertTrue(shows(profile, "第二医院"));
        profile.findViewById(R.id.iv_tel).performClick();
        // The dial intent uses 0731-2222 from the fetched data, not 0731-1111 from the starting
        // bean. This proves the call button reads the refreshed profile.
        assertEquals("tel:0731-2222", started(profile).getData().toString());
    }

    @Test
    public void aQueueNumberIsTakenWithTheFormsDetails() throws Exception {
        backend.answer("/user/secretaryInfo", "{\"imUserId\":\"s1\"}").answer("/user/hangNumber", "{}");
        // The activity name is used exactly as declared; the title extra is what the screen shows.
        Activity services = start(HeathCheckActivity.class, new Intent().putExtra("title", "就诊服务"));
        services.findViewById(R.id.it_order).performClick();
        Activity form = follow(services, RegistrationActivity.class);
        // Submitting an empty form stops at the first check, which is the name, and nothing is
        // sent.
        form.findViewById(R.id.bt_pay).performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());

        // Each row opens an input or picker dialog. The input() and pick() calls answer whichever
        // dialog is currently open.
        form.findViewById(R.id.zr_name).performClick();
        input("李四");
        form.findViewById(R.id.zr_age).performClick();
        input("35");
        form.findViewById(R.id.zr_sex).performClick();
        // Choice index 1 becomes gender=2 in the request below, so the value sent is the index
        // plus one.
        pick(1);
        form.findViewById(R.id.zr_mobile).performClick();
        input("13900000000");
        form.findViewById(R.id.zr_department).performClick();
        DepartmentBean department = new DepartmentBean();
        department.departmentsId = "d7";
        department.departmentsName = "内科";
        // The department picker runs as a separate activity. Its result is delivered by hand here,
        // as if the picker had returned d7 / 内科.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("department", department));

        form.findViewById(R.id.bt_pay).performClick();
        // The expected body has the form fields in a fixed order after the ids from the cache;
        // departmentsId comes from the delivered result.
        assertEquals("userId=u1&hospitalId=h1&name=李四&age=35&gender=2&mobile=13900000000&departmentsId=d7", form(backend.request("/user/hangNumber")));
        // The form closes only after the hangNumber call has succeeded.
        waitFor(form::isFinishing);
    }

    @Test
    public void todaysOutpatientDoctorsAreListed() {
        backend.answer("/user/hospitalOutpatient", "[{\"doctorId\":\"d1\",\"doctorName\":\"王医生\",\"departmentsName\":\"内科\"}]");
        Activity glance = start(GlanceActivity.class);
        RecyclerView doctors = glance.findViewById(R.id.ar).findViewById(R.id.rv);
        waitFor(() -> doctors.getChildCount() == 1);
        // The query carries today's local date in yyyy-MM-dd format, computed at the moment of the
        // check.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                backend.request("/user/hospitalOutpatient").getRequestUrl().queryParameter("creatTime"));
    }

    @Test
    public void theOutpatientCalendarOpensWithoutAChosenHospital() {
        // Clearing the cache removes the chosen hospital. The calendar screen still has to build
        // and show its list area without one.
        cache.clear();
        Activity glance = start(GlanceActivity.class);
        assertTrue(glance.findViewById(R.id.ar).isShown());
    }

    @Test
    public void aCheckUpPackageIsBoughtAfterConfirming() throws Exception {
        // addhealthyCheckup answers with a JSON null body, and the client still has to treat this
        // as a success.
        backend.answer("/user/healthyCheckupList", "[{\"checkupId\":\"c1\",\"comboName\":\"入职体检\"}]").answer("/user/addhealthyCheckup", "null");
        Activity checks = start(HealthCheckActivity.class);
        RecyclerView packages = checks.findViewById(R.id.ar).findViewById(R.id.rv);
        waitFor(() -> packages.getChildCount() == 1);
        tapRow(packages, 0);
        Dialog confirm = dialog();
        // The confirmation text is built from the package's comboName.
        assertEquals("确认购买入职体检?", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.bt_sure).performClick();
        assertEquals("checkupId=c1&userId=u1", form(backend.request("/user/addhealthyCheckup")));
        waitFor(() -> "购买成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aReferralGoesToAHospitalNearbyAndIsListedInTheHistory() throws Exception {
        // locate() provides the fix: the longitude is asserted as 116.4 below.
        locate();
        backend.answer("/doctorTransfer/listHospitalForTransfer/v1", "[{\"hospitalId\":\"h5\",\"hospitalName\":\"转诊医院\"}]")
                .answer("/doctorTransfer/addDoctorTransfer/v1", "null")
                .answer("/doctorTransfer/listDoctorTransfer/v1", "[{\"transferId\":\"t1\",\"acceptHospitalName\":\"转诊医院\"}]");
        Activity list = start(ShiftHospitalListActivity.class, new Intent().putExtra("title", "转诊"));
        RecyclerView hospitals = list.findViewById(R.id.rv);
        waitFor(() -> hospitals.getChildCount() == 1);
        assertEquals("116.4", backend.request("/doctorTransfer/listHospitalForTransfer/v1").getRequestUrl().queryParameter("longitude"));

        HospitalProfileBean target = new HospitalProfileBean();
        target.hospitalId = "h5";
        Activity consult = start(ShiftConsultHospitalActivity.class, new Intent().putExtra("bean", target));
        ((ZebraInputLayout) consult.findViewById(R.id.zi_name)).setContent("李四");
        ((ZebraInputLayout) consult.findViewById(R.id.zi_age)).setContent("35");
        ((ZebraInputLayout) consult.findViewById(R.id.zi_tel)).setContent("13900000000");
        consult.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        consult.findViewById(R.id.zr_sex).performClick();
        // Choice index 0 is sent as patientSex=1, the same index-plus-one mapping used by the
        // queue form.
        pick(0);
        ((TextView) consult.findViewById(R.id.et_content)).setText("胸闷");
        consult.findViewById(R.id.tv_sure).performClick();

        // A successful submit opens the referral history. The add request must have been sent by
        // the time that screen is followed.
        Activity history = follow(consult, ShiftConsultHistoryActivity.class);
        String sent = form(backend.request("/doctorTransfer/addDoctorTransfer/v1"));
        // contains is used so the field order does not matter. The whole body is passed as the
        // failure message to make a mismatch easy to read.
        assertTrue(sent, sent.contains("acceptHospitalId=h5") && sent.contains("patientSex=1") && sent.contains("illnessDesc=胸闷") && sent.contains("userId=u1"));
        RecyclerView records = history.findViewById(R.id.rv);
        waitFor(() -> records.getChildCount() == 1);
        assertEquals("u1", backend.request("/doctorTransfer/listDoctorTransfer/v1").getRequestUrl().queryParameter("userId"));
    }
}
