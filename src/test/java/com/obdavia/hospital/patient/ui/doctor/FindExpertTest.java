package com.obdavia.hospital.patient.ui.doctor;

import android.widget.EditText;

import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ExpertAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.obdavia.hospital.patient.ui.doctor.Screens.*;
import static org.junit.Assert.*;

/** J26 (the doctor screens): find experts by keyword or department and read an expert's detail. */
@RunWith(RobolectricTestRunner.class)
public class FindExpertTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void searchFilterAndOpenAnExpert() {
        login();
        backend.answer("/yczlData/listYCZLDoctor/v1", "[{\"doctorId\":7,\"trueName\":\"吴教授\",\"hospitalName\":\"湘雅医院\",\"directPrice\":\"80\"}]");
        backend.answer("/yczlData/departmentsProfile/v1", "[{\"name\":\"内科\",\"departmentsId\":1,\"list\":[{\"name\":\"心内科\",\"departmentsId\":11,\"list\":[]}]}]");
        backend.answer("/yczlData/findDoctorDetails/v1", "{\"doctorId\":7,\"trueName\":\"吴教授\",\"skilled\":\"冠心病介入\",\"directPrice\":\"80\",\"status\":\"2\"}");
        FindExpertActivity find = Robolectric.buildActivity(FindExpertActivity.class).setup().get();
        assertTrue(shows(find, "吴教授"));
        assertTrue(sent(backend, "/yczlData/listYCZLDoctor/v1", "pageNum=1", "doctorRole=1", "version=1.6.0"));

        ((EditText) find.findViewById(R.id.et_search)).setText("吴");
        find.findViewById(R.id.iv_search).performClick();
        assertTrue(sent(backend, "/yczlData/listYCZLDoctor/v1", "info=吴"));

        click(find, "科室");
        assertTrue(shows(find, "心内科"));

        clickRow(list(find, ExpertAdapter.class), 0, 0);
        ExpertDetailActivity detail = Robolectric.buildActivity(ExpertDetailActivity.class, started(find)).setup().get();
        assertTrue(sent(backend, "/yczlData/findDoctorDetails/v1", "doctorId=7"));
        assertTrue(shows(detail, "冠心病介入"));
        assertTrue(shows(detail, "80元/次"));
    }
}
