/*
 * Exercises the drug list and drug detail screens against canned server answers. The first test
 * sorts by price, opens a drug and sends a question from the detail pager's second page. The
 * second opens the review page, likes a review and writes one. The third opens the detail with no
 * drug and checks that a refresh ends and that the review button then opens no dialog. tab finds a
 * drop-down tab by its current title, since the title changes when a sort is picked.
 */
package com.obdavia.hospital.patient.ui.drugsManager;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrugLookupTest extends LoggedInTest {

    @Test
    public void filterDrugsAndAskAboutOne() {
        backend.answer("/drugs/listDrugs/v1", "[{\"drugId\":\"d1\",\"drugName\":\"阿莫西林\",\"discountPrice\":\"12\",\"isOtc\":\"1\"}]");
        DrugActivity activity = start(DrugActivity.class, new Intent().putExtra("title", "我的药房"));
        String first = form(backend.request("/drugs/listDrugs/v1"));
        // The first page request must carry the logged-in hospital and page 1.
        assertTrue(first, first.contains("hospitalId=h1") && first.contains("page=1"));
        RecyclerView drugs = activity.findViewById(R.id.rv);
        waitFor(() -> drugs.getChildCount() == 1);

        tab(activity, "价格").performClick();
        RecyclerView sorts = activity.findViewById(R.id.rv_price);
        // Idling the main looper lets the drop-down list lay out its rows before one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the descending price sort, which shows up both as the tab's new title and as
        // priceSort=0 in the next list request.
        tapRow(sorts, 1);
        assertEquals("降序", tab(activity, "降序").getText().toString());
        waitFor(() -> form(backend.request("/drugs/listDrugs/v1")).contains("priceSort=0"));

        tapRow(drugs, 0);
        // These answer the three requests the detail screen makes.
        backend.answer("/drugs/getDrugsInfo/v1", "{\"contenHtml\":\"<p>一日三次</p>\"}");
        backend.answer("/drugs/listDrugLeaveMessage/v1", "[]");
        backend.answer("/drugs/listDrugsEvaluate/v1", "[]");
        DrugDetailActivity detail = follow(activity, DrugDetailActivity.class);
        // discountPrice 12 from the list row is shown as ￥12元, and isOtc 1 makes the OTC badge
        // visible.
        assertEquals("￥12元", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_otc).getVisibility());
        assertTrue(form(backend.request("/drugs/getDrugsInfo/v1")).contains("drugId=d1"));

        ((ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        backend.answer("/drugs/addDrugLeaveMessage/v1", "null");
        detail.findViewById(R.id.iv_zx).performClick();
        input("饭前吃吗");
        String question = form(backend.request("/drugs/addDrugLeaveMessage/v1"));
        // A question is filed with the drug id as parentId, together with the logged-in user and
        // type 1.
        assertTrue(question, question.contains("parentId=d1") && question.contains("userId=u1") && question.contains("type=1"));
    }

    @Test
    public void reviewIsWrittenAndLiked() {
        backend.answer("/drugs/listDrugsEvaluate/v1", "[{\"evaluateId\":\"e1\",\"evaluateContent\":\"有效\",\"likeCount\":\"2\",\"isLikeed\":\"0\"}]");
        backend.answer("/drugs/getDrugsInfo/v1", "{}");
        backend.answer("/drugs/listDrugLeaveMessage/v1", "[]");
        com.obdavia.hospital.patient.bean.Drug drug = new com.obdavia.hospital.patient.bean.Drug();
        drug.drugId = "d1";
        DrugDetailActivity detail = start(DrugDetailActivity.class, new Intent().putExtra("BUNDLE_DRUG", drug));
        ((ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The review list is looked up inside the parent of the review button, so the rv found is
        // the one on the review page.
        RecyclerView reviews = (RecyclerView) ((ViewGroup) detail.findViewById(R.id.iv_pj).getParent()).findViewById(R.id.rv);
        waitFor(() -> reviews.getChildCount() == 1);

        backend.answer("/drugs/addEvaluateLike/v1", "{\"likeType\":1}");
        reviews.getChildAt(0).findViewById(R.id.iv_like).performClick();
        // The like request passes the review id as a query parameter.
        assertEquals("e1", backend.request("/drugs/addEvaluateLike/v1").getRequestUrl().queryParameter("evaluateId"));

        backend.answer("/drugs/addDrugsEvaluate/v1", "null");
        detail.findViewById(R.id.iv_pj).performClick();
        input("效果不错");
        String review = form(backend.request("/drugs/addDrugsEvaluate/v1"));
        assertTrue(review, review.contains("drugId=d1") && review.contains("evaluateContent=效果不错"));
    }

    @Test
    public void reviewsOpenedWithoutADrugCanBePulledAndLeftAlone() throws Exception {
        // A null BUNDLE_DRUG is passed explicitly to cover the no-drug case.
        DrugDetailActivity detail = start(DrugDetailActivity.class, new Intent().putExtra("BUNDLE_DRUG", (java.io.Serializable) null));
        ((ViewPager) detail.findViewById(R.id.vp)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout reviews = ((ViewGroup) detail.findViewById(R.id.iv_pj).getParent()).findViewById(R.id.swipe_refresh);
        // a pull shows the spinner, then the layout calls its listener once the spinner settles
        reviews.setRefreshing(true);
        // The private mListener field is read by reflection and called directly, in place of a
        // real pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(reviews)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // After the refresh runs with no drug, the spinner must be off again.
        assertFalse(reviews.isRefreshing());
        detail.findViewById(R.id.iv_pj).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no drug, the review button must open no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The drop-down tab now titled text. */
    private static TextView tab(DrugActivity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches as a case-insensitive substring, so the first match is
        // taken.
        activity.findViewById(R.id.dropDownMenu).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no tab " + text, !found.isEmpty());
        return (TextView) found.get(0);
    }
}
