/*
 * Searches doctors and follows one. The search screen loads the user's family doctors and the
 * hospital's doctors, and a keyword search posts again with info. When the server refuses a follow
 * with 请完善个人信息, the user is sent to a profile form for that doctor. Saving the form posts the new
 * name and updates the cached user.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.content.Intent;
import android.widget.EditText;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** Search the hospital's doctors, follow one, fill the short profile the server asks for. */
@RunWith(RobolectricTestRunner.class)
public class FindDoctorTest extends LoggedInTest {

    @Before
    public void setUp() {
        backend.answer("/user/listMyFamilyDoctor/v1", "[{\"doctorId\":\"d9\",\"trueName\":\"王家庭\",\"isUserFocus\":\"1\"}]");
        // isUserFocus 0 on d1 makes its 关注 button a follow, which posts type 1.
        backend.answer("/user/doctorInfo", "[{\"doctorId\":\"d1\",\"trueName\":\"李医生\",\"skilled\":\"高血压\",\"isUserFocus\":\"0\"}]");
    }

    @Test
    public void searchFollowAndFillTheProfile() {
        DoctorOnLineActivity search = start(DoctorOnLineActivity.class,
                new Intent().putExtra("title", "寻找好医生"));
        assertTrue(shows(search, "李医生"));
        assertTrue(shows(search, "机构医生"));
        assertTrue(sent("/user/listMyFamilyDoctor/v1", "userId=u1"));
        ((EditText) search.findViewById(R.id.et_info)).setText("李");
        search.findViewById(R.id.rl_search).performClick();
        assertTrue(sent("/user/doctorInfo", "info=李"));

        // The follow fails with code 500. After the failure the message is toasted and a profile
        // screen is started for doctorId d1.
        backend.fail("/user/userFocus", "500", "请完善个人信息");
        click(search, "关注");
        assertTrue(sent("/user/userFocus", "type=1", "doctorId=d1"));
        assertTrue(toasted("请完善个人信息"));
        Intent profile = started(search);
        assertEquals("d1", profile.getStringExtra("doctorId"));

        backend.answer("/user/updateUserBascInfo/v1", "null");
        FocusDoctorProfileActivity form = start(FocusDoctorProfileActivity.class, profile);
        ((EditText) find(form.findViewById(R.id.zi_name), EditText.class)).setText("张三丰");
        form.findViewById(R.id.bt_commit).performClick();
        // gender=1 is posted together with the name typed into the form.
        assertTrue(sent("/user/updateUserBascInfo/v1", "doctorId=d1", "trueName=张三丰", "gender=1"));
        // Saving finishes the form asynchronously, so the test polls first and only then reads the
        // cached User, which must carry the new name.
        waitFor(form::isFinishing);
        assertEquals("张三丰", cache.<User>getModel(User.class).trueName);
    }
}
