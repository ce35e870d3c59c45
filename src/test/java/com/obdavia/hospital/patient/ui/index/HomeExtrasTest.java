/*
 * Robolectric tests for screens reached from the home page: the custom menu desk, nearby
 * hospitals, articles by category, outside links, sharing, and a one-off package purchase. Each
 * test answers the endpoints with canned JSON, drives the screen and asserts on the request sent,
 * the started intent or the toast shown. Web pages are opened through intents whose "bean" extra
 * is a WebParamBean, which page() reads back out.
 */
package com.obdavia.hospital.patient.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.WebParamBean;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.common.WebActivity;
import com.obdavia.hospital.patient.ui.info.InfoActivity;
import com.ccb.ccbnetpay.CcbMorePay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home extras. */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest extends LoggedInTest {

    /**
     * The cast fails if the intent's "bean" extra is not a WebParamBean, so only web-page intents
     * should be passed in.
     */
    private static WebParamBean page(Intent intent) {
        return (WebParamBean) intent.getSerializableExtra("bean");
    }

    @Test
    public void deskShowsMyMenusAndAddsOneFromTheResourceList() {
        // The desk gets one group, g1, holding one menu. The resource list offers m2 with isAdd 0,
        // which means it is not yet on the desk.
        backend.answer("/customMenu/listMyCustomMenu/v1", "[{\"groupId\":\"g1\",\"listMenu\":[{\"menu_id\":\"m1\",\"menu_name\":\"在线咨询\",\"menu_sequence\":\"9\",\"groupMenuId\":\"gm1\"}]}]")
                .answer("/customMenu/listResourceMenu/v1", "[{\"menu_id\":\"m2\",\"menu_name\":\"健康档案\",\"menu_sequence\":\"12\",\"isAdd\":\"0\"}]")
                .answer("/customMenu/addCustomMenu/v1", "null");
        Activity desk = start(DeskActivity.class);
        RecyclerView menus = desk.findViewById(R.id.rv);
        waitFor(() -> menus.getAdapter().getItemCount() == 1);
        desk.findViewById(R.id.tv_option).performClick();
        Intent more = started(desk);
        // The desk hands its group id to the resource screen, and that screen uses it when adding.
        assertEquals("g1", more.getStringExtra("groupId"));

        Activity resources = start(MoreDeskActivity.class, more);
        RecyclerView rows = resources.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() == 1);
        TextView action = rows.getChildAt(0).findViewById(R.id.tv_option);
        // A resource with isAdd 0 shows the add action.
        assertEquals("添加", action.getText().toString());
        action.performClick();
        // Adding sends the group from the intent together with the tapped resource's menu_id.
        assertEquals("groupId=g1&menuId=m2", form(backend.request("/customMenu/addCustomMenu/v1")));
        // After a successful add the row is rebound and now offers removal. This happens
        // asynchronously, hence the wait.
        waitFor(() -> ((TextView) rows.getChildAt(0).findViewById(R.id.tv_option)).getText().toString().equals("移除"));
    }

    @Test
    public void aUserWithoutADeskSeesAnEmptyGrid() {
        backend.answer("/customMenu/listMyCustomMenu/v1", "[]");
        Activity desk = start(DeskActivity.class);
        SwipeRefreshLayout refresh = desk.findViewById(R.id.srl);
        // Waiting until refreshing stops ensures the empty response has been handled, so a count
        // of 0 means an empty desk and not a pending load.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(0, ((RecyclerView) desk.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void nearbyHospitalsListAroundTheFixAndOpenTheDetail() {
        locate();
        backend.answer("/doctor/listHospitalLocation/v1", "{\"listHospitalLocation\":[{\"hospitalId\":\"h2\",\"hospitalName\":\"东城诊所\",\"locationName\":\"东城区1号\",\"latitude\":\"39.91\",\"longitude\":\"116.41\",\"distance\":\"1.2\"}]}");
        Activity nearby = start(NearbyHospitalActivity.class);
        RecyclerView rows = nearby.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() == 1);
        String sent = form(backend.request("/doctor/listHospitalLocation/v1"));
        // The fix from locate() is sent as longitude 116.4 and latitude 39.9, together with page 1
        // and a page size of 10.
        assertTrue(sent, sent.contains("longitude=116.4&latitude=39.9&page=1&pSize=10"));

        tapRow(rows, 0);
        Activity detail = follow(nearby, NearbyHospitalDetailActivity.class);
        // The detail screen shows the row's locationName after the 位置: prefix.
        assertEquals("位置:东城区1号", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void hospitalArticlesByCategoryOpenAsWebPages() {
        // The one category has id c1, and the articles are then requested with that id as groupId.
        backend.answer("/doctorUser/categories", "[{\"categoryId\":\"c1\",\"name\":\"健康科普\"}]")
                .answer("/doctorUser/article", "[{\"articleId\":\"a1\",\"title\":\"春季防流感\",\"link\":\"http://news.example/a1\",\"createDate\":\"0\"}]");
        Activity info = start(InfoActivity.class);
        // rv belongs to a page that is created later, so it can be null at first. The null check
        // keeps the wait from throwing.
        waitFor(() -> info.findViewById(R.id.rv) != null && ((RecyclerView) info.findViewById(R.id.rv)).getChildCount() == 1);
        RecyclerView rows = info.findViewById(R.id.rv);
        assertEquals("c1", backend.request("/doctorUser/article").getRequestUrl().queryParameter("groupId"));

        tapRow(rows, 0);
        Intent web = started(info);
        assertEquals("http://news.example/a1", page(web).url);
        assertEquals("春季防流感", page(web).title);
    }

    @Test
    public void outsideLinksGetTheirParametersAndCountTheClick() {
        // dataQueryParam lists the parameters to add to link_url: app and userId.
        backend.answer("/doctorUser/listExternaLink/v1", "[{\"link_id\":\"l1\",\"link_name\":\"预约挂号\",\"link_url\":\"http://book.example/\",\"dataQueryParam\":\"app,userId\"}]")
                .answer("/doctorUser/addOnclickCount/v1", "null");
        Activity links = start(MoreOutLinkActivity.class, new Intent()
                .putExtra("url", "doctorUser/listExternaLink/v1?link_type=1").putExtra("title", "外部链接"));
        RecyclerView rows = links.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("1", backend.request("/doctorUser/listExternaLink/v1").getRequestUrl().queryParameter("link_type"));

        tapRow(rows, 0);
        Intent web = started(links);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // With dataQueryParam "app,userId", the base link gets ?app=user&userId=u1, where userId
        // comes from the logged-in user.
        assertEquals("http://book.example/?app=user&userId=u1", page(web).url);
        // Opening a link also reports the click, carrying the link id as outId.
        String click = form(backend.request("/doctorUser/addOnclickCount/v1"));
        assertTrue(click, click.contains("outId=l1") && click.contains("userId=u1"));
    }

    @Test
    public void shareOpensTheHospitalPageAndTheInvitationSms() {
        backend.answer("/user/hospitalSharePage", "{\"url\":\"http://h.example/intro\"}");
        Activity share = start(AppShareActivity.class);
        share.findViewById(R.id.share_wechat).performClick();
        Intent web = started(share);
        // The share page is requested for the current hospital, h1.
        assertEquals("h1", backend.request("/user/hospitalSharePage").getRequestUrl().queryParameter("hospitalId"));
        assertEquals("http://h.example/intro", page(web).url);

        share.findViewById(R.id.share_sms).performClick();
        Activity sms = follow(share, AppSmsShareActivity.class);
        String text = ((EditText) sms.findViewById(R.id.et_content)).getText().toString();
        // The invitation text starts with the inviting user's name and includes the current
        // hospital's name.
        assertTrue(text, text.startsWith("您的朋友张三邀请您") && text.contains("示例医院"));
        sms.findViewById(R.id.bt_send).performClick();
        // Sending first opens a pick activity for a result, in order to choose the recipient.
        assertEquals(Intent.ACTION_PICK, shadowOf(sms).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void oneBuyShowsThePackageAndAPaidOrderOpensMain() {
        // This covers the whole chain: package page, order creation, payment info and finally the
        // payment state, which is answered as 2.
        backend.answer("/pay/getOnePayContent/v1", "{\"contentUrl\":\"http://pay.example/onebuy\"}")
                .answer("/pay/createOnePayOrder/v1", "{\"orderNumber\":\"o1\",\"payAmount\":\"1\"}")
                .answer("/pay/payWay", "{\"payInfo\":\"ORDERID=o1&PAYMENT=1\"}")
                .answer("/pay/payState", "{\"state\":\"2\"}");
        // Marks the payment library's singleton as paid, so this flow goes on to check the state
        // and succeed.
        CcbMorePay.getInstance().setPaid(true);
        Activity oneBuy = start(OneBuyActivity.class);
        WebView page = oneBuy.findViewById(R.id.wv);
        waitFor(() -> "http://pay.example/onebuy".equals(shadowOf(page).getLastLoadedUrl()));

        oneBuy.findViewById(R.id.bt_buy).performClick();
        // The order is created for the current user and hospital.
        assertEquals("userOrDoctorId=u1&hospitalId=h1", form(backend.request("/pay/createOnePayOrder/v1")));
        Intent main = started(oneBuy);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidOneBuyOrderClosesWithTheReason() {
        backend.answer("/pay/getOnePayContent/v1", "{\"contentUrl\":\"http://pay.example/onebuy\"}")
                .answer("/pay/createOnePayOrder/v1", "{\"orderNumber\":\"o1\",\"payAmount\":\"1\"}")
                .answer("/pay/payWay", "{\"payInfo\":\"ORDERID=o1&PAYMENT=1\"}");
        Activity oneBuy = start(OneBuyActivity.class);
        oneBuy.findViewById(R.id.bt_buy).performClick();
        // An unpaid order closes the screen and shows the reason as a toast.
        waitFor(oneBuy::isFinishing);
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }
}
