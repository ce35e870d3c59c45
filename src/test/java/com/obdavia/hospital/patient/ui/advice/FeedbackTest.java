/*
 * Drives one feedback through three screens in a single test: the list, the detail and the commit
 * form. Intents queued by the list screen are kept and later replayed to start the detail and
 * commit screens, so the steps must run in this order. Every call goes to the same opinion
 * endpoint and is told apart by its parameter value (4 list, 3 detail, 2 flower, 5 comment, 1
 * submit), so each reply is scripted just before the step that sends it. The test subscribes
 * itself to EventBus only around the save, to catch the list refresh event.
 */
package com.obdavia.hospital.patient.ui.advice;

import android.content.Intent;
import android.widget.EditText;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.FeedBackListRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The feedback list, a feedback's detail with flowers and comments, and a new feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends LoggedInTest {

    /**
     * One endpoint serves every feedback action; the form's parameter value selects which one.
     */
    private static final String OPINION = "/doctorUser/opinionCollection";

    /**
     * Set only while this test is registered on the default bus during the save step.
     */
    private boolean refreshed;

    @Subscribe
    public void onEvent(FeedBackListRefreshEvent event) {
        refreshed = true;
    }

    @Test
    public void feedbackIsReadAnsweredAndSubmitted() {
        backend.answer(OPINION, "[{\"opinionId\":\"op1\",\"title\":\"挂号排队太久\",\"flowers\":\"3\",\"countComments\":\"1\"}]");
        backend.answer("/doctorUser/serviceGuidelines", "{\"url\":\"http://pages.example/reward\"}");
        FeedbackListActivity feedback = start(FeedbackListActivity.class);
        assertTrue(shows(feedback, "挂号排队太久"));
        assertTrue(sent(OPINION, "parameter=4"));
        // The row tap queues the detail intent and the commit button queues the form intent; both
        // are captured before the list is closed.
        tapRow(list(feedback), 0);
        Intent detailIntent = started(feedback);
        feedback.findViewById(R.id.bt_commit).performClick();
        Intent commitIntent = started(feedback);
        close(feedback);

        backend.answer(OPINION, "{\"title\":\"挂号排队太久\",\"content\":\"周一早上排了两小时\",\"commentsList\":[{\"comments\":\"已加开窗口\","
                + "\"hospitalName\":\"第一医院\"}],\"opinionImageList\":[]}");
        FeedBackDetailActivity detail = start(FeedBackDetailActivity.class, detailIntent);
        assertTrue(sent(OPINION, "parameter=3", "opinionId=op1"));
        assertTrue(shows(detail, "周一早上排了两小时"));
        assertTrue(shows(detail, "全部评论(1)"));
        // The flower and comment calls need no data back, so a JSON null body is enough.
        backend.answer(OPINION, "null");
        detail.findViewById(R.id.ll_flower).performClick();
        assertTrue(sent(OPINION, "parameter=2", "opinionId=op1"));
        detail.findViewById(R.id.tv_comment).performClick();
        input("谢谢");
        assertTrue(sent(OPINION, "parameter=5", "comments=谢谢", "hospitalName=张三"));
        // The comment count shown rises from 1 to 2 once the comment has been posted.
        assertTrue(shows(detail, "全部评论(2)"));

        backend.answer(OPINION, "{\"opinionId\":\"op2\"}");
        CommitFeedBackActivity commit = start(CommitFeedBackActivity.class, commitIntent);
        commit.findViewById(R.id.zr_title).performClick();
        input("停车难");
        ((EditText) commit.findViewById(R.id.et_content)).setText("车位太少");
        // Registration is scoped to the save and undone in finally, so a failed assertion does not
        // leave the test subscribed on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            commit.findViewById(R.id.bt_save).performClick();
            assertTrue(sent(OPINION, "parameter=1", "title=停车难", "content=车位太少", "phone=13800000000"));
            assertTrue(toasted("反馈成功"));
            assertTrue(refreshed);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
