/*
 * Robolectric test for the main screen's home tab and Me tab badge. It loads the tabs from
 * listAppTab, checks that the home tab shows the cached hospital and fetches modules and the
 * secretary for it, then posts a ChangeHospitalEvent and waits for both requests to be repeated
 * for h2. meTab() finds the attached MeFragment's unread counter, which is what the test uses to
 * check the combined count after switching tabs.
 */
package com.obdavia.hospital.patient.ui.index;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.obdavia.hospital.patient.LoggedInTest;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.ChangeHospitalEvent;
import com.obdavia.hospital.patient.bean.Hospital;
import com.obdavia.hospital.patient.bean.SecretaryBean;
import com.obdavia.hospital.patient.ui.MainActivity;
import com.obdavia.hospital.patient.ui.me.MeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The main screen's home and Me tabs (tabs 1 and 4). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends LoggedInTest {

    @Test
    public void homeTabShowsTheHospitalAndFollowsASwitch() {
        // The two tabs are home (templateGroup 1) and Me (templateGroup 4). The badge answer gives
        // 4 to-dos and 1 service message.
        backend.answer("/dynamicForm/listAppTab/v2", "[{\"tabName\":\"首页\",\"templateGroup\":\"1\"},{\"tabName\":\"我的\",\"templateGroup\":\"4\"}]")
                .answer("/user/secretaryInfo", "{\"imUserId\":\"sec1\"}")
                .answer("/dynamicForm/listModuleDetail/v1", "[]")
                .answer("/doctorUser/changeHospital/v1", "[]")
                .answer("/menuBadge/msgCountInfo/v1", "{\"countToDoList\":{\"toDoCount\":4},\"myServiceLate\":{\"myServiceCountTotal\":1}}");
        MainActivity main = start(MainActivity.class);
        TextView hospital = main.findViewById(R.id.tv_hospital);
        // The secretary info is cached only after its asynchronous response, so this wait also
        // means the home tab has finished loading.
        waitFor(() -> cache.getModel(SecretaryBean.class) != null);
        assertEquals("示例医院", hospital.getText().toString());
        // The home tab asks for the modules of its own template group, 1.
        assertEquals("1", backend.request("/dynamicForm/listModuleDetail/v1").getRequestUrl().queryParameter("templateGroup"));
        assertEquals("sec1", cache.getModel(SecretaryBean.class).imUserId);

        EventBus.getDefault().post(new ChangeHospitalEvent(new Hospital("h2", "二院")));
        // The event makes the home tab fetch the secretary again for the new hospital.
        waitFor(() -> "h2".equals(backend.request("/user/secretaryInfo").getRequestUrl().queryParameter("hospitalId")));
        assertEquals("二院", hospital.getText().toString());
        // The modules are reloaded for h2 as well. This is a separate request, so it gets its own
        // wait.
        waitFor(() -> "h2".equals(backend.request("/dynamicForm/listModuleDetail/v1").getRequestUrl().queryParameter("hospitalId")));

        main.findViewById(R.id.iv_new_message).performClick();
        assertEquals(MessageCenterActivity.class.getName(), started(main).getComponent().getClassName());

        // Index 1 selects the second tab from listAppTab, which is the Me tab.
        main.selectTab(1);
        // The fragment and its view are created after the tab switch, and the count arrives
        // asynchronously. The wait covers all three: fragment, view and the final value.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl) != null
                && meTab(main) != null && "5".equals(meTab(main).getText().toString()));
        assertEquals("5", meTab(main).getText().toString());
    }

    /** The unread count on the Me tab: IM messages, to-dos and service messages together. */
    private static TextView meTab(MainActivity main) {
        // Only a MeFragment whose view has been created can be read; any other fragment is
        // skipped.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.tv_msg_count);
            }
        }
        // Returning null while the Me tab is not ready lets the caller's wait keep polling instead
        // of failing.
        return null;
    }
}
