/*
 * Robolectric test that walks through the hospital-union screens in one chain: union list, union
 * detail with its hospitals, union doctors, one doctor, one hospital, and finally switching to
 * that hospital. Each step taps a row or button, follows the activity it starts and checks what it
 * shows and what it sent. The test registers itself on EventBus only around the switch click, so
 * that onEvent can capture the posted ChangeHospitalEvent.
 */
package com.obdavia.hospital.patient.ui.hospitalUnion;

import android.content.Intent;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** Hospital unions, their hospitals and doctors, and switching to a union hospital. */
@RunWith(RobolectricTestRunner.class)
public class HospitalUnionTest extends LoggedInTest {

    /**
     * Set by onEvent and read once after the switch click.
     */
    private ChangeHospitalEvent switched;

    @Subscribe
    public void onEvent(ChangeHospitalEvent event) {
        switched = event;
    }

    @Test
    public void unionsTheirHospitalsDoctorsAndTheSwitch() {
        backend.answer("/hospitalUnion/listHospitalUnion/v1", "[{\"unionId\":\"un1\",\"unionName\":\"湘江医联体\",\"introduction\":\"<b>五家医院</b>\",\"createTime\":0}]");
        backend.answer("/hospitalUnion/listHospitalByUnionId/v1", "[{\"hospitalId\":\"h2\",\"hospitalName\":\"第二医院\"}]");
        backend.answer("/hospitalUnion/listDoctorByHospitalUnion/v1", "[{\"trueName\":\"郑医生\",\"hospitalName\":\"第二医院\"}]");
        backend.answer("/hospitalUnion/getHospitalInfo/v1", "{\"hospitalName\":\"第二医院\",\"hospitalAddress\":\"湘江路1号\",\"phone\":\"0731-1234\"}");
        HospitalUnionActivity unions = start(HospitalUnionActivity.class);
        assertTrue(shows(unions, "湘江医联体"));
        // The list is requested as page 1 with 10 rows per page.
        assertTrue(sent("/hospitalUnion/listHospitalUnion/v1", "page=1", "pSize=10"));

        tapRow(list(unions), 0);
        HospitalUnionDetailActivity union = follow(unions, HospitalUnionDetailActivity.class);
        // The hospital count in the title comes from the single hospital that
        // listHospitalByUnionId returned.
        assertTrue(shows(union, "湘江医联体(1家医院)"));
        assertTrue(sent("/hospitalUnion/listHospitalByUnionId/v1", "unionId=un1"));

        union.findViewById(R.id.rl_more).performClick();
        MoreUnionDoctorActivity doctors = follow(union, MoreUnionDoctorActivity.class);
        assertTrue(shows(doctors, "郑医生"));
        assertTrue(sent("/hospitalUnion/listDoctorByHospitalUnion/v1", "unionId=un1", "page=1"));
        tapRow(list(doctors), 0);
        UnionDoctorDetailActivity doctor = follow(doctors, UnionDoctorDetailActivity.class);
        assertTrue(shows(doctor, "郑医生"));

        // Back on the union detail screen, row 0 is hospital h2, the one whose info is requested
        // next.
        tapRow(list(union), 0);
        UnionHospitalDetailActivity hospital = follow(union, UnionHospitalDetailActivity.class);
        assertTrue(sent("/hospitalUnion/getHospitalInfo/v1", "hospitalId=h2"));
        assertTrue(shows(hospital, "湘江路1号"));
        // Registration covers only the click. The finally block unregisters even if the click
        // throws, so no subscription is left behind. With the default posting mode, the event is
        // delivered on the posting thread.
        EventBus.getDefault().register(this);
        try {
            hospital.findViewById(R.id.tv_change_hos).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("h2", switched.hospital.hospitalId);
        Intent main = started(hospital);
        assertEquals("com.obdavia.hospital.patient.ui.MainActivity", main.getComponent().getClassName());
        // CLEAR_TOP brings the existing main screen forward instead of stacking a new one on top
        // of the union screens.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
