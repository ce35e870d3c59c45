/*
 * Walks the questionnaire path. The doctor home page's questionnaire tab lists the user's forms,
 * tapping one opens the form screen, and the layout reply decides both the widgets drawn and the
 * URL the answers are posted to. openForm leaves a form with one required text widget open. Each
 * test then either saves that form or starts a new form screen from the same Intent against a
 * different layout reply.
 */
package com.obdavia.hospital.patient.ui.doctor;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.ConsultFormListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** The doctor's questionnaire, from the home page tab to the answers posted to the form's own URL. */
@RunWith(RobolectricTestRunner.class)
public class ConsultFormTest extends LoggedInTest {

    /**
     * Set by openForm before every test. Later tests reuse its Intent, so a new screen fetches the
     * layout again with formKey k1.
     */
    private ConsultFormActivity form;

    @Before
    public void openForm() {
        backend.answer("/doctorPageInfo/listUserQuestionnaire/v1", "[{\"formId\":\"f1\",\"formKey\":\"k1\",\"form_name\":\"术后随访\"}]");
        // postUrl is the app.base.url system property plus form/answer, so saves go to the
        // /form/answer path stubbed in the tests. extendAttr is a JSON string inside JSON, which
        // is why its quotes are escaped twice. Its isRequired of 1 makes errorHint the toast shown
        // when the form is saved empty.
        backend.answer("/dynamicForm/getLayOutWidget/v1", "{\"layOutName\":\"术后随访表\",\"postUrl\":\"" + System.getProperty("app.base.url")
                + "form/answer\",\"listGroup\":[{\"groupName\":\"近况\",\"listWidget\":[{\"id\":\"w1\",\"inputType\":\"4\",\"title\":\"伤口情况\","
                + "\"extendAttr\":\"{\\\"isRequired\\\":\\\"1\\\"}\",\"errorHint\":\"请填写伤口情况\"}]}]}");
        DoctorHomePageActivity home = start(DoctorHomePageActivity.class, ReconsultTest.doctorHome());
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(2);
        assertTrue(sent("/doctorPageInfo/listUserQuestionnaire/v1", "userId=u1", "doctorId=d1"));
        waitFor(() -> list(home, ConsultFormListAdapter.class).getAdapter().getItemCount() == 1);
        tapRow(list(home, ConsultFormListAdapter.class), 0);
        form = follow(home, ConsultFormActivity.class);
        assertTrue(sent("/dynamicForm/getLayOutWidget/v1", "formKey=k1"));
        assertTrue(shows(form, "伤口情况"));
    }

    @Test
    public void answersArePostedToTheFormsUrl() {
        backend.answer("/form/answer", "null");
        ((EditText) form.findViewById(R.id.et_content)).setText("愈合良好");
        form.findViewById(R.id.iv_option).performClick();
        // The post carries formId from the list row and the user id. Each answer is sent as an
        // item_id/answer_content pair keyed by the widget id.
        assertTrue(sent("/form/answer", "formId=f1", "userId=u1", "\"item_id\":\"w1\"", "\"answer_content\":\"愈合良好\""));
        assertTrue(toasted("保存成功"));
    }

    @Test
    public void aSavedDropDownChoiceShowsItsNameAndIsPostedAgain() {
        // inputType 3 is a drop-down whose options arrive as a JSON string. The saved value b is
        // displayed by its option's name, so the screen shows 线上 while the post sends the id b
        // again.
        backend.answer("/dynamicForm/getLayOutWidget/v1", "{\"postUrl\":\"" + System.getProperty("app.base.url") + "form/answer\",\"listGroup\":[{\"groupName\":\"近况\","
                + "\"listWidget\":[{\"id\":\"w2\",\"inputType\":\"3\",\"title\":\"复诊方式\",\"value\":\"b\","
                + "\"optionValues\":\"[{\\\"id\\\":\\\"a\\\",\\\"name\\\":\\\"门诊\\\"},{\\\"id\\\":\\\"b\\\",\\\"name\\\":\\\"线上\\\"}]\"}]}]}");
        ConsultFormActivity saved = start(ConsultFormActivity.class, form.getIntent());
        assertTrue(shows(saved, "线上"));
        backend.answer("/form/answer", "null");
        saved.findViewById(R.id.iv_option).performClick();
        assertTrue(sent("/form/answer", "\"item_id\":\"w2\"", "\"answer_content\":\"b\""));
    }

    @Test
    public void aRequiredAnswerMustBeGiven() {
        form.findViewById(R.id.iv_option).performClick();
        assertTrue(toasted("请填写伤口情况"));
    }

    @Test
    public void aFormWhoseLayoutFailedToLoadIsNotSaved() {
        // The layout request fails with code 500. The server message is toasted and the save
        // button then does nothing, so the screen does not finish.
        backend.fail("/dynamicForm/getLayOutWidget/v1", "500", "模板加载失败");
        // Copying the form's Intent keeps formKey k1, so this new screen makes the layout request
        // that is stubbed to fail.
        ConsultFormActivity failed = start(ConsultFormActivity.class, new Intent(form.getIntent()));
        assertTrue(toasted("模板加载失败"));
        failed.findViewById(R.id.iv_option).performClick();
        assertFalse(failed.isFinishing());
    }
}
