package com.melvarex.im;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melvarex.im.bean.ImConversation;
import com.obdavia.hospital.patient.App;
import com.obdavia.hospital.patient.Backend;
import com.obdavia.hospital.patient.ui.im.GroupMemberActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The group option of a group chat: the members from the backend, a tap opens a private chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GroupMemberTest extends ImTestBase {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void listsTheMembersAndOpensAChatWithOne() throws Exception {
        backend.answer("/rongYun/groupMember", "{\"doctorList\":[{\"imUserId\":\"d1\",\"trueName\":\"Dr. Li\",\"mobile\":\"13800000001\"},"
                + "{\"imUserId\":\"d2\",\"trueName\":\"No phone\"}],\"userList\":[{\"imUserId\":\"p2\",\"trueName\":\"Ann\",\"mobile\":\"13800000002\"}]}");
        login("p1");

        ActivityController<GroupMemberActivity> members = Robolectric.buildActivity(GroupMemberActivity.class,
                new Intent(app, GroupMemberActivity.class).putExtra("groupId", "g1")).setup();
        assertEquals("1", backend.request("/rongYun/groupMember").getRequestUrl().queryParameter("groupType"));
        TextView doctors = members.get().findViewById(com.obdavia.hospital.patient.R.id.zr_doctor).findViewById(com.obdavia.hospital.patient.R.id.tv_title);
        waitFor(() -> doctors.getText().toString().equals("医生（1）"));
        RecyclerView grid = members.get().findViewById(com.obdavia.hospital.patient.R.id.rv_doctor);
        waitFor(() -> grid.getChildCount() == 1);

        tap(grid, 0);
        waitFor(() -> shadowOf(members.get()).peekNextStartedActivity() != null);
        ImConversation chat = (ImConversation) shadowOf(members.get()).getNextStartedActivity().getSerializableExtra("BUNDLE_CONVERSATION");
        assertEquals("d1", chat.to);
        assertEquals("Dr. Li", chat.otherName);
        members.pause().stop().destroy();
    }
}
