/*
 * Walks the family-doctor contract flow with canned backend replies. The identity screen fills a
 * default area, lets the user replace it through the province, city and county screens, and saves
 * the form. The family member screen can then look up signings by the saved ID number. The order
 * list merges the user's own orders with those found by a stored ID number, and a deleted
 * ID-number order must stay gone after a reload. The service screen rejects a past start date and
 * derives the end date from the period, and the package screen refuses a package already signed.
 */
package com.obdavia.hospital.patient.ui.frfd;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ChinaAraeBean;
import com.obdavia.hospital.patient.bean.FamilyDocOrderParamBean;
import com.obdavia.hospital.patient.bean.FamilyDoctorTeamBean;
import com.obdavia.hospital.patient.bean.ReleaseOrderEvent;
import com.obdavia.hospital.patient.ui.arae.CityActivity;
import com.obdavia.hospital.patient.ui.arae.CountryActivity;
import com.obdavia.hospital.patient.ui.arae.ProvinceActivity;
import com.melvarex.base.utils.SpUtils;
import com.melvarex.base.widget.Zebra;
import com.melvarex.base.widget.ZebraInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Furong family-doctor contract, with the area picker, the ID-card order search and the double-sign check. */
@RunWith(RobolectricTestRunner.class)
public class FurongContractTest extends LoggedInTest {

    /** Picks a province, city and county; the county screen hands the area back. */
    private CountryActivity pickArea(ProvinceActivity province) {
        // The caller must stub the province list before opening the province screen. The city and
        // county lists are stubbed just before each tap, because the same listChinaArea path
        // answers every level.
        RecyclerView rows = province.findViewById(R.id.rv);
        // row is called first so the province row is bound before it is tapped.
        row(rows, 0);
        backend.answer("/doctorUser/listChinaArea/v1", "[{\"areaId\":\"43\",\"areaName\":\"长沙市\"}]");
        tapRow(rows, 0);
        CityActivity city = follow(province, CityActivity.class);
        row(city.findViewById(R.id.rv), 0);
        backend.answer("/doctorUser/listChinaArea/v1", "[{\"areaId\":\"4301\",\"areaName\":\"岳麓区\"}]");
        tapRow(city.findViewById(R.id.rv), 0);
        CountryActivity country = follow(city, CountryActivity.class);
        // Tapping the county finishes the chain; the county screen's started intent carries the
        // picked area back to the caller.
        tapRow(country.findViewById(R.id.rv), 0);
        return country;
    }

