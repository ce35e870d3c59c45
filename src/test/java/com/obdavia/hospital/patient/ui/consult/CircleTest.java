package com.obdavia.hospital.patient.ui.consult;

import android.content.Intent;
import android.webkit.WebView;

import com.melvarex.base.utils.CacheUtils;
import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.H5UrlBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.obdavia.hospital.patient.ui.doctor.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J16: the cloud medical circle page, its share bridge and the WeChat share. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    @Rule public Backend backend = new Backend();

    @Test
    public void communityPageWithItsShareBridge() throws Exception {
        login();
        backend.answer("/doctorUser/getAppConfigUrl/v1", "{\"communityUrl\":{\"service_url\":\"http://circle.example/home\"}}");
        CircleActivity circle = Robolectric.buildActivity(CircleActivity.class, new Intent().putExtra("isClickTab", false)).setup().get();
        WebView page = circle.findViewById(R.id.wv);
        assertTrue(Backend.await(() -> "http://circle.example/home".equals(shadowOf(page).getLastLoadedUrl())));
        assertTrue(sent(backend, "/doctorUser/getAppConfigUrl/v1", "doctorOrUserId=u1", "user_type=2"));
        assertNotNull(new CacheUtils(RuntimeEnvironment.getApplication()).<H5UrlBean>getModel(H5UrlBean.class));

        shadowOf(page).getWebViewClient().onPageFinished(page, "http://circle.example/home");
        assertTrue(shows(circle, "分享"));
        Object bridge = shadowOf(page).getJavascriptInterface("shareable");
        bridge.getClass().getMethod("getTitle", String.class).invoke(bridge, "义诊活动");
        assertTrue(shows(circle, "义诊活动"));

        circle.findViewById(R.id.tv_option).performClick();
        assertTrue(toasted("您的微信版本不支持分享，请下载最新的微信客户端"));
    }
}
