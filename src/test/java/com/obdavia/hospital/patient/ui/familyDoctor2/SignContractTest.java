/*
 * Runs the family-doctor signing path screen by screen, plus the checks around it. Signing goes
 * from the order list through identity, family members, doctor team, agreement, packages and
 * service to the signature. The choices made on each screen end up in the create-order request.
 * Other tests check that a bad ID number stops identity and that failed identity and member saves
 * do not go on. One more checks that consulting a team creates an IM group with the patient and
 * every team member, and leaveIm clears the IM setup after each test.
 */
package com.obdavia.hospital.patient.ui.familyDoctor2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.melvarex.base.widget.ZebraInputLayout;
import com.melvarex.im.IM;
import com.melvarex.im.bean.ImConversation;
import com.melvarex.im.bean.ImUser;
import com.melvarex.im.ui.ImChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignContractTest extends LoggedInTest {

    @Test
    public void signAContractWithASignature() {
        backend.answer("/familyDoctor/listFamilyUserOrder/v1", "[]");
        QyListActivity orders = start(QyListActivity.class);

        backend.answer("/familyDoctor/getUserSelfAuthenticationInfo/v1", "{\"recordId\":\"r1\",\"userName\":\"张三\","
                + "\"IDNumber\":\"430102199001011238\",\"sex\":\"1\",\"age\":\"30\",\"phone\":\"13800000000\",\"relation\":\"自己\","
                + "\"currentAddress\":\"长沙\"}");
        // tv_go starts signing, and the identity screen loads the saved self-authentication record
        // first.
        orders.findViewById(R.id.tv_go).performClick();
        IdentifyActivity identify = follow(orders, IdentifyActivity.class);
        // The saved name appearing in the form shows that the loaded record has been applied.
        waitFor(() -> "张三".equals(((ZebraInputLayout) identify.findViewById(R.id.zi_name)).getContent()));

        backend.answer("/familyDoctor/saveUserAuthenticationInfo/v1", "{\"recordId\":\"r1\"}");
        // The member list answer is set before commit, because the members screen that follows
        // loads it.
        backend.answer("/user/userHealthRecords", "[{\"name\":\"张三\",\"relation\":\"自己\",\"userHealthRecordsId\":\"m1\"},"
                + "{\"name\":\"李四\",\"relation\":\"父亲\",\"userHealthRecordsId\":\"m2\"}]");
        identify.findViewById(R.id.tv_commit).performClick();
        String saved = form(backend.request("/familyDoctor/saveUserAuthenticationInfo/v1"));
        // The existing recordId r1 is sent back along with the ID number.
        assertTrue(saved, saved.contains("recordId=r1") && saved.contains("IDNumber=430102199001011238"));
        FamilyMemberActivity members = follow(identify, FamilyMemberActivity.class);

        // Row 1 is 李四, record m2, which becomes the family value in the order.
        find(row(members.findViewById(R.id.rv), 1), CheckBox.class).performClick();
        backend.answer("/familyDoctor/listFamilyDoctorTeam/v1", "[{\"teamId\":\"t1\",\"teamName\":\"Team A\",\"instructions\":\"全科\"}]");
        members.findViewById(R.id.tv_sure).performClick();
        DoctorTeamActivity teams = follow(members, DoctorTeamActivity.class);

        backend.answer("/familyDoctor/getFamilyDoctorProtocol/v1", "{\"content\":\"http://protocol.example/\"}");
        row(teams.findViewById(R.id.rv), 0).findViewById(R.id.tv_qy).performClick();
        FamilyDocTreatyActivity treaty = follow(teams, FamilyDocTreatyActivity.class);

        backend.answer("/familyDoctor/listTeamPackage/v1", "{\"listTeamPackage\":[{\"packageId\":\"p1\",\"packageName\":\"Basic\","
                + "\"price\":\"120\",\"isUserSign\":\"1\"}]}");
        treaty.findViewById(R.id.tv_sure).performClick();
        TcActivity packages = follow(treaty, TcActivity.class);
        // Checking the single package p1 at price 120 makes it the order's package; the price is
        // sent as 120.00.
        find(row(packages.findViewById(R.id.rv), 0), CheckBox.class).performClick();
        packages.findViewById(R.id.tv_next_step).performClick();
        FamilyDocServiceActivity service = follow(packages, FamilyDocServiceActivity.class);

        service.findViewById(R.id.tv_next_step).performClick();
        SignActivity sign = follow(service, SignActivity.class);
        SignaturePad pad = sign.findViewById(R.id.pad);
        // A down, a move and an up event draw one stroke, so the pad holds a signature before
        // saving.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 60, 50, 0));

        backend.answer("/familyDoctor/createFamilyDoctorOrder/v1", "{\"orderId\":\"o1\"}");
        sign.findViewById(R.id.tv_save).performClick();
        String order = form(backend.request("/familyDoctor/createFamilyDoctorOrder/v1"));
        // Every choice from the earlier screens, the user's hospital and the signature image field
        // must appear in the order.
        assertTrue(order, order.contains("teamId=t1") && order.contains("packageId=p1") && order.contains("family=m2")
                && order.contains("price=120.00") && order.contains("hospitalId=h1") && order.contains("userSignImage="));
        waitFor(sign::isFinishing);
        // After saving, the flow returns to the order list.
        follow(sign, QyListActivity.class);
    }

    @Test
    public void identityNeedsAValidIdNumber() {
        backend.answer("/familyDoctor/getUserSelfAuthenticationInfo/v1", "null");
        IdentifyActivity identify = start(IdentifyActivity.class, new Intent().putExtra("param", new FamilyDocOrderParamBean()));
        ((ZebraInputLayout) identify.findViewById(R.id.zi_name)).setContent("张三");
        ((ZebraInputLayout) identify.findViewById(R.id.zi_id)).setContent("430102199001011234");
        identify.findViewById(R.id.tv_commit).performClick();
        assertTrue(toasted("请输入正确的二代身份证号码"));
        // A rejected number must start no next screen.
        assertNull(shadowOf(identify).getNextStartedActivity());
    }

    /** Picks a photo for the ID-card frame through the image picker. */
    private void pickPhoto(Activity screen, int frame) throws Exception {
        screen.findViewById(frame).performClick();
        answerImagePicker(screen);
    }

    @Test
    public void aFailedIdentitySaveDoesNotGoOn() throws Exception {
        backend.answer("/familyDoctor/getUserSelfAuthenticationInfo/v1", "null");
        IdentifyActivity identify = start(IdentifyActivity.class, new Intent().putExtra("param", new FamilyDocOrderParamBean()));
        ((ZebraInputLayout) identify.findViewById(R.id.zi_name)).setContent("张三");
        ((ZebraInputLayout) identify.findViewById(R.id.zi_id)).setContent("430102199001011238");
        identify.findViewById(R.id.zr_sex).performClick();
        // pick(0) chooses the first sex option from the picker that zr_sex opens.
        pick(0);
        ((ZebraInputLayout) identify.findViewById(R.id.zi_age)).setContent("30");
        ((ZebraInputLayout) identify.findViewById(R.id.zi_mobile)).setContent("13800000000");
        ((EditText) identify.findViewById(R.id.et_address)).setText("长沙");
        // Both ID-card frames get a photo, so that commit gets past the form and reaches the save
        // request.
        pickPhoto(identify, R.id.fl_add_a);
        pickPhoto(identify, R.id.fl_add_b);

        // The save fails with a 500 and a message that must be toasted.
        backend.fail("/familyDoctor/saveUserAuthenticationInfo/v1", "500", "服务器繁忙");
        identify.findViewById(R.id.tv_commit).performClick();
        assertTrue(toasted("服务器繁忙"));
        shadowOf(Looper.getMainLooper()).idle();
        // Every started activity is drained, and none may be the members screen.
        for (Intent next; (next = shadowOf(identify).getNextStartedActivity()) != null; ) {
            assertNotEquals(FamilyMemberActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aFailedMemberSaveIsNotReportedAsDone() throws Exception {
        AddFamilyMemberActivity add = start(AddFamilyMemberActivity.class);
        ((ZebraInputLayout) add.findViewById(R.id.zi_name)).setContent("李四");
        ((ZebraInputLayout) add.findViewById(R.id.zi_id)).setContent("430102196001011237");
        add.findViewById(R.id.zr_sex).performClick();
        pick(0);
        ((ZebraInputLayout) add.findViewById(R.id.zi_age)).setContent("60");
        ((ZebraInputLayout) add.findViewById(R.id.zi_mobile)).setContent("13900000000");
        add.findViewById(R.id.zr_relation).performClick();
        // pick(2) selects the third relation option.
        pick(2);
        pickPhoto(add, R.id.fl_add_a);
        pickPhoto(add, R.id.fl_add_b);

        // The member screen saves through the same authentication endpoint as the identity screen.
        backend.fail("/familyDoctor/saveUserAuthenticationInfo/v1", "500", "服务器繁忙");
        add.findViewById(R.id.tv_commit).performClick();
        assertTrue(toasted("服务器繁忙"));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the latest toast must still be the error, so no success toast follows the
        // failure.
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consultingATeamMakesItsGroupOnTheImServer() {
        // The IM API is pointed at the backend's chat/ path, so /chat/initGroup reaches the canned
        // answers.
        System.setProperty("im.api", System.getProperty("app.base.url") + "chat/");
        ImUser me = new ImUser();
        // p1 is the patient's IM id and heads imUserIds, followed by each member's id in list
        // order.
        me.imUserId = "p1";
        IM.getInstance().init(RuntimeEnvironment.getApplication());
        IM.getInstance().setImUser(me);
        backend.answer("/familyDoctor/listFamilyDoctorTeam/v1", "[{\"teamId\":\"t1\",\"teamName\":\"Team A\"}]");
        DoctorTeamActivity teams = start(DoctorTeamActivity.class, new Intent().putExtra("param", new FamilyDocOrderParamBean()));
        backend.answer("/familyDoctor/listFamilyDoctorMember/v1", "[{\"imUserId\":\"d1\",\"thumbnailIcon\":\"a.png\"},{\"imUserId\":\"d2\"}]");
        row(teams.findViewById(R.id.rv), 0).performClick();
        TeamActivity team = follow(teams, TeamActivity.class);
        // The member request carries the tapped team's id.
        assertEquals("t1", backend.request("/familyDoctor/listFamilyDoctorMember/v1").getRequestUrl().queryParameter("teamId"));
        waitFor(() -> ((RecyclerView) team.findViewById(R.id.rv)).getChildCount() == 2);

        backend.answer("/chat/initGroup", "{\"group_id\":\"g1\"}");
        team.findViewById(R.id.ll_consult).performClick();
        String body = form(backend.request("/chat/initGroup"));
        // createrId is the logged-in user u1, not the IM id p1.
        assertTrue(body, body.contains("imUserIds=p1,d1,d2") && body.contains("createrId=u1") && body.contains("groupType=0"));
        Intent chat = started(team);
        assertEquals(ImChatActivity.class.getName(), chat.getComponent().getClassName());
        // The group id from the answer reaches the chat screen inside its conversation extra.
        assertEquals("g1", ((ImConversation) chat.getSerializableExtra("BUNDLE_CONVERSATION")).group_id);
    }

    @After
    public void leaveIm() {
        // Undoes the IM setup so that later tests see no IM property, user or bus subscriber.
        System.clearProperty("im.api");
        IM.getInstance().loginOut();
        if (EventBus.getDefault().isRegistered(IM.getInstance())) EventBus.getDefault().unregister(IM.getInstance());
    }
}
