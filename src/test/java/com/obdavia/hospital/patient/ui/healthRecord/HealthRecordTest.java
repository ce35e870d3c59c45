/*
 * Covers health records for the user and for a family member. A record's detail drives the
 * category screen, which shows the doctor-edit setting and leads to the base info form. The same
 * userHealthRecords path serves listing, loading and saving, with a parameter value telling them
 * apart, so each step registers its reply again before acting. A new record blocks the other
 * sections until base info is filled, and a family member's record is loaded through the family
 * query and saved with that member's ids.
 */
package com.obdavia.hospital.patient.ui.healthRecord;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;
import com.melvarex.base.widget.Zebra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthRecordTest extends LoggedInTest {

    /**
     * isDoctorUpdate "0" is shown as the not-editable setting, and that is what the category tests
     * wait for.
     */
    private static final String DETAIL = "{\"userHealthRecordsId\":\"h1\",\"name\":\"张三\",\"gender\":\"1\",\"relation\":\"自己\","
            + "\"nativePlace\":\"长沙\",\"age\":\"30\",\"tel\":\"13800000000\",\"card\":\"430100199001011234\","
            + "\"isDoctorView\":\"1\",\"isDoctorUpdate\":\"0\"}";

    @Test
    public void editMyRecordFromTheList() {
        backend.answer("/user/userHealthRecords", "[{\"name\":\"张三\",\"age\":\"30\",\"gender\":\"1\",\"relation\":\"自己\",\"userHealthRecordsId\":\"h1\"}]");
        HealthRecordListActivity list = start(HealthRecordListActivity.class, new Intent().putExtra("title", "健康档案"));
        RecyclerView rows = list.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() == 1);
        // A relation of 自己 is displayed as 本人 in the list row.
        assertEquals("本人", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_relation)).getText().toString());

        backend.answer("/user/userHealthRecords", DETAIL);
        rows.getChildAt(0).findViewById(R.id.tv_update).performClick();
        HealthRecordCategoryActivity category = follow(list, HealthRecordCategoryActivity.class);
        Zebra editable = category.findViewById(R.id.zr_setting_edit);
        waitFor(() -> "不可修改".equals(editable.getOptionInfo()));
        // Loading a record's detail sends parameter=4.
        assertTrue(form(backend.request("/user/userHealthRecords")).contains("parameter=4"));

        category.findViewById(R.id.zr_base_info).performClick();
        HealthRecordBaseInfoActivity baseInfo = follow(category, HealthRecordBaseInfoActivity.class);
        // The stored name is shown as the row's hint before any edit.
        assertEquals("张三", ((Zebra) baseInfo.findViewById(R.id.zr_name)).getHintInfo());
        baseInfo.findViewById(R.id.zr_name).performClick();
        // Tapping the name opens an input dialog; the new name replaces the stored one.
        input("李四");

        backend.answer("/user/userHealthRecords", "{\"userHealthRecordsId\":\"h1\"}");
        baseInfo.findViewById(R.id.bt_save).performClick();
        waitFor(baseInfo::isFinishing);
        String body = form(backend.request("/user/userHealthRecords"));
        // A save sends parameter=2 with the record id and keeps isDoctorUpdate from the loaded
        // detail.
        assertTrue(body, body.contains("name=李四") && body.contains("parameter=2")
                && body.contains("userHealthRecordsId=h1") && body.contains("isDoctorUpdate=0"));
    }

    @Test
    public void newRecordAsksForBaseInfoFirst() {
        // Operation 1 opens the category screen for a new record, with nothing loaded.
        HealthRecordCategoryActivity category = start(HealthRecordCategoryActivity.class, new Intent().putExtra("operation", 1));
        category.findViewById(R.id.zr_live_sytle).performClick();
        assertTrue(toasted("请先完善基本信息"));
        // The lifestyle section is refused with a toast and starts no screen until base info
        // exists.
        assertNull(shadowOf(category).getNextStartedActivity());

        category.findViewById(R.id.zr_base_info).performClick();
        HealthRecordBaseInfoActivity baseInfo = follow(category, HealthRecordBaseInfoActivity.class);
        baseInfo.findViewById(R.id.bt_save).performClick();
        // Saving empty base info first asks for the relation.
        assertTrue(toasted("请选择与我的关系"));
    }

    @Test
    public void familyMemberRecordIsSavedForThatMember() {
        MyFamilyMemberBean member = new MyFamilyMemberBean();
        member.familyId = "f1";
        member.proxyId = "p1";
        // userType 2 is checked again in the save below.
        member.userType = "2";
        backend.answer("/family/queryUserHealthRecords/v1", DETAIL);
        // Operation 2 with a member bean loads that member's record through the family query.
        HealthRecordCategoryActivity category = start(HealthRecordCategoryActivity.class, new Intent().putExtra("operation", 2).putExtra("MyFamilyMemberBean", member));
        String query = form(backend.request("/family/queryUserHealthRecords/v1"));
        // The query sends the member's familyId and proxyId.
        assertTrue(query, query.contains("familyId=f1") && query.contains("proxyId=p1"));
        Zebra editable = category.findViewById(R.id.zr_setting_edit);
        waitFor(() -> "不可修改".equals(editable.getOptionInfo()));

        category.findViewById(R.id.zr_base_info).performClick();
        HealthRecordBaseInfoActivity baseInfo = follow(category, HealthRecordBaseInfoActivity.class);
        backend.answer("/user/userHealthRecords", "{\"userHealthRecordsId\":\"h1\"}");
        baseInfo.findViewById(R.id.bt_save).performClick();
        String body = form(backend.request("/user/userHealthRecords"));
        // The save is sent for the member, with proxyId p1 as userMemberId and the member's
        // userType 2.
        assertTrue(body, body.contains("userMemberId=p1") && body.contains("userType=2") && body.contains("parameter=2"));
    }
}
