/*
 * Drives the find section's famous lists with canned backend replies. A clinic list opens the
 * clinic's detail page, and its enter button, once confirmed, restarts the main screen with that
 * clinic as the cached hospital. Doctor and department lists open the doctor home page or a detail
 * screen, carrying ids taken from the tapped row. The find tab's tool entry opens the tool list.
 * Each test registers its replies before starting the screen that requests them, and waits for
 * rows to bind before tapping.
 */
package com.obdavia.hospital.patient.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.doctor.DoctorHomePageActivity;
import com.obdavia.hospital.patient.ui.healthTools.ToolListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The find page's famous doctors, clinics and departments, and its services menu. */
@RunWith(RobolectricTestRunner.class)
public class FamousListsTest extends LoggedInTest {

    @Test
    public void aFamousClinicOpensItsDetailAndEnteringItSwitchesTheHospital() {
        // All three replies are registered first because the detail page, and the main screen
        // started again after entering, make their own requests later in the test.
        backend.answer("/famous/clinics", "[{\"hospitalId\":\"h6\",\"name\":\"东门诊所\"}]")
                .answer("/doctor/getHopitalInfoById/v1", "{\"hospitalInfo\":{\"hospitalId\":\"h6\",\"name\":\"东门诊所\",\"address\":\"东门路1号\"},\"listDoctor\":[]}")
                .answer("/dynamicForm/listAppTab/v2", "[{\"tabName\":\"发现\",\"templateGroup\":\"2\"}]");
        start(MainActivity.class);
        // The list reads its endpoint from the url extra, so the stubbed path is that value with a
        // leading slash.
        Activity clinics = start(MoreFamousClinicActivity.class, new Intent().putExtra("url", "famous/clinics"));
        RecyclerView rows = clinics.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() == 1);
        // A page size of Integer.MAX_VALUE, 2147483647, asks for the whole list in a single page.
        assertEquals("2147483647", backend.request("/famous/clinics").getRequestUrl().queryParameter("pSize"));
        tapRow(rows, 0);

        Activity detail = follow(clinics, FamousDepDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_dep_name);
        // The name comes from the hospital info reply, so the test waits for it instead of reading
        // it at once.
        waitFor(() -> "东门诊所".equals(name.getText().toString()));
        assertEquals("地址：东门路1号", ((TextView) detail.findViewById(R.id.tv_dep_hos)).getText().toString());
        TextView enter = detail.findViewById(R.id.tv_change_hos);
        // The button text names entering a clinic, which matches a row from the clinic list.
        assertEquals("进入诊所", enter.getText().toString());
        enter.performClick();
        // The switch only happens after the dialog is confirmed; the started MainActivity and the
        // cached Hospital id h6 are both checked after that.
        confirm();
        assertEquals(MainActivity.class.getName(), started(detail).getComponent().getClassName());
        assertEquals("h6", cache.getModel(Hospital.class).hospitalId);
    }

    @Test
    public void famousDoctorsAndDepartmentsListFromTheirUrls() {
        backend.answer("/famous/doctors", "[{\"doctorId\":\"d1\",\"trueName\":\"王医生\",\"imUserId\":\"im1\"}]")
                .answer("/famous/deps", "[{\"hospitalId\":\"h7\",\"name\":\"心内科\"}]");
        Activity doctors = start(MoreFamousDoctorActivity.class, new Intent().putExtra("url", "famous/doctors"));
        RecyclerView rows = doctors.findViewById(R.id.rv);
        // The row count is polled because the doctor list binds only after its reply arrives.
        waitFor(() -> rows.getChildCount() == 1);
        tapRow(rows, 0);
        Intent home = started(doctors);
        // The tapped row's doctorId d1 is passed to the doctor home page under the doctorId key.
        assertEquals(DoctorHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("d1", home.getStringExtra("doctorId"));

        Activity deps = start(MoreFamousDepatmentActivity.class, new Intent().putExtra("url", "famous/deps"));
        RecyclerView depRows = deps.findViewById(R.id.rv);
        waitFor(() -> depRows.getChildCount() == 1);
        tapRow(depRows, 0);
        Intent detail = started(deps);
        // A department row opens its detail with the row's hospitalId as the id extra and type 1;
        // getIntExtra defaults to 0, so a missing type would fail here.
        assertEquals("h7", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void theFindTabsSecondPageIsTheServicesMenu() {
        backend.answer("/dynamicForm/listAppTab/v2", "[{\"tabName\":\"发现\",\"templateGroup\":\"2\"}]");
        MainActivity main = start(MainActivity.class);
        // The tool entry exists only once the tab list reply has been applied, so the test waits
        // for the view before clicking it.
        waitFor(() -> main.findViewById(R.id.zr_tool) != null);
        main.findViewById(R.id.zr_tool).performClick();
        assertEquals(ToolListActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