    @Test
    public void aNewUsersIdNumberLeadsToItsExistingSigning() {
        backend.answer("/furong/familyDoctor/listFamilyUserOrder/v1", "[]");
        QyListActivity orders = start(QyListActivity.class);

        // A null self-info reply sends the identity screen down the new-user path, so the area
        // comes from the hospital's default area list.
        backend.answer("/furong/familyDoctor/getUserSelfAuthenticationInfo/v1", "null");
        backend.answer("/doctorUser/defaultChinaAreaForHospital/v1", "[{\"areaName\":\"长沙市\"},{\"areaName\":\"湖南省\"}]");
        backend.answer("/furong/familyDoctor/listFocusCategory/v1", "[{\"categoryId\":\"c1\",\"categoryName\":\"老年人\"}]");
        orders.findViewById(R.id.tv_go).performClick();
        IdentifyActivity identify = follow(orders, IdentifyActivity.class);
        Zebra area = identify.findViewById(R.id.zr_arae);
        // The default list arrives as city then province, and the screen shows them joined in
        // reverse: 湖南省 followed by 长沙市.
        waitFor(() -> "湖南省长沙市".equals(area.getOptionInfo()));

        backend.answer("/doctorUser/listChinaArea/v1", "[{\"areaId\":\"4\",\"areaName\":\"湖南省\"}]");
        area.performClick();
        ProvinceActivity province = follow(identify, ProvinceActivity.class);
        // The province screen's first request asks for areas whose parent id is "1".
        assertEquals("1", backend.request("/doctorUser/listChinaArea/v1").getRequestUrl().queryParameter("areaParentId"));
        // The county screen's result is delivered back into the identity screen, which replaces
        // the default area with the full three-level path.
        deliver(started(pickArea(province)), identify);
        assertEquals("湖南省长沙市岳麓区", area.getOptionInfo());

        ((ZebraInputLayout) identify.findViewById(R.id.zi_name)).setContent("张三");
        ((ZebraInputLayout) identify.findViewById(R.id.zi_id)).setContent("430102199001011238");
        ((ZebraInputLayout) identify.findViewById(R.id.zi_age)).setContent("30");
        ((ZebraInputLayout) identify.findViewById(R.id.zi_mobile)).setContent("13800000000");
        identify.findViewById(R.id.zr_sex).performClick();
        // Picking option 1 on the sex picker is saved as sex=2, as the form check below shows.
        pick(1);
        ((EditText) identify.findViewById(R.id.et_address)).setText("麓山路1号");

        backend.answer("/furong/familyDoctor/saveUserAuthenticationInfo/v1", "{\"recordId\":\"r1\"}");
        // The order list is answered again because saving reloads it; the health record stub
        // answers the family member screen that opens next.
        backend.answer("/furong/familyDoctor/listFamilyUserOrder/v1", "[{\"orderId\":\"o9\"}]");
        backend.answer("/user/userHealthRecords", "[]");
        identify.findViewById(R.id.tv_commit).performClick();
        String saved = form(backend.request("/furong/familyDoctor/saveUserAuthenticationInfo/v1"));
        // The saved address is the area path, a dash, then the street text, e.g. 湖南省长沙市岳麓区 + "-" +
        // 麓山路1号.
        assertTrue(saved, saved.contains("sex=2") && saved.contains("relation=自己")
                && saved.contains("currentAddress=湖南省长沙市岳麓区-麓山路1号"));
        FamilyMemberActivity members = follow(identify, FamilyMemberActivity.class);

        // The family member screen opens a dialog. The ID-number search is stubbed and the plain
        // order list made to fail before confirming, so the rows found afterwards can only come
        // from the ID-number query.
        dialog();
        backend.answer("/furong/familyDoctor/listFamilyUserOrderByIDNumber/v1", "[{\"orderId\":\"o7\",\"teamName\":\"Team B\"}]");
        backend.fail("/furong/familyDoctor/listFamilyUserOrder/v1", "500", "busy");
        confirm();
        QyListActivity found = follow(members, QyListActivity.class);
        // The search sends the ID number typed earlier, page 1 and a page size of 100, in that
        // order.
        assertEquals("IDNumber=430102199001011238&page=1&pSize=100",
                form(backend.request("/furong/familyDoctor/listFamilyUserOrderByIDNumber/v1")));
        RecyclerView rows = found.findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(has(row(rows, 0), "Team B"));
    }

