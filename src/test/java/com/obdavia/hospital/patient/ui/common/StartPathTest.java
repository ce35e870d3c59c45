/*
 * Tests the start path from a logged-out state. logIn is overridden so nothing is logged in, and
 * every permission the manifest requests is granted before each test. Tests cover splash routing,
 * password and code login, guest entry, registration, password reset and change, and QR scan
 * results. They check the form bodies sent to the backend, the token in SpUtils, the models in the
 * cache, and the push alias read by reflection from JPushInterface.
 */
package com.obdavia.hospital.patient.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.User;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.hospital.ChooseHospitalActivity;
import com.melvarex.base.utils.Md5Utils;
import com.melvarex.base.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: launch, login, register, reset, scan, push alias. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends LoggedInTest {
    /**
     * Login info reply, shared across tests. Its token tk2 differs from the tk1 login reply, so a
     * test can tell which reply supplied the saved token: password login keeps tk1, code login
     * keeps tk2.
     */
    private static final String USER = "{\"userId\":\"u1\",\"token\":\"tk2\",\"mobile\":\"13800000000\",\"hospitalId\":\"h1\",\"hospitalName\":\"示例医院\"}";

    /** The start path begins logged out, before any hospital is chosen. */
    @Override
    public void logIn() {
    }

    @Before
    public void allowPermissions() throws Exception {
        // Reads the requested permissions from the package info and grants them all, so no screen
        // stops at a permission request.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * The main looper is idled for 300 ms so the splash's delayed navigation runs, and the intent
     * it started is returned.
     */
    private Intent splashOpens() {
        Activity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return started(splash);
    }

    @Test
    public void launchOpensHospitalChoiceFirstThenLoginOrTheMainScreen() {
        // On a fresh install, with IS_FIRST unset, the splash goes to hospital choice with
        // isFirst=true.
        Intent first = splashOpens();
        assertEquals(ChooseHospitalActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getBooleanExtra("isFirst", false));

        // State builds up step by step: with IS_FIRST false and no hospital cached the splash
        // opens login, and once a hospital is cached it opens the main screen.
        SpUtils.set(app, SpUtils.ValueType.BOOLEAN, "IS_FIRST", false);
        assertEquals(LoginActivity.class.getName(), splashOpens().getComponent().getClassName());

        cache.putModel(new Hospital("h1", "示例医院"));
        assertEquals(MainActivity.class.getName(), splashOpens().getComponent().getClassName());
    }

    @Test
    public void passwordLoginKeepsTokenAndUserAndClearsThenSetsThePushAlias() throws Exception {
        // Replies are chained: login returns tk1, and loginInfo returns the user.
        backend.answer("/register/login", "{\"token\":\"tk1\"}").answer("/register/loginInfo", USER);
        // The saved login name must prefill the phone field.
        SpUtils.set(app, SpUtils.ValueType.STRING, "LOGIN_NAME", "13800000000");
        Activity login = start(LoginActivity.class);
        // Opening the login screen leaves the push alias empty.
        assertEquals("", pushAlias());
        assertEquals("13800000000", ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
        type(login, R.id.et_pwd, "secret");
        login.findViewById(R.id.bt_login).performClick();

        Intent main = started(login);
        // The phone, the typed password and type=1 are sent as the login form.
        assertEquals("mobile=13800000000&password=secret&type=1", form(backend.request("/register/login")));
        // The token from the first reply is sent back as userId to fetch the user info.
        assertEquals("userId=tk1", form(backend.request("/register/loginInfo")));
        assertEquals("tk1", SpUtils.getToken(app));
        assertEquals("u1", cache.getModel(User.class).userId);
        // The hospital from the user info, h1, is handed to the main screen in the intent.
        assertEquals("h1", ((Hospital) main.getSerializableExtra("hospital")).hospitalId);

        start(MainActivity.class, main);
        // The alias is set to the mobile number only once the main screen starts.
        assertEquals("13800000000", pushAlias());
    }

    private static String pushAlias() throws Exception {
        // JPushInterface's static sAlias field is read by reflection.
        Field alias = JPushInterface.class.getDeclaredField("sAlias");
        alias.setAccessible(true);
        return (String) alias.get(null);
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStays() {
        backend.fail("/register/login", "500", "密码错误");
        Activity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "13800000000");
        login.findViewById(R.id.bt_login).performClick();
        // An empty password is stopped locally with a toast before the scripted failure is
        // reached.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_pwd, "wrong");
        login.findViewById(R.id.bt_login).performClick();
        assertTrue(toasted("密码错误"));
        // After the server refuses the login, no screen opens and no user is cached.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(cache.getModel(User.class));
    }

    @Test
    public void codeLoginSendsTheCodeThenKeepsTheUsersToken() throws Exception {
        // The identifying value id1 from the key call must be sent along with the phone number
        // when the code is requested.
        backend.answer("/register/getRegisterKey/v2", "{\"identifying\":\"id1\",\"encrypted\":\"\"}")
                .answer("/register/verification/v2", "null").answer("/register/login/v3", USER);
        Activity login = start(LoginActivity.class);
        login.findViewById(R.id.ll_login_yzm).performClick();
        type(login, R.id.et_phone, "13800000000");
        login.findViewById(R.id.tv_send_yzm).performClick();
        // Checked with startsWith because more fields follow the identifying value.
        assertTrue(form(backend.request("/register/verification/v2")).startsWith("mobile=13800000000&identifying=id1"));

        type(login, R.id.et_yzm, "123456");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals("mobile=13800000000&type=1&verificationCode=123456", form(backend.request("/register/login/v3")));
        // Code login takes the token tk2 straight from the login/v3 user reply.
        assertEquals("tk2", SpUtils.getToken(app));
    }

    @Test
    public void guestEntersAtTheServersDefaultHospital() {
        backend.answer("/doctorUser/defaultHospital", "{\"hospitalId\":\"h9\",\"hospitalName\":\"默认医院\"}");
        Activity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_go).performClick();
        Intent main = started(login);
        assertEquals("h9", ((Hospital) main.getSerializableExtra("hospital")).hospitalId);
        // Guest entry also caches the default hospital, not only the one passed in the intent.
        assertEquals("默认医院", cache.getModel(Hospital.class).hospitalName);
    }

    @Test
    public void registeringWithAnInviteCodeLogsTheNewAccountIn() throws Exception {
        backend.answer("/register/getRegisterKey/v1", "{\"registerKey\":\"k1\"}").answer("/register/userRegister", "null")
                .answer("/register/login", "{\"token\":\"tk1\"}").answer("/register/loginInfo", USER);
        // Type 0 opens registration, while type 1, used further down, opens the forgotten-password
        // form.
        Activity register = start(RegisterActivity.class, new Intent().putExtra("type", 0));
        type(register, R.id.et_phone, "13800000000");
        type(register, R.id.et_yzm, "1234");
        type(register, R.id.et_new_pwd, "secret1");
        type(register, R.id.et_re_pwd, "secret2");
        register.findViewById(R.id.bt_register).performClick();
        // Mismatched passwords are stopped with a toast before any request.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_re_pwd, "secret1");
        type(register, R.id.et_yqm, "INV9");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals(MainActivity.class.getName(), started(register).getComponent().getClassName());
        // recordKey is the uppercased MD5 of mobile, password, code, invite code and registerKey,
        // followed by a fixed suffix: "13800000000" + "secret1" + "1234" + "INV9" + "k1" + suffix.
        String record = Md5Utils.getEncryption("13800000000secret11234INV9k1YOUR_SIGN_SALT").toUpperCase();
        assertEquals("mobile=13800000000&password=secret1&VerificationCode=1234&inviteCode=INV9&deviceId=&registerKey=k1&recordKey=" + record,
                form(backend.request("/register/userRegister")));
        assertEquals("u1", cache.getModel(User.class).userId);
        assertEquals("tk1", SpUtils.getToken(app));
    }

    @Test
    public void forgottenAndChangedPasswordsAreSentAndTheScreenCloses() throws Exception {
        backend.answer("/doctorUser/passwordInfo", "null");
        Activity forgot = start(RegisterActivity.class, new Intent().putExtra("type", 1));
        type(forgot, R.id.et_phone, "13800000000");
        type(forgot, R.id.et_yzm, "1234");
        type(forgot, R.id.et_new_pwd, "secret1");
        type(forgot, R.id.et_re_pwd, "secret1");
        forgot.findViewById(R.id.bt_register).performClick();
        // The request is asynchronous; the screen finishes only after it succeeds.
        waitFor(forgot::isFinishing);
        assertEquals("mobile=13800000000&password=secret1&VerificationCode=1234&type=1", form(backend.request("/doctorUser/passwordInfo")));
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        user.userId = "u1";
        cache.putModel(user);
        // An isInit value of "0" is expected to hide the old password row while keeping the
        // confirm row, and the update must carry no oldPassword.
        backend.answer("/doctorUser/isInitPassword", "{\"isInit\":\"0\"}").answer("/doctorUser/updatePassword", "null");
        Activity change = start(ResetPwdActivity.class);
        waitFor(() -> change.findViewById(R.id.rl_old_pwd).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, change.findViewById(R.id.rl_re_pwd).getVisibility());
        type(change, R.id.et_new_pwd, "secret2");
        type(change, R.id.et_re_pwd, "secret2");
        change.findViewById(R.id.bt_sure).performClick();
        waitFor(change::isFinishing);
        String sent = form(backend.request("/doctorUser/updatePassword"));
        assertTrue(sent, sent.contains("password=secret2") && sent.contains("userId=u1") && !sent.contains("oldPassword"));
    }

    @Test
    public void aPasswordChangesWhenTheServerSaysNothingOfAnOldOne() {
        user.userId = "u1";
        cache.putModel(user);
        // A null isInitPassword reply must still let the password change go through.
        backend.answer("/doctorUser/isInitPassword", "null").answer("/doctorUser/updatePassword", "null");
        Activity change = start(ResetPwdActivity.class);
        // The isInitPassword request is taken before the form is filled, so the change is made
        // after that check was sent.
        backend.request("/doctorUser/isInitPassword");
        type(change, R.id.et_new_pwd, "secret2");
        type(change, R.id.et_re_pwd, "secret2");
        change.findViewById(R.id.bt_sure).performClick();
        waitFor(change::isFinishing);
        assertTrue(form(backend.request("/doctorUser/updatePassword")).contains("password=secret2"));
    }

    @Test
    public void scannedCodesGiveTheInviteCodeSwitchTheHospitalOrOpenThePage() throws Exception {
        QrScanActivity forRegister = start(QrScanActivity.class, new Intent().putExtra("isRegister", true));
        // In register mode, the "invitecode-" prefix is stripped and the rest is returned as the
        // "code" result.
        forRegister.onScanQRCodeSuccess("invitecode-INV9");
        assertEquals("INV9", shadowOf(forRegister).getResultIntent().getStringExtra("code"));

        // A hospital is cached and the main screen started first. A comma-separated "YYGL,h2,name"
        // code, once confirmed, switches the cached hospital to h2, and the tab list is then
        // fetched for h2.
        cache.putModel(new Hospital("h1", "示例医院"));
        start(MainActivity.class);
        QrScanActivity scan = start(QrScanActivity.class);
        scan.onScanQRCodeSuccess("YYGL,h2,第二医院");
        confirm();
        assertEquals("h2", cache.getModel(Hospital.class).hospitalId);
        waitFor(() -> form(backend.request("/dynamicForm/listAppTab/v2")).startsWith("hospitalId=h2"));

        QrScanActivity page = start(QrScanActivity.class);
        // A plain URL opens the web screen with that URL in its bean.
        page.onScanQRCodeSuccess("http://h.example/p");
        Intent web = started(page);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h.example/p", ((WebParamBean) web.getSerializableExtra("bean")).url);

        // With a user cached, the same invite code goes to resetInviteCode. Its recordKey is the
        // uppercased MD5 of the userId, the code and a fixed suffix.
        user.userId = "u1";
        cache.putModel(user);
        backend.answer("/register/resetInviteCode/v1", "null");
        start(QrScanActivity.class).onScanQRCodeSuccess("invitecode-INV9");
        RecordedRequest join = backend.request("/register/resetInviteCode/v1");
        assertEquals("INV9", join.getRequestUrl().queryParameter("inviteCode"));
        assertEquals(Md5Utils.getEncryption("u1INV9RECORD_KEY_PLACEHOLDER").toUpperCase(), join.getRequestUrl().queryParameter("recordKey"));
    }
}
