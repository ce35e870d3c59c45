/*
 * Robolectric tests walk through the baby vaccination screens: adding a baby, the vaccination book
 * and each vaccine's given state, the vaccine detail, and booking and deleting vaccination
 * reservations. Each test scripts /babyVaccine answers on the shared backend, clicks through the
 * screens and then checks what the app sent. Endpoints that take query parameters are read through
 * url; those that post a form are read through form. BOOK is one age group holding one vaccine,
 * v1, that has not been given. Popups are reached through the application shadow's latest popup
 * window, and results between screens through Robolectric's started-for-result intent.
 */
package com.obdavia.hospital.patient.ui.vaccine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.melvarex.base.widget.ZebraInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The baby's vaccination book, booking a vaccination and my bookings. */
@RunWith(RobolectricTestRunner.class)
public class VaccineTest extends LoggedInTest {

    /**
     * One group with vaccine v1 whose is_vaccination is "0", which the screens are expected to
     * show as 未接种.
     */
    private static final String BOOK = "[{\"vaccine_months\":\"出生\",\"listVaccination\":[{\"vaccine_id\":\"v1\",\"vaccine_name\":\"乙肝疫苗\","
            + "\"vaccine_effect\":\"预防乙肝\",\"vaccination_date\":\"1500000000000\",\"is_vaccination\":\"0\"}]}]";

    /**
     * Reads the URL of the request recorded for path, for endpoints whose parameters go in the
     * query string rather than a form body.
     */
    private static HttpUrl url(Backend backend, String path) {
        return backend.request(path).getRequestUrl();
    }

    @Test
    public void addTheFirstBaby() {
        backend.answer("/babyVaccine/listMyBaby/v1", "[]");
        VaccineActivity home = start(VaccineActivity.class);
        // Both views exist only after the baby list has loaded asynchronously, so the test polls
        // for them before clicking.
        waitFor(() -> home.findViewById(R.id.rl_add_baby) != null && home.findViewById(R.id.book_linear) != null);
        home.findViewById(R.id.book_linear).performClick();
        assertTrue(toasted("请先添加宝宝"));

        home.findViewById(R.id.rl_add_baby).performClick();
        AddBabyActivity add = follow(home, AddBabyActivity.class);
        // Saving before a birthday is picked must stop at a toast and send nothing.
        add.findViewById(R.id.save_btn).performClick();
        assertTrue(toasted("请选择生日日期"));
        add.findViewById(R.id.zr_birth).performClick();
        // The date dialog is confirmed with its default date.
        dialog().findViewById(R.id.tv_sure).performClick();
        ((ZebraInputLayout) add.findViewById(R.id.zi_name)).setContent("小红");
        add.findViewById(R.id.dc_sex).performClick();
        // Position 1 of the popup is the second sex option, which has to be sent as baby_sex=2.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((ListView) popup.findViewById(R.id.lv)).performItemClick(null, 1, 1);
        ((android.widget.EditText) add.findViewById(R.id.et_code)).setText("JZ001");

        backend.answer("/babyVaccine/addBaby/v1", "null");
        // Replaced before saving, so the reload after the add shows the new baby.
        backend.answer("/babyVaccine/listMyBaby/v1", "[{\"baby_id\":\"b2\",\"baby_name\":\"小红\",\"baby_age\":\"0岁\"}]");
        add.findViewById(R.id.save_btn).performClick();
        String added = form(backend.request("/babyVaccine/addBaby/v1"));
        // The birthday is only checked for presence, because its value comes from the dialog's
        // default and this test does not fix it.
        assertTrue(added, added.contains("baby_sex=2") && added.contains("baby_vaccine_code=JZ001") && added.contains("user_id=u1")
                && added.contains("baby_birthday="));
        waitFor(add::isFinishing);
        assertTrue(shows(home, "小红 0岁"));
    }