    @Test
    public void anIdCardOrderDeletedStaysGoneWhenTheListReloads() {
        // A stored bound ID number makes the order list load both the user's orders and the orders
        // found by that ID number, giving two rows.
        SpUtils.set(app, SpUtils.ValueType.STRING, SpUtils.FRFD_BIND_IDCARD_NUM, "430102199001011238");
        backend.answer("/furong/familyDoctor/listFamilyUserOrder/v1", "[{\"orderId\":\"o1\",\"teamName\":\"Team A\"}]");
        backend.answer("/furong/familyDoctor/listFamilyUserOrderByIDNumber/v1", "[{\"orderId\":\"o7\",\"teamName\":\"Team B\"}]");
        QyListActivity orders = start(QyListActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        backend.answer("/furong/familyDoctor/delFamilyOrder/v1", "null");
        // Row 1 is the ID-number order o7; a long press and a confirmed dialog delete it.
        pressRow(rows, 1);
        confirm();
        assertEquals("orderId=o7", form(backend.request("/furong/familyDoctor/delFamilyOrder/v1")));
        // The list drops the deleted row locally after the delete reply.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        backend.answer("/furong/familyDoctor/listFamilyUserOrder/v1", "[{\"orderId\":\"o1\",\"teamName\":\"Team A2\"}]");
        // The event reloads the list. The ID-number stub still returns o7, yet the count must stay
        // at 1, so the deletion has to be remembered across reloads.
        EventBus.getDefault().post(new ReleaseOrderEvent());
        assertTrue(shows(orders, "Team A2"));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void anAreaPickedAgainAfterGoingBackIsInThePathOnce() {
        backend.answer("/doctorUser/listChinaArea/v1", "[{\"areaId\":\"4\",\"areaName\":\"湖南省\"}]");
        // The province screen is opened directly with where=1.
        ProvinceActivity province = start(ProvinceActivity.class, new Intent().putExtra("where", 1));
        RecyclerView provinces = province.findViewById(R.id.rv);
        row(provinces, 0);
        backend.answer("/doctorUser/listChinaArea/v1", "[{\"areaId\":\"43\",\"areaName\":\"长沙市\"}]");
        tapRow(provinces, 0);
        // Going back from the city screen, then picking the same province again, checks that the
        // first pick is not left in the path.
        follow(province, CityActivity.class).finish();
        // The main looper is advanced one second so the finished screen's teardown and any posted
        // work complete before the row is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapRow(provinces, 0);
        CityActivity city = follow(province, CityActivity.class);
        RecyclerView cities = city.findViewById(R.id.rv);
        row(cities, 0);
        backend.answer("/doctorUser/listChinaArea/v1", "[{\"areaId\":\"4301\",\"areaName\":\"岳麓区\"}]");
        tapRow(cities, 0);
        // The same back-and-repeat is done one level down, between city and county.
        follow(city, CountryActivity.class).finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapRow(cities, 0);
        CountryActivity country = follow(city, CountryActivity.class);
        tapRow(country.findViewById(R.id.rv), 0);
        StringBuilder path = new StringBuilder();
        // The list extra is the picked path. Its area names, joined, must list each level once:
        // province, city, county.
        for (ChinaAraeBean area : (List<ChinaAraeBean>) started(country).getSerializableExtra("list")) {
            path.append(area.areaName);
        }
        assertEquals("湖南省长沙市岳麓区", path.toString());
    }

    @Test
    public void aStoredAddressKeepsItsAreaWhenSavedAgain() {
        // The stored record already has an address, so the screen splits it at the dash and shows
        // the area part without calling the default area endpoint.
        backend.answer("/furong/familyDoctor/getUserSelfAuthenticationInfo/v1", "{\"recordId\":\"r1\",\"userName\":\"张三\","
                + "\"IDNumber\":\"430102199001011238\",\"sex\":\"1\",\"age\":\"30\",\"phone\":\"13800000000\",\"relation\":\"自己\","
                + "\"currentAddress\":\"湖南省长沙市岳麓区-麓山路1号\"}");
        backend.answer("/furong/familyDoctor/listFocusCategory/v1", "[]");
        FamilyDocOrderParamBean param = new FamilyDocOrderParamBean();
        param.hospitalId = "h1";
        IdentifyActivity identify = start(IdentifyActivity.class, new Intent().putExtra("param", param));
        Zebra area = identify.findViewById(R.id.zr_arae);
        waitFor(() -> "湖南省长沙市岳麓区".equals(area.getOptionInfo()));

        backend.answer("/furong/familyDoctor/saveUserAuthenticationInfo/v1", "{\"recordId\":\"r1\"}");
        identify.findViewById(R.id.tv_commit).performClick();
        String saved = form(backend.request("/furong/familyDoctor/saveUserAuthenticationInfo/v1"));
        // Saving again sends the same record id and an unchanged address, so the area part is
        // neither lost nor doubled.
        assertTrue(saved, saved.contains("recordId=r1") && saved.contains("currentAddress=湖南省长沙市岳麓区-麓山路1号"));
    }

    @Test
    public void aRefusedPastStartLeavesTheEndFollowingTheKeptStart() {
        FamilyDocOrderParamBean param = new FamilyDocOrderParamBean();
        param.userId = "u1";
        param.hospitalId = "h1";
        param.family = "m2";
        param.packageId = "p1";
        param.price = "100.00";
        FamilyDoctorTeamBean team = new FamilyDoctorTeamBean();
        team.teamId = "t1";
        // The order parameters and team are passed in as extras because the service screen is
        // started directly, without the package screen.
        FamilyDocServiceActivity service = start(FamilyDocServiceActivity.class, new Intent().putExtra("param", param).putExtra("bean", team));
        service.findViewById(R.id.tv_star).performClick();
        Dialog date = dialog();
        WheelYearPicker year = date.findViewById(R.id.year);
        // Moving the year wheel back one item picks a date before today, which the screen refuses
        // with a toast.
        year.setSelectedItemPosition(year.getCurrentItemPosition() - 1);
        date.findViewById(R.id.tv_sure).performClick();
        assertTrue(toasted("不能选择今天之前的日期"));
        service.findViewById(R.id.zr_period).performClick();
        // Picking option 1 of the period picker is sent as period=2年.
        pick(1);

        backend.answer("/furong/familyDoctor/createFamilyDoctorOrder/v1", "{\"orderId\":\"o1\"}");
        service.findViewById(R.id.tv_next_step).performClick();
        String order = form(backend.request("/furong/familyDoctor/createFamilyDoctorOrder/v1"));
        // Both dates are read as epoch milliseconds out of the form body, by regex.
        long start = Long.parseLong(order.replaceAll(".*effectStartDate=(\\d+).*", "$1"));
        long end = Long.parseLong(order.replaceAll(".*effectEndDate=(\\d+).*", "$1"));
        assertTrue(order, order.contains("period=2年"));
        // The end must be the kept start plus two years; using Joda's plusYears rather than adding
        // a fixed millisecond count handles leap years.
        assertEquals(new DateTime(start).plusYears(2).getMillis(), end);
    }

    @Test
    public void aPackageSignedTwiceIsRefused() {
        FamilyDocOrderParamBean param = new FamilyDocOrderParamBean();
        param.family = "m2";
        param.hospitalId = "h1";
        param.userId = "u1";
        FamilyDoctorTeamBean team = new FamilyDoctorTeamBean();
        team.teamId = "t1";
        team.teamName = "Team A";
        // Two packages are listed: p1 at 100 and p2 at 20.
        backend.answer("/furong/familyDoctor/listTeamPackage/v1", "{\"listTeamPackage\":[{\"packageId\":\"p1\",\"price\":\"100\"},"
                + "{\"packageId\":\"p2\",\"price\":\"20\"}]}");
        TcActivity packages = start(TcActivity.class, new Intent().putExtra("param", param).putExtra("bean", team));
        RecyclerView rows = packages.findViewById(R.id.rv);

        // A 301 failure from the double-sign check means the member has already signed p1.
        backend.fail("/furong/familyDoctor/checkDoubleSign/v1", "301", "已签约该服务包");
        CheckBox first = find(row(rows, 0), CheckBox.class);
        first.performClick();
        // Checking a box sends the member id and package id to the double-sign check right away.
        assertEquals("family=m2&packageId=p1", form(backend.request("/furong/familyDoctor/checkDoubleSign/v1")));
        confirm();
        // After the refusal dialog is confirmed, the first box is unchecked again, so p1 cannot go
        // on to the order.
        assertFalse(find(row(rows, 0), CheckBox.class).isChecked());

        backend.answer("/furong/familyDoctor/checkDoubleSign/v1", "{}");
        find(row(rows, 1), CheckBox.class).performClick();
        packages.findViewById(R.id.tv_next_step).performClick();
        FamilyDocTreatyActivity treaty = follow(packages, FamilyDocTreatyActivity.class);
        treaty.findViewById(R.id.tv_sure).performClick();
        FamilyDocServiceActivity service = follow(treaty, FamilyDocServiceActivity.class);

        backend.answer("/furong/familyDoctor/createFamilyDoctorOrder/v1", "{\"orderId\":\"o1\"}");
        service.findViewById(R.id.tv_next_step).performClick();
        String order = form(backend.request("/furong/familyDoctor/createFamilyDoctorOrder/v1"));
        // The order carries p2 with its price formatted to two decimals, 20 becoming 20.00, and
        // the default period of one year, since no period was picked.
        assertTrue(order, order.contains("packageId=p2") && order.contains("price=20.00") && order.contains("family=m2")
                && order.contains("period=1年"));
        assertTrue(toasted("申请成功"));
        // A successful order goes on to the order list screen.
        follow(service, QyListActivity.class);
    }
}
