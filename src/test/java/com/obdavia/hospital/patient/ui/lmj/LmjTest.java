/*
 * Robolectric tests drive the clinic's registration form, its drug and fee price lists, and the
 * review and consult screens against canned backend answers. They check what each screen showed
 * and what it sent. Answers are queued on the shared backend before the activity starts, and the
 * recorded request is later read back as a form body. The choose helper ties the form to each list
 * screen it opens, so the department has to be chosen before the doctor list can load.
 */
package com.obdavia.hospital.patient.ui.lmj;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.ui.common.CameraActivity;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The LinMujia clinic's registration with its pickers, its price lists, review and my consults. */
@RunWith(RobolectricTestRunner.class)
public class LmjTest extends LoggedInTest {

    /**
     * Finds the screen's list by R.id.rv and waits until its adapter holds exactly rows items, so
     * a caller can tap rows that load asynchronously; a list that settles on any other count never
     * meets the condition.
     */
    private static RecyclerView shownList(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Picks the row in the list the screen opened for its result, and hands the answer back. */
    private void choose(OrderRegisterActivity form, int field, Class<? extends Activity> picker) {
        form.findViewById(field).performClick();
        Activity list = follow(form, picker);
        // Row 1 is the second of the two rows each list is given, which is why the test later
        // expects 儿科/d2 and 李医生/l2.
        tapRow(shownList(list, 2), 1);
        // The picker has to close itself on the tap, as an activity returning a result does,
        // before its result code and intent are read.
        assertTrue(list.isFinishing());
        // Robolectric does not route a finished activity's result back to its caller, so the
        // picker's code and intent are handed to the form through receiveResult, which reaches the
        // form's onActivityResult.
        shadowOf(form).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /**
     * Sets the text straight into the ZebraInputLayout without typing; the cast fails for a field
     * that is any other widget.
     */
    private static void fill(Activity form, int field, String text) {
        ((ZebraInputLayout) form.findViewById(field)).setContent(text);
    }

    @Test
    public void registerWithDepartmentAndDoctor() {
        backend.answer("/linMujia/main/listDept/v1", "[{\"lx\":\"内科\",\"bmnbbh\":\"d1\"},{\"lx\":\"儿科\",\"bmnbbh\":\"d2\"}]")
                .answer("/linMujia/main/listDocotorByDept/v1", "[{\"CZYXM\":\"王医生\",\"CZYDM\":\"w1\"},{\"CZYXM\":\"李医生\",\"CZYDM\":\"l2\"}]")
                .answer("/linMujia/main/createReserve/v1", "null");
        OrderRegisterActivity form = start(OrderRegisterActivity.class);
        fill(form, R.id.name, "张三");
        fill(form, R.id.age, "30");
        fill(form, R.id.mobile, "13800000000");
        // The second gender option, chosen by pick(1), is sent as sex=2 at submit.
        form.findViewById(R.id.gender).performClick();
        pick(1);
        form.findViewById(R.id.time).performClick();
        // Confirming the date dialog without changing it keeps its starting date, which the other
        // test shows passes the past-day check.
        dialog().findViewById(R.id.tv_sure).performClick();
        choose(form, R.id.department, DepartmentsActivity.class);
        assertEquals("儿科", ((Zebra) form.findViewById(R.id.department)).getOptionInfo());
        choose(form, R.id.doctor, LmjDoctorListActivity.class);
        // The doctor list must be asked for with the department chosen just before, so the whole
        // form body is deptId=d2.
        assertEquals("d2", form(backend.request("/linMujia/main/listDocotorByDept/v1")).replace("deptId=", ""));
        assertEquals("李医生", ((Zebra) form.findViewById(R.id.doctor)).getOptionInfo());

        form.findViewById(R.id.tv_submit).performClick();
        // Padding with & on both sides lets each field match only as a whole pair, so the first
        // and last pairs match like the rest and a value such as sex=2 cannot match inside a
        // longer one.
        String sent = "&" + form(backend.request("/linMujia/main/createReserve/v1")) + "&";
        // idCard and cardNo are expected to be present but empty, because the form never fills
        // them here.
        for (String field : new String[]{"deptId=d2", "doctorId=l2", "userName=张三", "sex=2", "age=30", "mobile=13800000000", "idCard=", "cardNo="}) {
            assertTrue(sent, sent.contains("&" + field + "&"));
        }
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerChecksItsFieldsAndRefusesPastDays() {
        // Submit is pressed at each stage to see which check fires: name first, then gender once
        // name and age are filled, then date, then department.
        OrderRegisterActivity form = start(OrderRegisterActivity.class);
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.name, "张三");
        fill(form, R.id.age, "30");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.gender).performClick();
        pick(0);
        form.findViewById(R.id.time).performClick();
        Dialog dates = dialog();
        WheelYearPicker years = dates.findViewById(com.melvarex.base.R.id.year);
        // Moves the year wheel one step below the current year, so confirming gives a past date
        // and is refused.
        years.setSelectedItemPosition(years.getCurrentItemPosition() - 1);
        dates.findViewById(com.melvarex.base.R.id.tv_sure).performClick();
        assertEquals("请预约今天之后的时间", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.time).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        // Opening the doctor picker with no department chosen is answered with a toast.
        form.findViewById(R.id.doctor).performClick();
        assertEquals("请先选择科室", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择科室", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drugAndFeePriceLists() {
        backend.answer("/linMujia/main/listDrug/v1", "[{\"mc\":\"阿莫西林\",\"lsj\":\"12.5\"}]")
                .answer("/linMujia/main/listFeeItem/v1", "[{\"mc\":\"挂号费\",\"dj\":\"5\"},{\"mc\":\"诊查费\",\"dj\":\"10\"}]");
        ShowDrugsActivity drugs = start(ShowDrugsActivity.class);
        // The first fetch carries an empty search name, page 1 and a page size of 20.
        assertEquals("drugName=&page=1&pSize=20", form(backend.request("/linMujia/main/listDrug/v1")));
        shownList(drugs, 1);
        // The title bar's option button leads from the drug list to the fee list, which makes its
        // own first fetch.
        drugs.findViewById(com.melvarex.base.R.id.tv_option).performClick();
        ShowChargeProjectActivity fees = follow(drugs, ShowChargeProjectActivity.class);
        assertEquals("itemName=&page=1&pSize=20", form(backend.request("/linMujia/main/listFeeItem/v1")));
        shownList(fees, 2);
    }

    @Test
    public void reviewAddsPhotosAndMyConsultsListed() {
        LmjCommentActivity review = start(LmjCommentActivity.class);
        // The first row's picture opens CameraActivity; the consult list is then expected to
        // settle at 10 rows.
        row(review.findViewById(R.id.rv), 0).findViewById(com.melvarex.base.R.id.iv).performClick();
        assertEquals(CameraActivity.class.getName(), started(review).getComponent().getClassName());
        shownList(start(MyConsultActivity.class), 10);
    }
}