    @Test
    public void keepABabysVaccinationBook() {
        backend.answer("/babyVaccine/listMyBaby/v1", "[{\"baby_id\":\"b1\",\"baby_name\":\"小明\",\"baby_age\":\"1岁\","
                + "\"nextReservation\":{\"vaccination_date\":1500000000000,\"betweenDay\":3,\"vaccine_name\":\"脊灰疫苗\"}}]");
        VaccineActivity home = start(VaccineActivity.class);
        // The baby list asks for user_id in the query string.
        assertEquals("u1", url(backend, "/babyVaccine/listMyBaby/v1").queryParameter("user_id"));
        waitFor(() -> home.findViewById(R.id.book_linear) != null);
        assertTrue(shows(home, "小明 1岁"));
        assertTrue(shows(home, "脊灰疫苗"));

        backend.answer("/babyVaccine/listVaccinationBook/v1", BOOK);
        home.findViewById(R.id.book_linear).performClick();
        VaccineListActivity book = follow(home, VaccineListActivity.class);
        assertEquals("b1", url(backend, "/babyVaccine/listVaccinationBook/v1").queryParameter("baby_id"));
        // Each outer row is an age group that holds its own RecyclerView of vaccines.
        RecyclerView vaccines = row(book.findViewById(R.id.rv), 0).findViewById(R.id.rv);
        View vaccine = row(vaccines, 0);
        assertTrue(has(vaccine, "未接种"));

        backend.answer("/babyVaccine/changeVaccinationState/v1", "null");
        // The dc dropdown at position 1 marks the vaccine as given; the request must name the baby
        // and the vaccine and send state=1, and the row label must change to match.
        vaccine.findViewById(R.id.dc).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((ListView) popup.findViewById(R.id.lv)).performItemClick(null, 1, 1);
        HttpUrl state = url(backend, "/babyVaccine/changeVaccinationState/v1");
        assertEquals("b1", state.queryParameter("baby_id"));
        assertEquals("v1", state.queryParameter("vaccine_id"));
        assertEquals("1", state.queryParameter("state"));
        assertTrue(has(vaccine, "已接种"));

        backend.answer("/babyVaccine/getVaccineInfo/v1", "{\"vaccine_id\":\"v1\",\"vaccine_name\":\"乙肝疫苗\",\"is_vaccination\":\"1\","
                + "\"vaccination_date\":1500000000000,\"vaccine_effect\":\"预防乙肝\"}");
        vaccine.findViewById(R.id.rl_wrapper).performClick();
        // The detail screen is started from the book screen, not from home.
        VaccineDetailActivity detail = follow(book, VaccineDetailActivity.class);
        TextView done = detail.findViewById(R.id.tv_jz);
        waitFor(() -> "已接种".equals(done.getText().toString()));
        // The effect text is in the third row of the detail's list.
        assertTrue(has(row(detail.findViewById(R.id.rv), 2), "预防乙肝"));

        // Answered again so the book screen, still open behind the detail, can reload after the
        // state changes back.
        backend.answer("/babyVaccine/listVaccinationBook/v1", BOOK);
        detail.findViewById(R.id.ll_jz).performClick();
        // Choosing the first option in the ll_jz picker sets the vaccine back to not given, sent
        // as state=0.
        pick(0);
        waitFor(() -> "未接种".equals(done.getText().toString()));
        assertEquals("0", url(backend, "/babyVaccine/changeVaccinationState/v1").queryParameter("state"));
        // The change made on the detail screen has to reach the book screen's row, so the test
        // polls that row until it reloads.
        waitFor(() -> has(row(vaccines, 0), "未接种"));
    }

    @Test
    public void aDatePickedBeforeTheDetailLoadsChangesNothing() {
        // No getVaccineInfo answer is registered, so the detail never loads; picking a date before
        // it loads must leave tv_date empty.
        VaccineDetailActivity detail = start(VaccineDetailActivity.class,
                new Intent().putExtra("VACCINEID", "v1").putExtra("BABYID", "b1").putExtra("BABYNAME", "小明"));
        detail.findViewById(R.id.ll_time).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void bookAVaccinationAndDeleteABooking() {
        backend.answer("/babyVaccine/listMyReservation/v1", "[{\"reservation_id\":\"r1\",\"baby_id\":\"b1\",\"baby_name\":\"小明\","
                + "\"reservation_state\":\"0\",\"vaccination_date\":1500000000000},{\"reservation_id\":\"r0\",\"baby_id\":\"\"}]");
        MyAppointmentActivity bookings = start(MyAppointmentActivity.class, new Intent().putExtra("babyId", "b1").putExtra("babyName", "小明"));
        RecyclerView rows = bookings.findViewById(R.id.rv);
        // Only r1 belongs to baby b1; r0, whose baby_id is empty, must not produce a row.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        backend.answer("/babyVaccine/delReservation/v1", "null");
        // A long press on the row followed by confirm deletes it; the list must then be empty.
        pressRow(rows, 0);
        confirm();
        assertEquals("reservation_id=r1", form(backend.request("/babyVaccine/delReservation/v1")));
        assertTrue(toasted("删除成功"));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);

        bookings.findViewById(R.id.tv_option).performClick();
        AppointmentVaccineActivity booking = follow(bookings, AppointmentVaccineActivity.class);
        // Booking before a vaccine is chosen must stop at a toast.
        booking.findViewById(R.id.tv_appointment).performClick();
        assertTrue(toasted("请选择接种疫苗"));

        backend.answer("/babyVaccine/listVaccinationBook/v1", BOOK);
        booking.findViewById(R.id.zl_vaccine).performClick();
        // Robolectric does not launch the activity started for result, so the test starts the
        // picker itself with the same Intent.
        Intent asked = shadowOf(booking).getNextStartedActivityForResult().intent;
        VaccineListActivity picker = start(VaccineListActivity.class, asked);
        RecyclerView vaccines = row(picker.findViewById(R.id.rv), 0).findViewById(R.id.rv);
        // In picker mode, tapping a vaccine has to finish with a result instead of opening the
        // detail.
        row(vaccines, 0).findViewById(R.id.rl_wrapper).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result back to the booking screen as if it had returned on its own.
        shadowOf(booking).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        booking.findViewById(R.id.zr_time).performClick();
        // zr_time brings up one dialog after another, and both are confirmed with their defaults.
        dialog().findViewById(R.id.tv_sure).performClick();
        dialog().findViewById(R.id.tv_sure).performClick();
        ((ZebraInputLayout) booking.findViewById(R.id.zi_tel)).setContent("13800000000");
        backend.answer("/babyVaccine/saveReservation/v1", "null");
        booking.findViewById(R.id.tv_appointment).performClick();
        String saved = form(backend.request("/babyVaccine/saveReservation/v1"));
        // vaccination_addr=h1 is not set by this test, and the date is only checked for presence.
        assertTrue(saved, saved.contains("baby_id=b1") && saved.contains("vaccine_id=v1") && saved.contains("vaccination_addr=h1")
                && saved.contains("phone_num=13800000000") && saved.contains("vaccination_date="));
        assertTrue(toasted("预约成功"));
        // After the save the reservation list reloads, and the earlier answer with r1 brings it
        // back to one row.
        waitFor(() -> backend.request("/babyVaccine/listMyReservation/v1") != null && rows.getAdapter().getItemCount() == 1);
    }
}
