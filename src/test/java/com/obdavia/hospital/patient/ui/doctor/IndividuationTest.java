/*
 * Checks that the individual-advice screen asks the server for the advice of the to-do item passed
 * as toItemId, shows the remark and lists the advice images.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.content.Intent;

import com.melvarex.base.adapter.SimpleImageAdapter;
import com.obdavia.hospital.patient.LoggedInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** A doctor's individual advice, opened from a to-do item by its toItemId. */
@RunWith(RobolectricTestRunner.class)
public class IndividuationTest extends LoggedInTest {

    @Test
    public void adviceWithItsImages() {
        backend.answer("/patientManager/getSendDoctorAloneAdvice/v1", "{\"remark\":\"每天快走半小时\",\"adviceImg\":\"http://img.example/1.jpg,http://img.example/2.jpg\"}");
        IndividuationActivity advice = start(IndividuationActivity.class, new Intent().putExtra("toItemId", "t9"));
        assertTrue(sent("/patientManager/getSendDoctorAloneAdvice/v1", "toItemId=t9"));
        assertTrue(shows(advice, "每天快走半小时"));
        // The canned adviceImg holds two comma-separated URLs, so the image list is expected to
        // hold exactly two items.
        assertEquals(2, list(advice, SimpleImageAdapter.class).getAdapter().getItemCount());
    }
}
