/*
 * Robolectric tests drive the family-group screens against the scripted backend inherited from
 * LoggedInTest. Each step registers a canned JSON answer for an endpoint with backend.answer,
 * performs a click, and then reads back the body the app sent with backend.request and form.
 * follow is handed the current screen and the activity class the click should have opened, so each
 * step asserts against the screen the previous step reached. FAMILIES is filled with isFamilyHead
 * "1" or "0" to get the head view or the plain-member view. One test swaps RxJava's computation
 * scheduler for a TestScheduler so a countdown can be moved forward without real waiting.
 */
package com.obdavia.hospital.patient.ui.myFamily;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.InviteMemberBean;
import com.obdavia.hospital.patient.bean.MyFamilyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My family group: create a family, invite a registered user, apply to join another, approve requests. */
@RunWith(RobolectricTestRunner.class)
public class MyFamilyTest extends LoggedInTest {

    /**
     * One family f1 headed by u1, with members fm1 (u1) and fm2 (u2); String.format fills the %s
     * with isFamilyHead. The two entries in listFamilyMember are what the "(2人)" header assertion
     * counts.
     */
    private static final String FAMILIES = "[{\"familyId\":\"f1\",\"familyName\":\"张家\",\"familyHead\":\"u1\",\"isFamilyHead\":\"%s\","
            + "\"listFamilyMember\":[{\"familyMemberId\":\"fm1\",\"userName\":\"张三\",\"proxyId\":\"u1\"},"
            + "{\"familyMemberId\":\"fm2\",\"userName\":\"李四\",\"proxyId\":\"u2\"}]}]";

