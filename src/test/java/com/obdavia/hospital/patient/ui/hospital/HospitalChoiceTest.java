/*
 * Robolectric tests for choosing a hospital on a first run and for switching it later. Each test
 * gives the fake backend canned JSON for the endpoints a screen calls, drives the screen through
 * its views, then checks three things: the next started activity, the Hospital model left in the
 * cache and, on first runs, the IS_FIRST preference. First-run screens are opened with the isFirst
 * extra set to true through firstRun(). The switch tests set it to false, so the pick leads back
 * to the main screen.
 */
package com.obdavia.hospital.patient.ui.hospital;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.HospitalMgrAdapter;
import com.obdavia.hospital.patient.bean.CategoryBean;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.common.LoginActivity;
import com.melvarex.base.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Choosing the hospital on the first run, and switching it later. */
@RunWith(RobolectricTestRunner.class)
public class HospitalChoiceTest extends LoggedInTest {

    /**
     * Every first-run test opens the chooser this way, so IS_FIRST handling and the move to the
     * main screen are exercised on the first-run path.
     */
    private Activity firstRun() {
        return start(ChooseHospitalActivity.class, new Intent().putExtra("isFirst", true));
    }

    @Test
    public void firstRunPickFromTheAreaListKeepsTheHospitalAndOpensTheMainScreen() {
        // The server sends area B before area A. The asserted order A, 安平区, B, 北城区 therefore shows
        // that the client sorts areas by pinyin rather than keeping the server's order.
        backend.answer("/doctorUser/positioningHospital", "[{\"pinyin\":\"B\",\"areaName\":\"北城区\",\"hospitalList\":[{\"hospitalId\":\"h2\",\"hospitalName\":\"北城医院\"}]},"
                + "{\"pinyin\":\"A\",\"areaName\":\"安平区\",\"hospitalList\":[{\"hospitalId\":\"h3\",\"hospitalName\":\"安平诊所\"}]}]");
        Activity choose = firstRun();
        ExpandableListView areas = choose.findViewById(R.id.elv);
        // The area list loads asynchronously, so the adapter stays null until the response is
        // handled. Asserting before this point would fail.
        waitFor(() -> areas.getExpandableListAdapter() != null);
        // index rows A and B go in front of their areas: A, 安平区, B, 北城区
        assertEquals(4, areas.getExpandableListAdapter().getGroupCount());
        assertEquals("北城区", areas.getExpandableListAdapter().getGroup(3));

        // The group has to be expanded first: for a child of a collapsed group,
        // getFlatListPosition has no visible row and returns -1.
        areas.expandGroup(3);
        // The packed position of group 3, child 0 becomes a flat row index, and clicking that row
        // picks 北城医院 (h2).
        areas.performItemClick(null, areas.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0)), 0);
        assertEquals(MainActivity.class.getName(), started(choose).getComponent().getClassName());
        assertEquals("h2", cache.getModel(Hospital.class).hospitalId);
        assertEquals(false, SpUtils.get(app, "IS_FIRST"));
    }

    @Test
    public void skipTakesTheServersDefaultHospitalElseTheBuiltInOneAndLogin() {
        backend.answer("/doctorUser/defaultHospital", "{\"hospitalId\":\"h9\",\"hospitalName\":\"默认医院\"}");
        Activity choose = firstRun();
        TextView skip = choose.findViewById(R.id.tv_skip);
        assertEquals("跳过", skip.getText().toString());
        skip.performClick();
        assertEquals(MainActivity.class.getName(), started(choose).getComponent().getClassName());
        assertEquals("h9", cache.getModel(Hospital.class).hospitalId);

        // The same endpoint now fails with a 500. Skipping then falls back to a hospital id held
        // in the client, and the flow ends on the login screen instead of the main screen.
        backend.fail("/doctorUser/defaultHospital", "500", "服务异常");
        Activity again = firstRun();
        again.findViewById(R.id.tv_skip).performClick();
        assertEquals(LoginActivity.class.getName(), started(again).getComponent().getClassName());
        // This id is the fallback hospital the client uses when the default-hospital request
        // fails.
        assertEquals("8905cdf5b8794812839287cc9a9dff55", cache.getModel(Hospital.class).hospitalId);
        assertEquals(false, SpUtils.get(app, "IS_FIRST"));
    }

    @Test
    public void aCategoryListsItsHospitalsAndThePickSwitchesTheMainScreen() {
        // The listAppTab answer is needed because MainActivity loads its tabs both at start and
        // again after the hospital switch at the end of the test.
        backend.answer("/doctorUser/listHospitalGroup/v1", "[{\"hospitalGroupId\":\"7\",\"hospitalGroupName\":\"社区医院\"}]")
                .answer("/doctorUser/listHospitalByGroupId/v1", "[{\"hospitalId\":\"h2\",\"hospitalName\":\"北城医院\"}]")
                .answer("/dynamicForm/listAppTab/v2", "[{\"tabName\":\"发现\",\"templateGroup\":\"2\"}]");
        start(MainActivity.class);
        // With isFirst false, a pick switches the hospital for an already running main screen
        // instead of finishing a first run.
        ChooseHospitalActivity choose = start(ChooseHospitalActivity.class, new Intent().putExtra("isFirst", false));
        // The category list sits inside a fragment page, so the loop looks for the
        // CategoryFragment among the attached fragments and takes its rv.
        RecyclerView categories = null;
        for (Fragment page : choose.getSupportFragmentManager().getFragments()) {
            if (page instanceof CategoryFragment) categories = page.getView().findViewById(R.id.rv);
        }
        // categories is reassigned in the loop, so it is not effectively final and cannot be
        // captured by the lambda below; this copy can.
        RecyclerView list = categories;
        waitFor(() -> list.getChildCount() == 1);
        tapRow(list, 0);
        Intent next = started(choose);
        assertEquals("社区医院", ((CategoryBean) next.getSerializableExtra("bean")).hospitalGroupName);

        Activity category = start(CategoryHospitalActivity.class, next);
        RecyclerView hospitals = category.findViewById(R.id.rv);
        waitFor(() -> hospitals.getChildCount() == 1);
        // startsWith is used so that any parameters after the paging pair do not break the check.
        // The group id 7 comes from the category that was tapped.
        assertTrue(backend.request("/doctorUser/listHospitalByGroupId/v1").getRequestUrl().query().startsWith("hospitalGroupId=7&pageNum=1&pageSize=50"));
        tapRow(hospitals, 0);
        assertEquals(MainActivity.class.getName(), started(category).getComponent().getClassName());
        assertEquals("h2", cache.getModel(Hospital.class).hospitalId);
        // Switching to h2 makes the main screen request its tabs again for the new hospital. That
        // request is asynchronous, hence the wait.
        waitFor(() -> form(backend.request("/dynamicForm/listAppTab/v2")).startsWith("hospitalId=h2"));
    }

    @Test
    public void aHospitalWithoutItsPlaceStillLetsTheMapShowItsManagers() {
        // locate() supplies the location fix that the location endpoints are queried with.
        locate();
        // h2 has no latitude or longitude. The manager list still has to show its one entry, which
        // belongs to 东城诊所.
        backend.answer("/doctor/listHospitalLocation/v1", "{\"listHospitalLocation\":[{\"hospitalId\":\"h2\",\"hospitalName\":\"北城医院\"},"
                + "{\"hospitalId\":\"h3\",\"hospitalName\":\"东城诊所\",\"latitude\":\"39.91\",\"longitude\":\"116.41\"}],"
                + "\"listHospitalMgrInfo\":[{\"doctorName\":\"王\",\"hospitalName\":\"东城诊所\"}]}");
        Activity choose = firstRun();
        // Picks the recycler view whose adapter is a HospitalMgrAdapter, meaning the manager list
        // shown with the map.
        RecyclerView managers = list(choose, HospitalMgrAdapter.class);
        waitFor(() -> managers.getAdapter().getItemCount() == 1);
    }

    @Test
    public void searchingByNameOnTheFirstRunPicksTheHospital() throws Exception {
        // Search results come back as a flat list of hospitals, not grouped by area as on the area
        // screen.
        backend.answer("/doctorUser/positioningHospital", "[{\"hospitalId\":\"h4\",\"hospitalName\":\"第二人民医院\"}]");
        Activity search = start(SearchHospitalActivity.class, new Intent().putExtra("isFirst", true));
        ((TextView) search.findViewById(R.id.et_info)).setText("二院");
        RecyclerView found = search.findViewById(R.id.rv);
        waitFor(() -> found.getChildCount() == 1);
        // form() reads the request body, so the query goes out as the form field info.
        assertEquals("info=二院", form(backend.request("/doctorUser/positioningHospital")));
        tapRow(found, 0);
        assertEquals(MainActivity.class.getName(), started(search).getComponent().getClassName());
        assertEquals("h4", cache.getModel(Hospital.class).hospitalId);
        assertEquals(false, SpUtils.get(app, "IS_FIRST"));
    }
}
