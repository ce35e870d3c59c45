package com.obdavia.hospital.patient.ui.healthRecord;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.MyFamilyMemberBean;
import com.melvarex.base.widget.Zebra;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.obdavia.hospital.patient.ui.hm.HealthScreens.follow;
import static com.obdavia.hospital.patient.ui.hm.HealthScreens.login;
import static com.obdavia.hospital.patient.ui.hm.HealthScreens.start;
import static com.obdavia.hospital.patient.ui.hm.HealthScreens.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthRecordTest {

    private static final String DETAIL = "{\"userHealthRecordsId\":\"h1\",\"name\":\"张三\",\"gender\":\"1\",\"relation\":\"自己\","
            + "\"nativePlace\":\"长沙\",\"age\":\"30\",\"tel\":\"13800000000\",\"card\":\"430100199001011234\","
            + "\"isDoctorView\":\"1\",\"isDoctorUpdate\":\"0\"}";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void editMyRecordFromTheList() {
        backend.answer("/user/userHealthRecords", "[{\"name\":\"张三\",\"age\":\"30\",\"gender\":\"1\",\"relation\":\"自己\",\"userHealthRecordsId\":\"h1\"}]");
        Bundle extras = new Bundle();
        extras.putString("title", "健康档案");
        HealthRecordListActivity list = start(HealthRecordListActivity.class, extras);
        RecyclerView rows = list.findViewById(R.id.rv);
        assertTrue(Backend.await(() -> rows.getChildCount() == 1));
        assertEquals("本人", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_relation)).getText().toString());

        backend.answer("/user/userHealthRecords", DETAIL);
        rows.getChildAt(0).findViewById(R.id.tv_update).performClick();
        HealthRecordCategoryActivity category = follow(list, HealthRecordCategoryActivity.class);
        Zebra editable = category.findViewById(R.id.zr_setting_edit);
        assertTrue(Backend.await(() -> "不可修改".equals(editable.getOptionInfo())));
        assertTrue(backend.request("/user/userHealthRecords").getBody().readUtf8().contains("parameter=4"));

        category.findViewById(R.id.zr_base_info).performClick();
        HealthRecordBaseInfoActivity baseInfo = follow(category, HealthRecordBaseInfoActivity.class);
        assertEquals("张三", ((Zebra) baseInfo.findViewById(R.id.zr_name)).getHintInfo());
        baseInfo.findViewById(R.id.zr_name).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("李四");
        input.findViewById(R.id.tv_sure).performClick();

        backend.answer("/user/userHealthRecords", "{\"userHealthRecordsId\":\"h1\"}");
        baseInfo.findViewById(R.id.bt_save).performClick();
        assertTrue(Backend.await(baseInfo::isFinishing));
        String body = backend.request("/user/userHealthRecords").getBody().readUtf8();
        assertTrue(body, body.contains("name=%E6%9D%8E%E5%9B%9B") && body.contains("parameter=2")
                && body.contains("userHealthRecordsId=h1") && body.contains("isDoctorUpdate=0"));
    }

    @Test
    public void newRecordAsksForBaseInfoFirst() {
        Bundle extras = new Bundle();
        extras.putInt("operation", 1);
        HealthRecordCategoryActivity category = start(HealthRecordCategoryActivity.class, extras);
        category.findViewById(R.id.zr_live_sytle).performClick();
        assertTrue(toastShown("请先完善基本信息"));
        assertNull(shadowOf(category).getNextStartedActivity());

        category.findViewById(R.id.zr_base_info).performClick();
        HealthRecordBaseInfoActivity baseInfo = follow(category, HealthRecordBaseInfoActivity.class);
        baseInfo.findViewById(R.id.bt_save).performClick();
        assertTrue(toastShown("请选择与我的关系"));
    }

    @Test
    public void familyMemberRecordIsSavedForThatMember() {
        MyFamilyMemberBean member = new MyFamilyMemberBean();
        member.familyId = "f1";
        member.proxyId = "p1";
        member.userType = "2";
        Bundle extras = new Bundle();
        extras.putInt("operation", 2);
        extras.putSerializable("MyFamilyMemberBean", member);
        backend.answer("/family/queryUserHealthRecords/v1", DETAIL);
        HealthRecordCategoryActivity category = start(HealthRecordCategoryActivity.class, extras);
        String query = backend.request("/family/queryUserHealthRecords/v1").getBody().readUtf8();
        assertTrue(query, query.contains("familyId=f1") && query.contains("proxyId=p1"));
        Zebra editable = category.findViewById(R.id.zr_setting_edit);
        assertTrue(Backend.await(() -> "不可修改".equals(editable.getOptionInfo())));

        category.findViewById(R.id.zr_base_info).performClick();
        HealthRecordBaseInfoActivity baseInfo = follow(category, HealthRecordBaseInfoActivity.class);
        backend.answer("/user/userHealthRecords", "{\"userHealthRecordsId\":\"h1\"}");
        baseInfo.findViewById(R.id.bt_save).performClick();
        String body = backend.request("/user/userHealthRecords").getBody().readUtf8();
        assertTrue(body, body.contains("userMemberId=p1") && body.contains("userType=2") && body.contains("parameter=2"));
    }
}