    @Test
    public void createAFamilyAndInviteARegisteredUser() {
        // An empty list must bring up the ll_empty layout, which waitFor polls for before any
        // click.
        backend.answer("/family/listMyFamily/v1", "[]");
        MyFamilyActivity families = start(MyFamilyActivity.class);
        waitFor(() -> families.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        backend.answer("/family/createFamily/v1", "null");
        families.findViewById(R.id.tv_creat).performClick();
        // Replaced after the click but before the name is entered, so the reload that follows a
        // successful create gets one family instead of the earlier empty list.
        backend.answer("/family/listMyFamily/v1", String.format(FAMILIES, "1"));
        input("张家");
        // u1 is the logged-in user; this test never sets it, and it matches familyHead in
        // FAMILIES.
        assertEquals("familyName=张家&userId=u1&createrType=1", form(backend.request("/family/createFamily/v1")));
        assertTrue(toasted("创建成功"));
        RecyclerView rows = families.findViewById(R.id.rv);
        assertTrue(has(row(rows, 0), "家庭成员  (2人)"));

        row(rows, 0).findViewById(R.id.tv_add).performClick();
        AddMemberActivity add = follow(families, AddMemberActivity.class);
        add.findViewById(R.id.zr_relation).performClick();
        // The first relation option is the one the addFamilyMember request later has to carry as
        // relation=妻子.
        pick(0);
        // The mobile lookup returns an existing user, after which AddMemberActivity is expected to
        // finish and hand over to the invite screen showing that user's name.
        backend.answer("/family/getUserInfoByMobile/v1", "{\"userName\":\"王五\",\"mobile\":\"13900000000\",\"sex\":\"2\"}");
        add.findViewById(R.id.zr_tel).performClick();
        input("13900000000");
        assertEquals("mobile=13900000000", form(backend.request("/family/getUserInfoByMobile/v1")));
        waitFor(add::isFinishing);
        InviteMemberByMobileActivity invite = follow(add, InviteMemberByMobileActivity.class);
        assertTrue(shows(invite, "王五"));

        backend.answer("/family/addFamilyMember/v1", "null");
        // Both answers go in before the click: the invite-code dialog comes up after
        // addFamilyMember, and its tv_sure sends checkInviteCode.
        backend.answer("/family/checkInviteCode/v1", "null");
        invite.findViewById(R.id.ask).performClick();
        String asked = form(backend.request("/family/addFamilyMember/v1"));
        // contains is used because the body carries more fields than these three, so neither the
        // extra fields nor their order affect the check.
        assertTrue(asked, asked.contains("familyId=f1") && asked.contains("relation=妻子") && asked.contains("mobile=13900000000"));
        Dialog code = dialog();
        ((EditText) code.findViewById(R.id.et)).setText("2468");
        code.findViewById(R.id.tv_sure).performClick();
        String checked = form(backend.request("/family/checkInviteCode/v1"));
        assertTrue(checked, checked.contains("mobile=13900000000") && checked.contains("inviteCode=2468"));
        assertTrue(toasted("添加成功"));
        assertTrue(invite.isFinishing());
    }

    @Test
    public void theCodeDialogStaysOpenForAResendOnceTheCountdownEnds() {
        InviteMemberBean member = new InviteMemberBean();
        member.mobile = "13900000000";
        member.userName = "王五";
        member.sex = "2";
        member.relation = "妻子";
        MyFamilyBean family = new MyFamilyBean();
        family.familyId = "f1";
        InviteMemberByMobileActivity invite = start(InviteMemberByMobileActivity.class, new Intent().putExtra("bean", member).putExtra("familyBean", family));
        backend.answer("/family/addFamilyMember/v1", "null");
        TestScheduler clock = new TestScheduler();
        // The handler has to be installed before the click, which creates the countdown, so that
        // the countdown runs on clock; RxJavaPlugins.reset right after the dialog appears keeps
        // later code on the normal schedulers.
        RxJavaPlugins.setComputationSchedulerHandler(computation -> clock);
        invite.findViewById(R.id.ask).performClick();
        Dialog code = dialog();
        RxJavaPlugins.reset();
        // 121 seconds moves the clock past the end of the countdown without any real waiting.
        clock.advanceTimeBy(121, TimeUnit.SECONDS);
        // Idling the main looper runs the work the countdown posted back to the main thread before
        // the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(code.isShowing());
        // Once the countdown is over, tapping tv_count has to resend the code, and the toast is
        // the only visible proof of that.
        code.findViewById(R.id.tv_count).performClick();
        assertTrue(toasted("重新发送"));
    }

    @Test
    public void applyToJoinAFamilyAndApproveARequest() {
        backend.answer("/family/listFamily/v1", "[{\"familyId\":\"f9\",\"familyName\":\"李家\"}]");
        JoinFamilyActivity join = start(JoinFamilyActivity.class);
        RecyclerView found = join.findViewById(R.id.rv);
        backend.answer("/family/applyJoinFamily/v1", "null");
        row(found, 0).findViewById(R.id.tv_join).performClick();
        // The seventh relation option is the one the request must send as relation=儿子.
        pick(6);
        String applied = form(backend.request("/family/applyJoinFamily/v1"));
        assertTrue(applied, applied.contains("userId=u1") && applied.contains("familyId=f9") && applied.contains("relation=儿子"));
        assertTrue(toasted("申请成功！"));

        backend.answer("/family/listMyFamily/v1", String.format(FAMILIES, "1"));
        MyFamilyActivity families = start(MyFamilyActivity.class);
        backend.answer("/family/listCheckForApply/v1", "[{\"applyId\":\"a1\",\"applyPerson\":\"赵六\",\"familyName\":\"张家\"}]");
        families.findViewById(R.id.tv_option).performClick();
        AskedJoinListActivity asked = follow(families, AskedJoinListActivity.class);
        RecyclerView requests = asked.findViewById(R.id.rv);
        assertTrue(has(row(requests, 0), "赵六"));
        backend.answer("/family/checkApply/v1", "null");
        row(requests, 0).findViewById(R.id.tv_agree).performClick();
        // applyState=1 is the value sent when the request is approved with tv_agree.
        assertEquals("applyId=a1&applyState=1", form(backend.request("/family/checkApply/v1")));
        assertTrue(toasted("已同意"));
    }

    @Test
    public void onlyTheHeadDeletesAFamilyOrItsMembers() {
        // With isFamilyHead "0", a long press on the family header must open nothing. The
        // assertion passes if no dialog was ever created or if the latest one is not showing.
        backend.answer("/family/listMyFamily/v1", String.format(FAMILIES, "0"));
        MyFamilyActivity member = start(MyFamilyActivity.class);
        row(member.findViewById(R.id.rv), 0).findViewById(R.id.tv_count).performLongClick();
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        backend.answer("/family/listMyFamily/v1", String.format(FAMILIES, "1"));
        MyFamilyActivity head = start(MyFamilyActivity.class);
        View family = row(head.findViewById(R.id.rv), 0);
        backend.answer("/family/delFamilyMember/v1", "null");
        // Index 1 of the nested member list is fm2; pick(2) takes the third option of the menu
        // this opens, and confirm accepts the prompt that follows.
        tapRow(family.findViewById(R.id.rv), 1);
        pick(2);
        confirm();
        assertEquals("familyMemberId=fm2", form(backend.request("/family/delFamilyMember/v1")));
        assertTrue(toasted("删除成功"));

        backend.answer("/family/delFamily/v1", "null");
        family.findViewById(R.id.tv_count).performLongClick();
        confirm();
        assertEquals("familyId=f1", form(backend.request("/family/delFamily/v1")));
        // The reload after delFamily runs asynchronously, so the test polls until the outer list
        // is empty.
        waitFor(() -> ((RecyclerView) head.findViewById(R.id.rv)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void familiesGoneWhenTheScreenComesBackShowNoRows() {
        backend.answer("/family/listMyFamily/v1", String.format(FAMILIES, "1"));
        // buildActivity().setup() is used instead of start so the test keeps the controller and
        // can drive pause and resume itself.
        ActivityController<MyFamilyActivity> screen = Robolectric.buildActivity(MyFamilyActivity.class).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rv);
        // Confirms that the first row exists before the backend answer is changed.
        row(rows, 0);
        backend.answer("/family/listMyFamily/v1", "[]");
        // Coming back from pause must reload the list and also clear the rows already shown, not
        // just reveal ll_empty; the item-count assertion checks the second part.
        screen.pause().resume();
        waitFor(() -> screen.get().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
        screen.pause().stop().destroy();
    }
}
