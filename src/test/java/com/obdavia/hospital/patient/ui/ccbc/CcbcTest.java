/*
 * Tests the finance centre and the bank's card application web page. A MockWebServer plays the
 * bank's e-safe service; its URL is published through the "ccb.host" system property before any
 * test runs, and the server is shut down after all of them. openBankPage drives the centre to the
 * web page and returns the JavaScript bridge registered as "ccb_android_js_object". It also keeps
 * the WebView in a field, so tests can watch the javascript: URLs the bridge loads back into the
 * page. Bridge replies are asynchronous, so tests wait on the last loaded URL rather than
 * asserting at once.
 */
package com.obdavia.hospital.patient.ui.ccbc;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.WebParamBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The finance centre, and the bank's card application page with face and card scanning through its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class CcbcTest extends LoggedInTest {
    /**
     * Static because it is started and stopped by the class-level hooks, once for all tests.
     */
    private static final MockWebServer bank = new MockWebServer();

    @BeforeClass
    public static void bankServer() throws IOException {
        bank.start();
        // Set before any activity starts; requests to the bank are expected at the /esafe path.
        System.setProperty("ccb.host", bank.url("/esafe").toString());
    }

    @AfterClass
    public static void closeBank() throws IOException {
        bank.shutdown();
    }

    private WebView web;

    private CCBCMainActivity.WebAppInterface openBankPage() {
        // The centre asks the backend to turn the user id into the bank page URL, so the reply
        // must be scripted before the click.
        backend.answer("/pay/transformCCBUrl/v1", "{\"ccbUrl\":\"http://ccb.example/apply\"}");
        JRActivity centre = start(JRActivity.class);
        centre.findViewById(R.id.ll_bank).performClick();
        assertEquals("userOrDoctorId=u1", form(backend.request("/pay/transformCCBUrl/v1")));
        CCBCMainActivity page = follow(centre, CCBCMainActivity.class);
        web = page.findViewById(R.id.webView);
        assertEquals("http://ccb.example/apply", shadowOf(web).getLastLoadedUrl());
        // Cast to the page's own bridge type, so tests call its methods the way the page's
        // JavaScript would.
        return (CCBCMainActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("ccb_android_js_object");
    }

    @Test
    public void creditCardApplicationOpensTheHospitalsBankPage() {
        backend.answer("/doctorUser/getCreditcardApplyInfo/v1", "{\"linkUrl\":\"http://ccb.example/card\",\"merchantName\":\"建行信用卡\"}");
        JRActivity centre = start(JRActivity.class);
        centre.findViewById(R.id.ll_xyk).performClick();
        // The hospital id travels as a URL query parameter on this call, not in a form body.
        assertEquals("h1", backend.request("/doctorUser/getCreditcardApplyInfo/v1").getRequestUrl().queryParameter("hospitalId"));
        Intent web = started(centre);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        WebParamBean bean = (WebParamBean) web.getSerializableExtra("bean");
        assertEquals("http://ccb.example/card", bean.url);
        assertEquals("建行信用卡", bean.title);
    }

    @Test
    public void faceCheckGoesToTheBanksESafe() throws Exception {
        CCBCMainActivity.WebAppInterface bridge = openBankPage();
        // Even with the camera granted, the face scan is expected to report error code 3 back to
        // the page through errorHandle.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        bridge.scanFace();
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:errorHandle(3,"));

        // The code 000000 counts as success: Ret_Enc_Inf, "face ok", is handed to
        // requestFaceInfoResult as a quoted string.
        bank.enqueue(new MockResponse().setBody("{\"Res_Rtn_Code\":\"000000\",\"Ret_Enc_Inf\":\"face ok\"}"));
        bridge.requestFaceInfo("{\"BRANCHID\":\"b7\",\"base64_Ecrp_Txn_Inf\":\"\"}");
        // takeRequest blocks until the bridge posts. The form body must carry the BRANCHID copied
        // from the JSON argument, TXCODE=ZX01 and a SYSTEM_TIME field.
        RecordedRequest sent = bank.takeRequest();
        assertEquals("/esafe", sent.getPath());
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("BRANCHID=b7") && body.contains("TXCODE=ZX01") && body.contains("SYSTEM_TIME="));
        waitFor(() -> shadowOf(web).getLastLoadedUrl().equals("javascript:requestFaceInfoResult(\"face ok\")"));

        // Any other code goes to errorHandle with the code and Res_Rtn_Msg as two quoted strings;
        // the ZX02 variant sends TXCODE=ZX02.
        bank.enqueue(new MockResponse().setBody("{\"Res_Rtn_Code\":\"E1\",\"Res_Rtn_Msg\":\"no face\"}"));
        bridge.requestFaceInfoZX02("{\"BRANCHID\":\"b7\"}");
        assertTrue(bank.takeRequest().getBody().readUtf8().contains("TXCODE=ZX02"));
        waitFor(() -> shadowOf(web).getLastLoadedUrl().equals("javascript:errorHandle(\"E1\",\"no face\")"));
    }

    @Test
    public void cardScannersAnswerThatTheyCannotStart() {
        CCBCMainActivity.WebAppInterface bridge = openBankPage();
        CCBCMainActivity page = (CCBCMainActivity) web.getContext();
        // The front ID scan starts the scanner for a result, with tips that mention the front
        // side. Result code 3 is expected to toast that the recognizer could not start.
        bridge.scanIdCardFront();
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(com.intsig.idcardscan.sdk.ISCardScanActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getStringExtra("com.sensetime.card.scanTips").contains("正面"));
        shadowOf(page).receiveResult(scan, 3, null);
        assertEquals("Recognizer无法初始化", ShadowToast.getTextOfLatestToast());

        // The bank card scan uses a different scanner activity, and a result code of 0 is reported
        // as a cancelled scan.
        bridge.scanBankCard();
        scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(com.intsig.ccrengine.ISCardScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(page).receiveResult(scan, 0, null);
        assertEquals("扫描被取消", ShadowToast.getTextOfLatestToast());
    }
}
