/*
 * Drives the medical-record screens through a logged-in session with canned backend replies: one
 * path lists the user's own visits, queried by mobile number, and opens a record; the other lists
 * a family member's visits and checks the empty state. Each reply is registered before the screen
 * starts, because the list request is made while the screen starts and is read back afterwards.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MedicalRecordsTest extends LoggedInTest {

    @Test
    public void myVisitsByMobileOpenOneRecord() {
        backend.answer("/user/userInterrogationSingle/list", "[{\"id\":\"m1\",\"name\":\"张三\",\"address\":\"长沙\","
                + "\"summary\":\"咳嗽三天\",\"medicalImages\":[]}]");
        MedicalRecListActivity list = start(MedicalRecListActivity.class, new Intent().putExtra("title", "电子病历"));
        // The mobile number comes from the logged-in user, not from the intent, which carries only
        // a title.
        assertEquals("13800000000", backend.request("/user/userInterrogationSingle/list").getRequestUrl().queryParameter("mobile"));
        RecyclerView rows = list.findViewById(R.id.rv);
        // The rows fill in only after the reply is parsed, so the test waits for the single row
        // rather than reading it at once.
        waitFor(() -> rows.getChildCount() == 1);

        tapRow(rows, 0);
        MedicalRecordActivity record = follow(list, MedicalRecordActivity.class);
        assertTrue(shows(record, "长沙"));
        assertTrue(shows(record, "咳嗽三天"));
        // The record's medicalImages array is empty, so the image list stays hidden.
        assertEquals(View.GONE, record.findViewById(R.id.rv).getVisibility());
    }

    @Test
    public void familyMemberVisitsAndEmptyResult() {
        MyFamilyMemberBean member = new MyFamilyMemberBean();
        member.familyId = "f1";
        member.proxyId = "p1";
        backend.answer("/family/listInterrogationSingle/v1", "[]");
        MedicalRecListActivity list = start(MedicalRecListActivity.class, new Intent().putExtra("MyFamilyMemberBean", member));
        String body = form(backend.request("/family/listInterrogationSingle/v1"));
        // The body must hold the member's two ids plus the session's userId; the message shows the
        // whole body when one of them is absent.
        assertTrue(body, body.contains("familyId=f1") && body.contains("proxyId=p1") && body.contains("userId=u1"));
        // An empty array yields both a toast and the visible empty layout, not just an empty list.
        assertTrue(toasted("暂无数据"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.cl_empty).getVisibility());
    }
}
