/*
 * Drives the circle screen under Robolectric against canned backend answers. The app-config reply
 * decides which address the WebView loads, and the page's callbacks are then called by hand to
 * exercise the title, the share option and the picture-upload answer. Each test stubs the config
 * path before starting the screen with isClickTab false, because the screen fetches the config as
 * it opens.
 */
package com.obdavia.hospital.patient.ui.consult;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.H5UrlBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The cloud medical circle page, its share bridge and the WeChat share. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest extends LoggedInTest {

    @Test
    public void communityPageWithItsShareBridge() throws Exception {
        backend.answer("/doctorUser/getAppConfigUrl/v1", "{\"communityUrl\":{\"service_url\":\"http://circle.example/home\"}}");
        CircleActivity circle = start(CircleActivity.class, new Intent().putExtra("isClickTab", false));
        WebView page = circle.findViewById(R.id.wv);
        // Loading is asynchronous, so the test polls until the WebView's last loaded URL equals
        // the service_url nested under communityUrl in the stubbed config.
        waitFor(() -> "http://circle.example/home".equals(shadowOf(page).getLastLoadedUrl()));
        assertTrue(sent("/doctorUser/getAppConfigUrl/v1", "doctorOrUserId=u1", "user_type=2"));
        assertNotNull(cache.<H5UrlBean>getModel(H5UrlBean.class));

        // The page-finished callback is fired by hand through the registered WebViewClient, and
        // the share option is only expected after that call.
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://circle.example/home");
        assertTrue(shows(circle, "分享"));
        circle.findViewById(R.id.tv_option).performClick();
        // Tapping share here ends in the toast about an unsupported client version rather than in
        // a share sheet.
        assertTrue(toasted("您的微信版本不支持分享，请下载最新的微信客户端"));

        // the WebView calls the bridge on a thread of its own
        Object bridge = shadowOf(page).getJavascriptInterface("shareable");
        // getTitle replaces the screen title. getShareableMeta with "false" hides the share option
        // as INVISIBLE, so the option keeps its layout space.
        callFromPageScript(bridge, "getTitle", "义诊活动");
        callFromPageScript(bridge, "getShareableMeta", "false");
        assertTrue(shows(circle, "义诊活动"));
        assertEquals(View.INVISIBLE, circle.findViewById(R.id.tv_option).getVisibility());
    }

    @Test
    public void aConfigWithoutTheCommunityPageLeavesThePageBlank() {
        // An empty object carries no communityUrl, so nothing is loaded: the progress bar still
        // goes GONE and the last loaded URL stays null.
        backend.answer("/doctorUser/getAppConfigUrl/v1", "{}");
        CircleActivity circle = start(CircleActivity.class, new Intent().putExtra("isClickTab", false));
        waitFor(() -> circle.findViewById(R.id.pb).getVisibility() == View.GONE);
        assertNull(shadowOf((WebView) circle.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void aPictureThatIsNotThereAnswersThePagesUploadEmptySoItCanAskAgain() {
        backend.answer("/doctorUser/getAppConfigUrl/v1", "{\"communityUrl\":{\"service_url\":\"http://circle.example/home\"}}");
        CircleActivity circle = start(CircleActivity.class, new Intent().putExtra("isClickTab", false));
        WebView page = circle.findViewById(R.id.wv);
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        // the gallery says OK but hands back no picture
        circle.onActivityResult(0, Activity.RESULT_OK, new Intent());
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
