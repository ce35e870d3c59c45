package com.obdavia.hospital.patient.ui.healthRecord;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;
import com.melvarex.base.widget.Zebra;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obdavia.hospital.patient.ui.hm.HealthScreens.follow;
import static com.obdavia.hospital.patient.ui.hm.HealthScreens.login;
import static com.obdavia.hospital.patient.ui.hm.HealthScreens.start;
import static com.obdavia.hospital.patient.ui.hm.HealthScreens.tapRow;
import static com.obdavia.hospital.patient.ui.hm.HealthScreens.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MedicalRecordsTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void myVisitsByMobileOpenOneRecord() {
        backend.answer("/user/userInterrogationSingle/list", "[{\"id\":\"m1\",\"name\":\"张三\",\"address\":\"长沙\","
                + "\"summary\":\"咳嗽三天\",\"medicalImages\":[]}]");
        Bundle extras = new Bundle();
        extras.putString("title", "电子病历");
        MedicalRecListActivity list = start(MedicalRecListActivity.class, extras);
        assertEquals("13800000000", backend.request("/user/userInterrogationSingle/list").getRequestUrl().queryParameter("mobile"));
        RecyclerView rows = list.findViewById(R.id.rv);
        assertTrue(Backend.await(() -> rows.getChildCount() == 1));

        tapRow(rows, 0);
        MedicalRecordActivity record = follow(list, MedicalRecordActivity.class);
        assertTrue(shows(record.findViewById(android.R.id.content), "长沙"));
        assertTrue(shows(record.findViewById(android.R.id.content), "咳嗽三天"));
        assertEquals(View.GONE, record.findViewById(R.id.rv).getVisibility());
    }

    /** Whether a text view or a Zebra row under the view shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof Zebra) return text.equals(((Zebra) view).getHintInfo());
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void familyMemberVisitsAndEmptyResult() {
        MyFamilyMemberBean member = new MyFamilyMemberBean();
        member.familyId = "f1";
        member.proxyId = "p1";
        Bundle extras = new Bundle();
        extras.putSerializable("MyFamilyMemberBean", member);
        backend.answer("/family/listInterrogationSingle/v1", "[]");
        MedicalRecListActivity list = start(MedicalRecListActivity.class, extras);
        String body = backend.request("/family/listInterrogationSingle/v1").getBody().readUtf8();
        assertTrue(body, body.contains("familyId=f1") && body.contains("proxyId=p1") && body.contains("userId=u1"));
        assertTrue(toastShown("暂无数据"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.cl_empty).getVisibility());
    }
}
