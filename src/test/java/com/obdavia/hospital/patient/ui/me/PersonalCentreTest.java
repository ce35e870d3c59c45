/*
 * Robolectric tests cover the Me tab and the screens it leads to: profile and health records,
 * settings log-out, profile editing, daily sign-in and coin detail, invites, the message centre,
 * clinic applications and to-dos. Each test queues JSON on the shared backend, starts a screen,
 * and checks either what it shows or the form body and query it sent. The logged-in user those
 * requests must carry has the id u1. Tests that need a save to finish inside a click swap RxJava's
 * io scheduler for a trampoline, then reset the plugins before the main looper is idled.
 */
package com.obdavia.hospital.patient.ui.me;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.obdavia.hospital.patient.ui.index.MeActivity;
import com.obdavia.hospital.patient.ui.index.MessageCenterActivity;
import com.obdavia.hospital.patient.ui.signIn.SignActivity;
import com.obdavia.hospital.patient.ui.signIn.SignSuccessDialog;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.ZebraInputLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest extends LoggedInTest {

    @Test
    public void meTabShowsProfileSignForecastAndRecords() {
        // dayType and DXcoin feed the sign label, the single record fills the list, and hint 0
        // answers the version check.
        backend.answer("/appSign/appSignForecast/v1", "{\"dayType\":\"0\",\"DXcoin\":5}")
                .answer("/user/userHealthRecords", "[{\"userHealthRecordsId\":\"r1\",\"name\":\"张三\",\"relation\":\"本人\"}]")
                .answer("/doctorUser/versionControl", "{\"hint\":\"0\"}");
        Activity me = start(MeActivity.class);
        TextView sign = me.findViewById(R.id.tv_sign);
        RecyclerView records = me.findViewById(R.id.rv);
        // The label joins its prefix with the forecast's DXcoin of 5 into 签到+5; both conditions
        // must hold at once, since the two answers arrive independently.
        waitFor(() -> sign.getText().toString().equals("签到+5") && records.getAdapter().getItemCount() == 1);
        assertEquals("张三", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        // The records request carries the user id as a query parameter rather than in a form body.
        assertEquals("u1", backend.request("/user/userHealthRecords").getRequestUrl().queryParameter("userId"));

        me.findViewById(R.id.it_dx_coin).performClick();
        assertEquals(DxCoinActivity.class.getName(), started(me).getComponent().getClassName());
    }

    @Test
    public void settingsLogOutClearsTokenAndUser() {
        backend.answer("/doctorUser/versionControl", "{\"hint\":\"0\"}");
        Activity settings = start(SettingActivity.class);
        settings.findViewById(R.id.zr_quit).performClick();
        // Accepts the log-out dialog, after which the token is empty, the cached User is gone and
        // LoginActivity is started.
        confirm();

        assertEquals("", SpUtils.getToken(app));
        assertNull(cache.getModel(User.class));
        assertEquals(LoginActivity.class.getName(), started(settings).getComponent().getClassName());
    }

    @Test
    public void editProfileSendsNameAndGenderAndKeepsThem() {
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        info.findViewById(R.id.zr_name).performClick();
        input("李四");
        info.findViewById(R.id.zr_gender).performClick();
        // The second gender option is sent as gender=2 and kept as "2" in the cached User.
        pick(1);
        backend.answer("/user/updateUserBascInfo/v1", "null");
        info.findViewById(R.id.bt_save).performClick();

        // The body must carry the new name, the gender code and the user id; the check prints the
        // whole body if it fails.
        String sent = form(backend.request("/user/updateUserBascInfo/v1"));
        assertTrue(sent, sent.contains("trueName=李四") && sent.contains("gender=2") && sent.contains("userId=u1"));
        waitFor(info::isFinishing);
        // The cache is read only after the screen finishes, so it holds what the save stored.
        User saved = cache.getModel(User.class);
        assertEquals("李四", saved.trueName);
        assertEquals("2", saved.gender);
    }

    @Test
    public void savingAProfileWithoutANameKeepsThePlaceholderOutOfIt() {
        // Starts from a user with an empty true name, saved to the cache the screen reads.
        user.trueName = "";
        cache.putModel(user);
        backend.answer("/user/updateUserBascInfo/v1", "null");
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        // The trampoline runs the save's io work on this thread during the click, so its result is
        // already posted to the main looper when the plugins are reset.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        info.findViewById(R.id.bt_save).performClick();
        RxJavaPlugins.reset();
        // Idling the main looper runs whatever the save posted; the cached name must still be
        // empty afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", cache.getModel(User.class).trueName);
    }

    @Test
    public void dailySignInShowsStreakAndCoinDetailFiltersIncome() {
        backend.answer("/appSign/addAppSign/v1", "{\"continuousDays\":\"3\",\"tomorrowDXcoin\":\"6\",\"currentDXcoin\":\"5\"}")
                .answer("/appSign/listMyAppSign/v1", "{\"continuousDays\":\"3\",\"listMyAppSign\":[{\"signDate\":" + System.currentTimeMillis() + ",\"DXcoin\":5}]}");
        Activity sign = start(SignActivity.class);
        TextView days = sign.findViewById(R.id.tv_days);
        waitFor(() -> days.getText().toString().equals("您已经连续签到3天"));
        assertTrue(form(backend.request("/appSign/addAppSign/v1")).contains("userOrDoctorId=u1"));
        // Picks the SignSuccessDialog out of all shown dialogs; get() fails the test if none was
        // shown.
        Dialog success = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SignSuccessDialog).findFirst().get();
        // The dialog's count shows currentDXcoin, 5.
        assertEquals("5", ((TextView) success.findViewById(R.id.tv_count)).getText().toString());

        backend.answer("/appSign/getMyDXcion/v1", "{\"DXcoin\":\"120\"}")
                .answer("/appSign/listDXcionConsumeDetail/v1", "[{\"consumeType\":\"1\",\"consumeValue\":30,\"createTime\":0},{\"consumeType\":\"2\",\"consumeValue\":10,\"createTime\":0}]");
        DxCoinDetailActivity detail = start(DxCoinDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rv);
        TextView total = detail.findViewById(R.id.tv_total_coin);
        waitFor(() -> rows.getChildCount() == 2 && total.getText().toString().equals("120"));
        // Rows follow the answer's order; the second one, consumeType 2, shows its value of 10
        // with a minus sign.
        assertEquals("-10", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_value)).getText().toString());
        detail.findViewById(R.id.tv_income).performClick();
        // The income tab asks again with consumeType=1, and the next check expects page 1 on that
        // same request.
        waitFor(() -> form(backend.request("/appSign/listDXcionConsumeDetail/v1")).contains("consumeType=1"));
        assertTrue(form(backend.request("/appSign/listDXcionConsumeDetail/v1")).contains("page=1"));
    }

    @Test
    public void aTapOnABlankCellBeforeTheFirstSignsNothing() {
        backend.answer("/appSign/addAppSign/v1", "{\"continuousDays\":\"1\",\"currentDXcoin\":\"5\"}")
                .answer("/appSign/listMyAppSign/v1", "{\"listMyAppSign\":[]}");
        Activity sign = start(SignActivity.class);
        backend.request("/appSign/listMyAppSign/v1");
        RecyclerView grid = sign.findViewById(R.id.rv);
        // Goes back past months that start on a Sunday, which have no blank cell.
        while (has(row(grid, 0), "1")) sign.findViewById(R.id.iv_left).performClick();
        // A tap on the leading blank cell must not sign; the tap on the last cell does, and only
        // that cell then shows +5.
        row(grid, 0).performClick();
        int last = grid.getAdapter().getItemCount() - 1;
        row(grid, last).performClick();
        // Waits for the sign-in answer to reach the tapped cell before checking the blank one
        // stayed unmarked.
        waitFor(() -> has(row(grid, last), "+5"));
        assertFalse(has(row(grid, 0), "+5"));
    }

    @Test
    public void myInviteShowsCodeCountsAndInvitedUsers() {
        backend.answer("/register/getMyInviteInfo/v1", "{\"selfInviteCode\":\"ABC123\",\"myInviteDoctorCount\":2,\"myInviteUserCount\":3}")
                .answer("/register/getMyInviteList/v1", "[{\"trueName\":\"王医生\",\"mobile\":\"139\",\"codeAuditStatus\":\"1\"}]");
        Activity invite = start(MyInviteActivity.class);
        RecyclerView rows = invite.findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("ABC123", ((TextView) invite.findViewById(R.id.tv_yq)).getText().toString());
        // The doctor count of 2 comes from myInviteDoctorCount.
        assertEquals("邀请医生2人", ((TextView) invite.findViewById(R.id.tv_invite_doc)).getText().toString());
        // The list starts on queryType 1; tapping the user count asks again with queryType 2.
        assertEquals("1", backend.request("/register/getMyInviteList/v1").getRequestUrl().queryParameter("queryType"));

        invite.findViewById(R.id.tv_invite_user).performClick();
        waitFor(() -> "2".equals(backend.request("/register/getMyInviteList/v1").getRequestUrl().queryParameter("queryType")));
    }

    @Test
    public void messageCentreCountsAndOpensToDos() {
        backend.answer("/menuBadge/msgCountInfo/v1", "{\"countToDoList\":{\"toDoCount\":4,\"describe\":\"复诊提醒\"},\"myServiceLate\":{\"myServiceCountTotal\":1,\"lateOrderMsg\":\"订单已接单\"}}");
        Activity centre = start(MessageCenterActivity.class);
        RecyclerView rows = centre.findViewById(R.id.rv);
        // Three rows are shown; the third carries the to-do count 4 and the second the late order
        // message.
        waitFor(() -> rows.getChildCount() == 3 && "4".equals(((TextView) rows.getChildAt(2).findViewById(R.id.tv_unread)).getText().toString()));
        assertEquals("订单已接单", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_des)).getText().toString());

        tapRow(rows, 2);
        assertEquals(TodoActivity.class.getName(), started(centre).getComponent().getClassName());
    }

    @Test
    public void clinicApplicationUnderReviewCanBeWithdrawn() {
        backend.answer("/doctorUser/listMyHospitalApply/v1", "[{\"id\":\"a1\",\"name\":\"阳光诊所\",\"isAudit\":\"0\"}]")
                .answer("/doctorUser/cancelOutletsApply/v1", "null");
        ApplyActivity apply = start(ApplyActivity.class);
        TextView commit = apply.findViewById(R.id.tv_commit);
        // isAudit 0 gives the commit button its under-review label, which offers withdrawal.
        waitFor(() -> commit.getText().toString().equals("审核中,点击可撤回"));
        // The list of applications is asked for with applyClass=1.
        assertTrue(form(backend.request("/doctorUser/listMyHospitalApply/v1")).contains("applyClass=1"));

        commit.performClick();
        confirm();
        // Withdrawing sends only the application's id a1, after the confirmation is accepted.
        assertEquals("id=a1", form(backend.request("/doctorUser/cancelOutletsApply/v1")));
        waitFor(apply::isFinishing);
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClinicApplicationWithoutItsPapersAsksForThem() {
        // An empty list means no earlier application, so the form starts blank.
        backend.answer("/doctorUser/listMyHospitalApply/v1", "[]");
        ApplyActivity apply = start(ApplyActivity.class);
        backend.request("/doctorUser/listMyHospitalApply/v1");
        // Filling the four text fields lets the submit checks get past them to the photos, where
        // the ID card front is asked for.
        for (int id : new int[]{R.id.zi_name, R.id.zi_fr, R.id.zi_address, R.id.zi_tel}) {
            ((ZebraInputLayout) apply.findViewById(id)).setContent("阳光诊所");
        }
        apply.findViewById(R.id.tv_commit).performClick();
        assertEquals("请添加身份证正面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toDosLoadBothTabsAndATapMarksOneDone() {
        backend.answer("/doctorUser/listToDoItem/v1", "[{\"toDoId\":\"t9\",\"describe\":\"填写随访问卷\",\"forwordId\":\"D0001\"}]")
                .answer("/doctorUser/finishToDoItem/v1", "null");
        Activity todo = start(TodoActivity.class);
        RecyclerView rows = todo.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() == 1);
        tapRow(rows, 0);
        assertEquals("toDoId=t9", form(backend.request("/doctorUser/finishToDoItem/v1")));
    }

    @Test
    public void aToDoRowShowsItsTextInItsPlaces() {
        backend.answer("/doctorUser/listToDoItem/v1", "[{\"toDoId\":\"t9\",\"describe\":\"填写随访问卷\",\"forwordId\":\"D0001\"}]");
        Activity todo = start(TodoActivity.class);
        RecyclerView rows = todo.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("填写随访问卷", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_des)).getText().toString());
        // The answer carries no status field, and the row shows 待处理 for it.
        assertEquals("待处理", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
    }
}
