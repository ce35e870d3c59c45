package com.obdavia.hospital.patient.ui.myFamily;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.familyDoctor2.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.obdavia.hospital.patient.ui.familyDoctor2.Screens.row;
import static com.obdavia.hospital.patient.ui.familyDoctor2.Screens.shows;
import static com.obdavia.hospital.patient.ui.hm.HealthScreens.toastShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J55: my family group: create a family, invite a registered user, apply to join another, approve requests. */
@RunWith(RobolectricTestRunner.class)
public class MyFamilyTest {

    private static final String FAMILIES = "[{\"familyId\":\"f1\",\"familyName\":\"张家\",\"familyHead\":\"u1\",\"isFamilyHead\":\"%s\","
            + "\"listFamilyMember\":[{\"familyMemberId\":\"fm1\",\"userName\":\"张三\",\"proxyId\":\"u1\"},"
            + "{\"familyMemberId\":\"fm2\",\"userName\":\"李四\",\"proxyId\":\"u2\"}]}]";

    @Rule
    public Backend backend = new Backend();

    @Rule
    public Screens screens = new Screens();

    private static Dialog dialog() {
        assertTrue(Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    private static void input(String text) {
        Dialog input = dialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        input.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void createAFamilyAndInviteARegisteredUser() {
        backend.answer("/family/listMyFamily/v1", "[]");
        MyFamilyActivity families = screens.start(MyFamilyActivity.class, null);
        assertTrue(Backend.await(() -> families.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE));

        backend.answer("/family/createFamily/v1", "null");
        families.findViewById(R.id.tv_creat).performClick();
        backend.answer("/family/listMyFamily/v1", String.format(FAMILIES, "1"));
        input("张家");
        assertEquals("familyName=%E5%BC%A0%E5%AE%B6&userId=u1&createrType=1", backend.request("/family/createFamily/v1").getBody().readUtf8());
        assertTrue(toastShown("创建成功"));
        RecyclerView rows = families.findViewById(R.id.rv);
        assertTrue(shows(row(rows, 0), "家庭成员  (2人)"));

        row(rows, 0).findViewById(R.id.tv_add).performClick();
        AddMemberActivity add = screens.follow(families, AddMemberActivity.class);
        add.findViewById(R.id.zr_relation).performClick();
        ((ListView) dialog().findViewById(R.id.lv)).performItemClick(null, 0, 0);
        backend.answer("/family/getUserInfoByMobile/v1", "{\"userName\":\"王五\",\"mobile\":\"13900000000\",\"sex\":\"2\"}");
        add.findViewById(R.id.zr_tel).performClick();
        input("13900000000");
        assertEquals("mobile=13900000000", backend.request("/family/getUserInfoByMobile/v1").getBody().readUtf8());
        assertTrue(Backend.await(add::isFinishing));
        InviteMemberByMobileActivity invite = screens.follow(add, InviteMemberByMobileActivity.class);
        assertTrue(shows(invite.getWindow().getDecorView(), "王五"));

        backend.answer("/family/addFamilyMember/v1", "null");
        backend.answer("/family/checkInviteCode/v1", "null");
        invite.findViewById(R.id.ask).performClick();
        String asked = backend.request("/family/addFamilyMember/v1").getBody().readUtf8();
        assertTrue(asked, asked.contains("familyId=f1") && asked.contains("relation=%E5%A6%BB%E5%AD%90") && asked.contains("mobile=13900000000"));
        Dialog code = dialog();
        ((EditText) code.findViewById(R.id.et)).setText("2468");
        code.findViewById(R.id.tv_sure).performClick();
        String checked = backend.request("/family/checkInviteCode/v1").getBody().readUtf8();
        assertTrue(checked, checked.contains("mobile=13900000000") && checked.contains("inviteCode=2468"));
        assertTrue(toastShown("添加成功"));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void applyToJoinAFamilyAndApproveARequest() {
        backend.answer("/family/listFamily/v1", "[{\"familyId\":\"f9\",\"familyName\":\"李家\"}]");
        JoinFamilyActivity join = screens.start(JoinFamilyActivity.class, null);
        RecyclerView found = join.findViewById(R.id.rv);
        backend.answer("/family/applyJoinFamily/v1", "null");
        row(found, 0).findViewById(R.id.tv_join).performClick();
        ((ListView) dialog().findViewById(R.id.lv)).performItemClick(null, 6, 6);
        String applied = backend.request("/family/applyJoinFamily/v1").getBody().readUtf8();
        assertTrue(applied, applied.contains("userId=u1") && applied.contains("familyId=f9") && applied.contains("relation=%E5%84%BF%E5%AD%90"));
        assertTrue(toastShown("申请成功！"));

        backend.answer("/family/listMyFamily/v1", String.format(FAMILIES, "1"));
        MyFamilyActivity families = screens.start(MyFamilyActivity.class, null);
        backend.answer("/family/listCheckForApply/v1", "[{\"applyId\":\"a1\",\"applyPerson\":\"赵六\",\"familyName\":\"张家\"}]");
        families.findViewById(R.id.tv_option).performClick();
        AskedJoinListActivity asked = screens.follow(families, AskedJoinListActivity.class);
        RecyclerView requests = asked.findViewById(R.id.rv);
        assertTrue(shows(row(requests, 0), "赵六"));
        backend.answer("/family/checkApply/v1", "null");
        row(requests, 0).findViewById(R.id.tv_agree).performClick();
        assertEquals("applyId=a1&applyState=1", backend.request("/family/checkApply/v1").getBody().readUtf8());
        assertTrue(toastShown("已同意"));
    }

    @Test
    public void onlyTheHeadDeletesAFamilyOrItsMembers() {
        backend.answer("/family/listMyFamily/v1", String.format(FAMILIES, "0"));
        MyFamilyActivity member = screens.start(MyFamilyActivity.class, null);
        row(member.findViewById(R.id.rv), 0).findViewById(R.id.tv_count).performLongClick();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        backend.answer("/family/listMyFamily/v1", String.format(FAMILIES, "1"));
        MyFamilyActivity head = screens.start(MyFamilyActivity.class, null);
        View family = row(head.findViewById(R.id.rv), 0);
        backend.answer("/family/delFamilyMember/v1", "null");
        com.obdavia.hospital.patient.ui.hm.HealthScreens.tapRow(family.findViewById(R.id.rv), 1);
        ((ListView) dialog().findViewById(R.id.lv)).performItemClick(null, 2, 2);
        dialog().findViewById(R.id.bt_sure).performClick();
        assertEquals("familyMemberId=fm2", backend.request("/family/delFamilyMember/v1").getBody().readUtf8());
        assertTrue(toastShown("删除成功"));

        backend.answer("/family/delFamily/v1", "null");
        family.findViewById(R.id.tv_count).performLongClick();
        dialog().findViewById(R.id.bt_sure).performClick();
        assertEquals("familyId=f1", backend.request("/family/delFamily/v1").getBody().readUtf8());
        assertTrue(Backend.await(() -> ((RecyclerView) head.findViewById(R.id.rv)).getAdapter().getItemCount() == 0));
    }
}
