/*
 * Opens a doctor's home page from an IM user id. The id lookup returns the doctor record, and its
 * doctorId d1 then keys the review count, team, introduction and article requests. The team row,
 * the review link and an article row each lead to their own screen, and the article screen loads
 * the url returned for its articleId into a WebView. A separate test covers the buy buttons on the
 * doctor detail screen.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.Button;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.PatientEduArticleAdapter;
import com.obdavia.hospital.patient.ui.comment.CommentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A doctor's home page opened by IM user id, with its work room, introduction, team, articles and reviews. */
@RunWith(RobolectricTestRunner.class)
public class DoctorHomePageTest extends LoggedInTest {

    @Test
    public void homePageTabsTeamArticlesAndReviews() {
        // userType 2 with a userData object marks the id as belonging to a doctor. The doctorId
        // inside it is what the later requests carry.
        backend.answer("/doctorUser/getUserOrDoctorInfoByImUserId/v1", "{\"userType\":\"2\",\"userData\":{\"doctorId\":\"d1\","
                + "\"trueName\":\"李医生\",\"departmentsName\":\"心内科\",\"hospitalName\":\"第一医院\",\"imUserId\":\"im-d1\"}}");
        backend.answer("/evaluate/evaluateForDoctorCount/v1", "{\"evaluateDoctorCount\":12}");
        backend.answer("/againCure/getDoctorExpertTeamInfo/v1", "{\"teamName\":\"心血管团队\",\"teamMemeberCount\":2,"
                + "\"teamMemeber\":[{\"trueName\":\"赵护士\"},{\"trueName\":\"钱医生\"}]}");
        backend.answer("/doctorPageInfo/getDoctorBasicInfo/v1", "{\"doctor_introduction\":\"从医二十年\",\"doctor_achievement\":\"省优秀医生\"}");
        backend.answer("/doctorPageInfo/listEducationArticle/v1", "[{\"articleId\":\"a1\",\"title\":\"高血压饮食\"}]");
        backend.answer("/doctorPageInfo/getArticleByArticleids/v1", "{\"url\":\"http://articles.example/a1\"}");

        DoctorHomePageActivity home = start(DoctorHomePageActivity.class,
                new Intent().putExtra("imUserId", "im-d1"));
        assertTrue(shows(home, "李医生"));
        // The count of 12 from evaluateForDoctorCount becomes the label 评论(12).
        assertTrue(shows(home, "评论(12)"));
        // The title joins teamName with teamMemeberCount, giving 心血管团队(2人). The field names are
        // spelled exactly as the reply sends them.
        assertTrue(shows(home, "心血管团队(2人)"));
        assertTrue(shows(home, "从医二十年"));
        assertTrue(sent("/evaluate/evaluateForDoctorCount/v1", "doctorId=d1"));

        home.findViewById(R.id.ll_team).performClick();
        DoctorWorkTeamActivity team = follow(home, DoctorWorkTeamActivity.class);
        assertTrue(shows(team, "钱医生"));

        home.findViewById(R.id.tv_comment).performClick();
        Intent reviews = started(home);
        assertEquals(CommentListActivity.class.getName(), reviews.getComponent().getClassName());
        // The review screen receives the doctor id under the key docotrId, spelled that way,
        // together with type 1.
        assertEquals("d1", reviews.getStringExtra("docotrId"));
        assertEquals(1, reviews.getIntExtra("type", 0));

        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(3);
        assertTrue(shows(home, "高血压饮食"));
        assertTrue(sent("/doctorPageInfo/listEducationArticle/v1", "doctorId=d1", "articleType=4"));
        tapRow(list(home, PatientEduArticleAdapter.class), 0);
        PatientEduArticleDetailActivity article = follow(home, PatientEduArticleDetailActivity.class);
        assertTrue(sent("/doctorPageInfo/getArticleByArticleids/v1", "articleId=a1"));
        WebView page = article.findViewById(R.id.webview);
        // The article url loads asynchronously, so the test polls the WebView's last loaded URL.
        waitFor(() -> "http://articles.example/a1".equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void aTeamWithoutAMemberListOpens() {
        // This reply has no teamMemeber array. The home page still shows a count of 0, and the
        // team screen opens showing only the team name.
        backend.answer("/againCure/getDoctorExpertTeamInfo/v1", "{\"teamName\":\"心血管团队\",\"teamMemeberCount\":0}");
        DoctorHomePageActivity home = start(DoctorHomePageActivity.class, ReconsultTest.doctorHome());
        assertTrue(shows(home, "心血管团队(0人)"));
        home.findViewById(R.id.ll_team).performClick();
        DoctorWorkTeamActivity team = follow(home, DoctorWorkTeamActivity.class);
        assertTrue(shows(team, "心血管团队"));
    }

    @Test
    public void theGraphicBuyButtonShowsAndOrdersTheGraphicService() {
        // graphic 1 with graphicPrice 30 turns on the picture-and-text service, and the price is
        // shown as 30.0 after it is parsed to a number. video 0 turns the other button into 提醒开通.
        backend.answer("/user/doctorDetails", "{\"trueName\":\"李医生\",\"graphic\":\"1\",\"graphicPrice\":\"30\",\"video\":\"0\"}");
        backend.answer("/doctorUser/creatOrder", "{\"orderNumber\":\"D1\"}");
        DoctorDetailActivity detail = start(DoctorDetailActivity.class, new Intent().putExtra("doctorId", "d1"));
        assertTrue(shows(detail, "咨询价:30.0元/次"));
        Button graphic = detail.findViewById(R.id.bt_tw_buy);
        assertEquals("立即购买", graphic.getText().toString());
        assertEquals("提醒开通", ((Button) detail.findViewById(R.id.bt_sp_buy)).getText().toString());
        // Buying creates order D1, then posts confirmPay with that order number and the same 30.0
        // sum.
        graphic.performClick();
        assertTrue(sent("/doctorUser/confirmPay", "orderNumber=D1", "orderSum=30.0"));
    }
}
