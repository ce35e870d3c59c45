/*
 * Robolectric tests drive MainActivity and the screens around it against canned backend answers:
 * the server's tab list and its defaults, module pages built from templateClass codes, the update
 * offer and its download, web pages with their script bridge, links and file chooser, and the
 * login report. Module views are looked up by class under R.id.fl, and most checks wait on what a
 * view shows or on the request the backend recorded. Tests that need control of time or threads
 * replace RxJava's io or computation scheduler through RxJavaPlugins and reset the plugins before
 * they end, so the replacement does not carry into later tests.
 */
package com.obdavia.hospital.patient.ui.module;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseWebActivity;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.IndexNavsWappter;
import com.obdavia.hospital.patient.bean.IndexNoticeBean;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.common.MongoWebActivity;
import com.obdavia.hospital.patient.ui.common.OrderWebActivity;
import com.obdavia.hospital.patient.ui.index.ModuleIndexFragment;
import com.obdavia.hospital.patient.ui.index.TipsActivity;
import com.obdavia.hospital.patient.ui.me.SettingActivity;
import com.melvarex.base.upgrade.ApkUpdateUtils;
import com.melvarex.base.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: self-update, server tabs, module pages, web pages, mini-program card, login report. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends LoggedInTest {

    /**
     * Builds a JSON array of tab objects from alternating tab names and templateGroup values:
     * tabs("发现", "2", "直播", "6") gives two objects, while an odd count of arguments throws
     * ArrayIndexOutOfBoundsException on the missing group.
     */
    private static String tabs(String... nameAndGroup) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < nameAndGroup.length; i += 2) {
            // No comma goes before the first object, which keeps the array valid.
            json.append(i == 0 ? "" : ",").append("{\"tabName\":\"").append(nameAndGroup[i]).append("\",\"templateGroup\":\"").append(nameAndGroup[i + 1]).append("\"}");
        }
        return json.append("]").toString();
    }

    /**
     * Returns the label inside the nav row at a laid-out child position, which counts views on
     * screen, not adapter items.
     */
    private static TextView tab(MainActivity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.rv_nav)).getChildAt(position).findViewById(R.id.tv);
    }

    @Test
    public void theServersTabsLeadToModulePagesWhoseFunctionsOpenTheirScreens() {
        // Of the three served tabs, only groups 2 and 9 are expected on screen and in the cached
        // IndexNavsWappter; the group 6 tab is left out.
        backend.answer("/dynamicForm/listAppTab/v2", tabs("发现", "2", "直播", "6", "便民", "9"))
                .answer("/dynamicForm/listModuleDetail/v1", "[{\"template_key\":\"k1\",\"template_name\":\"常用功能\",\"templateClass\":\"500\",\"auto_height\":\"1\",\"dataUrl\":\"doctor/getListMenu/v1\"}]")
                .answer("/doctor/getListMenu/v1", "[{\"menu_sequence\":\"2101120\",\"menu_name\":\"设置\",\"is_show\":1}]");
        MainActivity main = start(MainActivity.class);
        RecyclerView nav = main.findViewById(R.id.rv_nav);
        waitFor(() -> nav.getChildCount() == 2);
        assertEquals("发现", tab(main, 0).getText().toString());
        assertEquals("便民", tab(main, 1).getText().toString());
        assertEquals(2, cache.getModel(IndexNavsWappter.class).list.size());

        // the home page (group 1) leaves the function grid out, the find page (group 2) shows it
        waitFor(() -> find(main.findViewById(R.id.fl), Module500.class) != null);
        RecyclerView functions = find(main.findViewById(R.id.fl), Module500.class).findViewById(R.id.rv);
        waitFor(() -> functions.getChildCount() == 2);
        // Cell 0 holds the served menu with sequence 2101120, and tapping it must start
        // SettingActivity.
        tapRow(functions, 0);
        assertEquals(SettingActivity.class.getName(), started(main).getComponent().getClassName());

        ((ViewGroup) tab(main, 1).getParent().getParent()).performClick();
        waitFor(() -> "9".equals(backend.request("/dynamicForm/listModuleDetail/v1").getRequestUrl().queryParameter("templateGroup")));
    }

    @Test
    public void twoHomePageLoadsAtOnceShowEachModuleOnceInTheServersOrder() {
        // Both modules share templateClass 200 and the same data url, so only their keys tell them
        // apart.
        backend.answer("/dynamicForm/listModuleDetail/v1", "[{\"template_key\":\"k1\",\"templateClass\":\"200\",\"auto_height\":\"1\",\"dataUrl\":\"doctorUser/notice\"},"
                + "{\"template_key\":\"k2\",\"templateClass\":\"200\",\"auto_height\":\"1\",\"dataUrl\":\"doctorUser/notice\"}]");
        MainActivity main = start(MainActivity.class);
        ViewGroup modules = main.findViewById(R.id.ll_wrapper);
        // Three views: the two served modules plus one more that the page keys as -100.
        waitFor(() -> modules.getChildCount() == 3);
        // after a login both hospital switches reload the home page: both answers are in before either is shown
        ModuleIndexFragment home = (ModuleIndexFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl);
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        RxJavaPlugins.setErrorHandler(crash -> { }); // a render's exception would end the app: the page it leaves is checked
        // Two reloads in a row, with their io work run in place during each call.
        home.syncWrapper(true);
        home.syncWrapper(true);
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        // Each view held in the page's moduleViews map must be the very view in the wrapper, in
        // server order k1, k2, then -100, with nothing left over from the first of the two
        // renders.
        ModuleWrapperFragment page = (ModuleWrapperFragment) home.getChildFragmentManager().getFragments().get(0);
        assertEquals(3, modules.getChildCount());
        assertSame(page.moduleViews.get("k1"), modules.getChildAt(0));
        assertSame(page.moduleViews.get("k2"), modules.getChildAt(1));
        assertSame(page.moduleViews.get("-100"), modules.getChildAt(2));
    }

    @Test
    public void remindersThatAnswerAfterTheMainScreenClosedAreLeftUnread() {
        backend.answer("/user/getMyRemind/v1", "[{\"id\":\"r1\",\"remindType\":\"1\"}]");
        // The TestScheduler holds the reminder request's io work until triggerActions, so its
        // answer arrives only after close(main) has ended the screen.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        MainActivity main = start(MainActivity.class);
        close(main);
        io.triggerActions();
        RxJavaPlugins.reset();
        shadowOf(Looper.getMainLooper()).idle(); // a reminder list delivered to the closed home page would crash here
    }

    @Test
    public void withNoValidTabFromTheServerTheScreenStaysOpen() {
        // The only tab served has group 6, which is dropped, so the nav ends up with no items.
        backend.answer("/dynamicForm/listAppTab/v2", tabs("直播", "6"));
        MainActivity main = start(MainActivity.class);
        // Waits for the cached tab wrapper to be written, a sign the answer was handled, then
        // idles so anything the screen posted has run.
        waitFor(() -> cache.getModel(IndexNavsWappter.class) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_nav)).getAdapter().getItemCount());
        assertFalse(main.isFinishing());
    }

    @Test
    public void withoutTheServersTabsTheDefaultOnesAreShownAndKept() {
        // With the tab request failing, six default tabs are shown and cached, starting with 首页
        // and ending with 我的.
        backend.fail("/dynamicForm/listAppTab/v2", "500", "服务异常");
        MainActivity main = start(MainActivity.class);
        RecyclerView nav = main.findViewById(R.id.rv_nav);
        waitFor(() -> nav.getAdapter().getItemCount() == 6);
        assertEquals("首页", tab(main, 0).getText().toString());
        IndexNavsWappter kept = cache.getModel(IndexNavsWappter.class);
        assertEquals(6, kept.list.size());
        assertEquals("我的", kept.list.get(5).tabName);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        // Offers version 2.0; the content's | separators become line breaks in the dialog text.
        backend.answer("/doctorUser/versionControl", "{\"hint\":\"1\",\"code\":\"2.0\",\"url\":\"http://download.example/app.apk\",\"appName\":\"示例健康\",\"content\":\"修复问题|提升速度\",\"mandatory\":\"1.0\"}");
        // Grants storage read permission and installs a package named as the downloads provider
        // before the screen starts, so the update can be handed to DownloadManager.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.content.pm.PackageInfo downloads = new android.content.pm.PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);
        MainActivity main = start(MainActivity.class);
        // The update check's query must start with name=appUpdate.
        assertEquals("name=appUpdate", backend.request("/doctorUser/versionControl").getRequestUrl().query().split("&")[0]);
        Dialog update = dialog();
        assertEquals("示例健康 v2.0", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复问题\n提升速度", ((TextView) update.findViewById(R.id.tv_info)).getText().toString());

        update.findViewById(R.id.bt_sure).performClick();
        assertEquals("正在下载，请稍后..", ShadowToast.getTextOfLatestToast());
        // The download id is stored under APK_DOWNLOAD_ID, and the DownloadManager request with
        // that id must carry the served url.
        long id = (Long) SpUtils.get(app, "APK_DOWNLOAD_ID");
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        assertEquals("http://download.example/app.apk", request.getUri().toString());

        // once finished, the download is no longer watched
        Uri myDownloads = Uri.parse("content://downloads/my_downloads");
        // While the download runs, exactly one observer watches the downloads URI.
        assertEquals(1, shadowOf(main.getContentResolver()).getContentObservers(myDownloads).size());
        // Marks 100 of 100 bytes done and successful, then notifies the URI of this download's id
        // so the observer reads the finished state.
        request.setTotalSize(100);
        request.setBytesSoFar(100);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        main.getContentResolver().notifyChange(Uri.withAppendedPath(myDownloads, String.valueOf(id)), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(main.getContentResolver()).getContentObservers(myDownloads).isEmpty());
    }

    @Test
    public void anUpdateDownloadedByTheHttpClientIsFoundForInstalling() {
        MainActivity main = start(MainActivity.class);
        // Downloads version 2.0 from the test server's base url through the HTTP client, then
        // waits until the file for 2.0 can be found.
        ApkUpdateUtils.downloadByOkHttp(main, System.getProperty("app.base.url") + "app.apk", "2.0", new Handler(Looper.getMainLooper()), 1);
        waitFor(() -> ApkUpdateUtils.dwonladFileExists(main, "2.0") != null);
    }

    @Test
    public void anUpdateDownloadThatFailsOpensTheDownloadPage() {
        MainActivity main = start(MainActivity.class);
        // Nothing listens on port 1 of the loopback, so the connection fails and a page opening
        // APK_URL is expected to be started.
        ApkUpdateUtils.downloadByOkHttp(main, "http://127.0.0.1:1/app.apk", "2.0", new Handler(Looper.getMainLooper()), 1);
        waitFor(() -> {
            Intent page = shadowOf(main).peekNextStartedActivity();
            return page != null && ApkUpdateUtils.APK_URL.equals(String.valueOf(page.getData()));
        });
    }

    @Test
    public void theTipsScreenOffersATenthMinorReleaseOverTheNinth() {
        // Installed 1.9 against served 1.10: as plain text "1.10" sorts before "1.9", yet the
        // update must be offered, so the minor parts are expected to compare as numbers, 10 after
        // 9.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        backend.answer("/doctorUser/versionControl", "{\"hint\":\"1\",\"code\":\"1.10\",\"url\":\"http://download.example/app.apk\",\"appName\":\"示例健康\",\"content\":\"修复问题\"}");
        TipsActivity tips = start(TipsActivity.class, new Intent().putExtra("BUNDLE_FUNCTIONS", "视频问诊"));
        tips.findViewById(R.id.tv_update).performClick();
        assertEquals("示例健康 v1.10", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theMainScreenReportsTheLoginWithDeviceAndLocation() throws Exception {
        locate();
        start(MainActivity.class);
        String sent = form(backend.request("/register/loginTime/v1"));
        // The login report must carry the user, type 2, longitude 116.4 and latitude 39.9; the
        // whole body is printed if it fails.
        assertTrue(sent, sent.contains("userId=u1") && sent.contains("type=2") && sent.contains("longitude=116.4") && sent.contains("latitude=39.9"));
    }

    @Test
    public void theMallTabAndMenuOpenTheConfiguredWebPage() {
        backend.answer("/dynamicForm/listAppTab/v2", tabs("发现", "2", "商城", "8"))
                .answer("/doctorUser/getAppConfigUrl/v1", "{\"mallUrl\":{\"service_url\":\"http://mall.example/\"}}");
        MainActivity main = start(MainActivity.class);
        RecyclerView nav = main.findViewById(R.id.rv_nav);
        waitFor(() -> nav.getChildCount() == 2);
        ((ViewGroup) tab(main, 1).getParent().getParent()).performClick();
        Intent mall = started(main);
        assertEquals(BaseWebActivity.class.getName(), mall.getComponent().getClassName());
        WebParamBean page = (WebParamBean) mall.getSerializableExtra("bean");
        assertEquals("http://mall.example/", page.url);
        assertTrue(page.isMall && page.isIndexTabTo);

        // The menu code 3102140 opens the same web screen, titled with the given menu name.
        new MenuNavigator(main, cache, null, null, null).navigateMenu(3102140, "积分商城");
        assertEquals("积分商城", ((WebParamBean) started(main).getSerializableExtra("bean")).title);
    }

    @Test
    public void theReferralPageBlocksPlainContentAndTakesItsTitleFromThePageScript() throws Exception {
        backend.answer("/doctorUser/getAppConfigUrl/v1", "{\"referralUrl\":{\"service_url\":\"https://referral.example/\"}}");
        OrderWebActivity referral = start(OrderWebActivity.class);
        WebView page = referral.findViewById(R.id.wv);
        waitFor(() -> "https://referral.example/".equals(shadowOf(page).getLastLoadedUrl()));
        // The referral page must never allow mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        // Once the page finishes loading, the 分享 option shows before the script has said anything.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://referral.example/");
        assertTrue(shows(referral, "分享"));

        // the WebView calls the bridge on a thread of its own
        Object bridge = shadowOf(page).getJavascriptInterface("shareable");
        // The script's title replaces the bar title, and a shareable meta of false hides the
        // option as INVISIBLE rather than GONE.
        callFromPageScript(bridge, "getTitle", "转诊申请");
        callFromPageScript(bridge, "getShareableMeta", "false");
        assertTrue(shows(referral, "转诊申请"));
        assertEquals(View.INVISIBLE, referral.findViewById(R.id.tv_option).getVisibility());
    }

    @Test
    public void aPhoneOrMailLinkInTheReferralPageOpensTheDialerOrMailApp() {
        backend.answer("/doctorUser/getAppConfigUrl/v1", "{\"referralUrl\":{\"service_url\":\"https://referral.example/\"}}");
        OrderWebActivity referral = start(OrderWebActivity.class);
        WebView page = referral.findViewById(R.id.wv);
        waitFor(() -> "https://referral.example/".equals(shadowOf(page).getLastLoadedUrl()));
        // tel: and mailto: links return true, which keeps them out of the WebView, and each starts
        // an activity carrying the same Uri.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link("tel:10086")));
        Intent dialer = started(referral);
        assertNotNull(dialer);
        assertEquals(Uri.parse("tel:10086"), dialer.getData());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link("mailto:help@hospital.example")));
        assertEquals(Uri.parse("mailto:help@hospital.example"), started(referral).getData());
    }

    /**
     * A main-frame GET with a user gesture and no headers; only the url differs between calls.
     */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void aPictureThatIsNotThereAnswersThePagesUploadEmptySoItCanAskAgain() {
        backend.answer("/doctorUser/getAppConfigUrl/v1", "{\"referralUrl\":{\"service_url\":\"https://referral.example/\"}}");
        OrderWebActivity referral = start(OrderWebActivity.class);
        WebView page = referral.findViewById(R.id.wv);
        List<Uri[]> answers = new ArrayList<>();
        // The chooser's callback adds to answers, which both pages share, so the fund page's
        // answer lands at index 1.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        // the gallery says OK but hands back no picture
        referral.onActivityResult(0, Activity.RESULT_OK, new Intent());
        assertEquals(1, answers.size());
        // The page's upload is answered with null, not an empty array.
        assertNull(answers.get(0));

        WebParamBean fundLink = new WebParamBean();
        fundLink.url = "http://fund.example/";
        MongoWebActivity fund = start(MongoWebActivity.class, new Intent().putExtra("bean", fundLink));
        WebView fundPage = fund.findViewById(R.id.webview);
        shadowOf(fundPage).getWebChromeClient().onShowFileChooser(fundPage, answers::add, null);
        fund.onActivityResult(0, Activity.RESULT_OK, new Intent());
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
    }

    @Test
    public void aPictureTheAppMayNotReadAnswersThePagesUploadEmpty() {
        // Registers RefusingGallery under gallery.example, so the picked Uri resolves to a
        // provider whose every query throws.
        Robolectric.setupContentProvider(RefusingGallery.class, "gallery.example");
        backend.answer("/doctorUser/getAppConfigUrl/v1", "{\"referralUrl\":{\"service_url\":\"https://referral.example/\"}}");
        OrderWebActivity referral = start(OrderWebActivity.class);
        WebView page = referral.findViewById(R.id.wv);
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        referral.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.example/images/1")));
        assertEquals(1, answers.size());
        // A picture the app may not read still gets exactly one answer, and that answer is null.
        assertNull(answers.get(0));
    }

    /** A gallery app whose pictures this app has no grant to read. */
    public static class RefusingGallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Throws on every query, as a provider does when the caller holds no read grant; the other
         * methods only return empty values.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            throw new SecurityException("Permission Denial: reading " + uri);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theMiniProgramCardAsksTheApiServerForItsCard() {
        // a tap goes to the WeChat SDK, whose classes the JVM's verifier refuses: the card is checked up to there
        backend.answer("/dynamicForm/listAppTab/v2", tabs("发现", "2"))
                .answer("/dynamicForm/listModuleDetail/v1", "[{\"template_key\":\"k1\",\"templateClass\":\"4000040\",\"auto_height\":\"1\",\"dataUrl\":\"x\"}]")
                .answer("/doctor/chinaMobileBusiness/v1", "{\"redirectUrl\":\"pages/index\"}");
        MainActivity main = start(MainActivity.class);
        // The card's request to the server must already be recorded before the Module4000040 view
        // is awaited.
        assertNotNull(backend.request("/doctor/chinaMobileBusiness/v1"));
        waitFor(() -> find(main.findViewById(R.id.fl), Module4000040.class) != null);
    }

    @Test
    public void aFunctionWhosePageTheServerLacksSaysSo() {
        // The config answer is an empty object, so the 1104010 function has no page, and its tap
        // is expected to toast 暂无内容.
        backend.answer("/dynamicForm/listAppTab/v2", tabs("发现", "2"))
                .answer("/dynamicForm/listModuleDetail/v1", "[{\"template_key\":\"k1\",\"templateClass\":\"500\",\"auto_height\":\"1\",\"dataUrl\":\"doctor/getListMenu/v1\"}]")
                .answer("/doctor/getListMenu/v1", "[{\"menu_sequence\":\"1104010\",\"menu_name\":\"远程教育\",\"is_show\":1}]")
                .answer("/doctorUser/getAppConfigUrl/v1", "{}");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> find(main.findViewById(R.id.fl), Module500.class) != null);
        tapRow(find(main.findViewById(R.id.fl), Module500.class).findViewById(R.id.rv), 0);
        assertTrue(toasted("暂无内容"));
    }

    @Test
    public void theBulletsStopTurningWhenTheServerSendsNoneAnyMore() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(computation -> clock);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // an error that reaches RxJavaPlugins would end the app
        backend.answer("/dynamicForm/listModuleDetail/v1", "[{\"template_key\":\"k1\",\"templateClass\":\"1103040\",\"auto_height\":\"1\",\"dataUrl\":\"doctor/bullets\"}]")
                .answer("/doctor/bullets", "[{\"name\":\"甲\"},{\"name\":\"乙\"},{\"name\":\"丙\"}]");
        MainActivity main = start(MainActivity.class);
        waitFor(() -> find(main.findViewById(R.id.fl), Module1103040.class) != null);
        RecyclerView bullets = find(main.findViewById(R.id.fl), Module1103040.class).findViewById(R.id.rv);
        // Waits until all three bullets are in the list before the data is emptied.
        waitFor(() -> bullets.getAdapter().getItemCount() == 3);
        // the server's next answer, once its 6 s in the cache are over, holds no bullet
        find(main.findViewById(R.id.fl), Module1103040.class).setDatas(new ArrayList<>());
        // Two seconds on the replaced computation clock lets the next turn run over an empty list;
        // any error it raises goes to crashes, which must stay empty.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aPullToRefreshShowsTheServersNewLinksAndCards() {
        backend.answer("/dynamicForm/listAppTab/v2", tabs("发现", "2"))
                .answer("/dynamicForm/listModuleDetail/v1", "[{\"template_key\":\"k1\",\"templateClass\":\"1301070\",\"auto_height\":\"1\",\"dataUrl\":\"doctor/links\"},"
                        + "{\"template_key\":\"k2\",\"templateClass\":\"1301080\",\"auto_height\":\"1\",\"dataUrl\":\"doctor/cards\"}]")
                .answer("/doctor/links", "[{\"link_name\":\"旧链接\",\"link_url\":\"2101120\"}]")
                .answer("/doctor/cards", "[{\"link_name\":\"旧卡片\",\"link_url\":\"2101120\"}]");
        MainActivity main = start(MainActivity.class);
        assertTrue(shows(main, "旧链接") && shows(main, "旧卡片"));
        // New link and card names are queued, and they are only shown if the pull really reloads.
        backend.answer("/doctor/links", "[{\"link_name\":\"新链接\",\"link_url\":\"2101020\"}]")
                .answer("/doctor/cards", "[{\"link_name\":\"新卡片\",\"link_url\":\"2101020\"}]");
        View page = find(main.findViewById(R.id.fl), SmartRefreshLayout.class);
        long t = SystemClock.uptimeMillis();
        // DOWN at y 10, then MOVE and UP at y 700, all at the same time, drag the page 690 pixels
        // down to trigger a refresh.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, action == MotionEvent.ACTION_DOWN ? 10 : 700, 0));
        }
        assertTrue(shows(main, "新链接") && shows(main, "新卡片"));
    }

    @Test
    public void aTapOnTheNoticeAfterTheServerSentFewerOpensTheOneShown() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(computation -> clock);
        backend.answer("/dynamicForm/listModuleDetail/v1", "[{\"template_key\":\"k1\",\"templateClass\":\"200\",\"auto_height\":\"1\",\"dataUrl\":\"doctorUser/notice\"}]")
                .answer("/doctorUser/notice", "[{\"title\":\"停诊通知\"},{\"title\":\"义诊活动\"}]");
        MainActivity main = start(MainActivity.class);
        // Each round moves the clock 5 s and idles the main looper, until the switcher's current
        // view is tagged with the second notice.
        waitFor(() -> {
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            Module200 shown = find(main.findViewById(R.id.fl), Module200.class);
            Object notice = shown == null ? null : shown.findViewById(R.id.ts_a).getTag();
            return notice != null && "义诊活动".equals(((IndexNoticeBean) notice).title);
        });
        Module200 notices = find(main.findViewById(R.id.fl), Module200.class);
        // the server's next answer, once its 30 s in the cache are over, holds one notice
        IndexNoticeBean left = new IndexNoticeBean();
        left.title = "停诊通知";
        notices.setDatas(Collections.singletonList(left));
        // Taps while the second notice is still tagged, lets the switcher turn once, and taps
        // again.
        notices.findViewById(R.id.ts_a).performClick();
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        notices.findViewById(R.id.ts_a).performClick();
        RxJavaPlugins.reset();
        // The last page started must be titled 停诊通知, the one notice left.
        assertEquals("停诊通知", ((WebParamBean) started(main).getSerializableExtra("bean")).title);
    }
}
