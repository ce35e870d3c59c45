/*
 * Lists experts when the screen starts, sending page 1, role 1 and version 1.6.0. It then searches
 * by keyword, opens the department filter, and opens the first expert's detail by its numeric
 * doctorId. A second test opens the location filter several times over an empty area list.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.widget.EditText;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ExpertAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** Find experts by keyword or department and read an expert's detail. */
@RunWith(RobolectricTestRunner.class)
public class FindExpertTest extends LoggedInTest {

    @Test
    public void searchFilterAndOpenAnExpert() {
        backend.answer("/yczlData/listYCZLDoctor/v1", "[{\"doctorId\":7,\"trueName\":\"吴教授\",\"hospitalName\":\"湘雅医院\",\"directPrice\":\"80\"}]");
        // Departments arrive as a tree in which each entry carries a list of children, so 心内科 sits
        // under 内科.
        backend.answer("/yczlData/departmentsProfile/v1", "[{\"name\":\"内科\",\"departmentsId\":1,\"list\":[{\"name\":\"心内科\",\"departmentsId\":11,\"list\":[]}]}]");
        backend.answer("/yczlData/findDoctorDetails/v1", "{\"doctorId\":7,\"trueName\":\"吴教授\",\"skilled\":\"冠心病介入\",\"directPrice\":\"80\",\"status\":\"2\"}");
        FindExpertActivity find = start(FindExpertActivity.class);
        assertTrue(shows(find, "吴教授"));
        assertTrue(sent("/yczlData/listYCZLDoctor/v1", "pageNum=1", "doctorRole=1", "version=1.6.0"));

        ((EditText) find.findViewById(R.id.et_search)).setText("吴");
        find.findViewById(R.id.iv_search).performClick();
        assertTrue(sent("/yczlData/listYCZLDoctor/v1", "info=吴"));

        click(find, "科室");
        assertTrue(shows(find, "心内科"));

        row(list(find, ExpertAdapter.class), 0).performClick();
        ExpertDetailActivity detail = follow(find, ExpertDetailActivity.class);
        assertTrue(sent("/yczlData/findDoctorDetails/v1", "doctorId=7"));
        assertTrue(shows(detail, "冠心病介入"));
        // directPrice 80 is shown on the detail screen as 80元/次.
        assertTrue(shows(detail, "80元/次"));
    }

    @Test
    public void anAreaListWithoutProvincesOpensEachTime() {
        backend.answer("/yczlData/listYCZLDoctor/v1", "[]");
        // Even with an empty area list the location filter offers 不限, and it must still show that
        // option after the repeated taps on 位置.
        backend.answer("/yczlData/areaProfile/v1", "[]");
        FindExpertActivity find = start(FindExpertActivity.class);
        click(find, "位置");
        assertTrue(shows(find, "不限"));
        click(find, "位置");
        click(find, "位置");
        assertTrue(shows(find, "不限"));
    }
}
